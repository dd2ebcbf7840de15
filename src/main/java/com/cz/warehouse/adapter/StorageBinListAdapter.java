/*
 * Shows StorageWithBom stock-take rows inflated from item_storagebinlist. Each bind writes the bin
 * code, material code, name and quantity behind Chinese labels. It also wires two clicks: the
 * whole row goes to onItemDetail and the print icon to onItemPrint. Both report the row's index in
 * datas. setDatas replaces the list and redraws all rows.
 */
package com.cz.warehouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.R;
import com.cz.warehouse.bean.StorageWithBom;

import java.util.List;

/**
 * Stock-take rows: bin, material and quantity. Tapping a row opens the count, the print button
 * prints the label.
 */
public class StorageBinListAdapter extends RecyclerView.Adapter<StorageBinListAdapter.BoxViewHolder> {

    /**
     * May be null; getItemCount then returns zero, so onBindViewHolder is not reached.
     */
    private List<StorageWithBom> datas;
    private OnItemClickListener onItemClickListener;

    public StorageBinListAdapter(List<StorageWithBom> datas, OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storagebinlist, parent, false);
        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxViewHolder holder, final int position) {
        StorageWithBom item = datas.get(position);
        // The label is prefixed here rather than in the layout; a bin code A-01 shows as
        // "库位:A-01".
        holder.tvCode.setText("库位:" + item.code);
        holder.tvBomCode.setText("物料编码:" + item.bcode);
        holder.tvBomName.setText("物料名称:" + item.bname);
        // String concatenation turns totalnum into text, so setText gets a string and not a
        // resource id.
        holder.tvBomNum.setText("数量:" + item.totalnum);
        // Both listeners are set again on every bind. This replaces the ones a recycled holder
        // carried, so a tap reports the row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemDetail(v, position);
            }
        });
        holder.ivPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemPrint(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setDatas(List<StorageWithBom> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public static class BoxViewHolder extends RecyclerView.ViewHolder {
        TextView tvCode;
        TextView tvBomCode;
        TextView tvBomName;
        TextView tvBomNum;
        ImageView ivPrint;

        public BoxViewHolder(View itemView) {
            super(itemView);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvBomCode = itemView.findViewById(R.id.tvBomCode);
            tvBomName = itemView.findViewById(R.id.tvBomName);
            tvBomNum = itemView.findViewById(R.id.tvBomNum);
            ivPrint = itemView.findViewById(R.id.ivPrint);
        }
    }

    /**
     * Implemented by the owning screen. Both callbacks receive the clicked view and the row's
     * index in the current list.
     */
    public interface OnItemClickListener {
        void onItemDetail(View view, int position);

        void onItemPrint(View view, int position);
    }
}
