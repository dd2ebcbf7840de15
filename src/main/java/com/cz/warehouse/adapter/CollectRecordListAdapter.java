/*
 * Shows CollectPdaEntity stock records in rows inflated from item_outsbpop. onBindViewHolder
 * copies the entity's fields into the holder's five text views. When a listener was given, it also
 * sets a row click that reports the bound position. setDatas swaps the backing list and redraws.
 */
package com.cz.warehouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.R;
import com.cz.warehouse.bean.CollectPdaEntity;

import java.util.List;

/**
 * Stock records: bin, material code, name, quantity and update time. Tapping a row calls
 * onItemDetail when a listener is set.
 */
public class CollectRecordListAdapter extends RecyclerView.Adapter<CollectRecordListAdapter.BoxViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so nothing is ever bound.
     */
    private List<CollectPdaEntity> datas;
    /**
     * Fixed at construction, so either every row gets a click handler or none does.
     */
    private OnItemClickListener onItemClickListener;

    public CollectRecordListAdapter(List<CollectPdaEntity> datas, OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outsbpop, parent, false);
        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxViewHolder holder, final int position) {
        CollectPdaEntity item = datas.get(position);
        holder.tvSbCode.setText(item.kcode);
        holder.tvBomCode.setText(item.code);
        holder.tvBomName.setText(item.name);
        // Concatenating with an empty string turns the number into text, so setText receives a
        // string rather than an int that it would treat as a string resource id.
        holder.tvBomNum.setText(item.totalnum + "");
        holder.tvTime.setText(item.updateTime);
        // Without a listener no handler is set; this is the popup subclass's case.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index into datas at the time this row was bound.
                    onItemClickListener.onItemDetail(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setDatas(List<CollectPdaEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public static class BoxViewHolder extends RecyclerView.ViewHolder {
        TextView tvSbCode;
        TextView tvBomCode;
        TextView tvBomName;
        TextView tvBomNum;
        TextView tvTime;

        public BoxViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind of a recycled row.
            tvSbCode = itemView.findViewById(R.id.tvSbCode);
            tvBomCode = itemView.findViewById(R.id.tvBomCode);
            tvBomName = itemView.findViewById(R.id.tvBomName);
            tvBomNum = itemView.findViewById(R.id.tvBomNum);
            tvTime = itemView.findViewById(R.id.tvTime);
            // the shared row layout has a delete cell these lists do not use
            itemView.findViewById(R.id.tvDel).setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemDetail(View view, int position);
    }
}
