/*
 * Lists StorageEntity bins in rows inflated from item_storagelist. Each bind writes the code and
 * name with Chinese labels and sets the print icon's click to report the row's index through
 * onPrint. setDatas swaps the list and redraws every row.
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
import com.cz.warehouse.bean.StorageEntity;

import java.util.List;

/**
 * Lists storage bins (code and name), each with a print button.
 */
public class StorageListAdapter extends RecyclerView.Adapter<StorageListAdapter.BoxViewHolder> {

    /**
     * May be null, in which case the adapter reports no rows.
     */
    private List<StorageEntity> datas;
    private OnItemClickListener onItemClickListener;

    public StorageListAdapter(List<StorageEntity> datas, OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storagelist, parent, false);
        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxViewHolder holder, final int position) {
        // The labels are prefixed here; a bin with code B-02 shows "编码:B-02".
        holder.tvCode.setText("编码:" + datas.get(position).code);
        holder.tvName.setText("名称:" + datas.get(position).name);
        // Only the print icon is clickable; the row itself has no handler. The listener is set
        // again on each bind, so a recycled holder reports its new position.
        holder.ivPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onPrint(v, position);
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
    public void setDatas(List<StorageEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public static class BoxViewHolder extends RecyclerView.ViewHolder {
        TextView tvCode;
        TextView tvName;
        ImageView ivPrint;

        public BoxViewHolder(View itemView) {
            super(itemView);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvName = itemView.findViewById(R.id.tvName);
            ivPrint = itemView.findViewById(R.id.ivPrint);
        }
    }

    public interface OnItemClickListener {
        /**
         * position indexes the list last given to the constructor or setDatas.
         */
        void onPrint(View view, int position);
    }
}
