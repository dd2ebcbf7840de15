/*
 * `RecyclerView` adapter that lists `CollectPdaEntity` records, one inflated row per record. Each
 * row shows five text values and a delete control. The background alternates between two colours
 * on even and odd positions. Deleting is not done here: the delete control forwards to the
 * caller's `OnItemClickListener`, which must then change the list and call `setDatas`. The list is
 * read by reference through `getItem`, so changes the caller makes to that list show up after the
 * next notify.
 */
package com.cz.warehouse.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cz.warehouse.R;
import com.cz.warehouse.bean.CollectPdaEntity;

import java.util.List;

public class OutSbPopAdapter extends RecyclerView.Adapter<OutSbPopAdapter.BoxViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<CollectPdaEntity> datas;
    /**
     * Stored by the constructor and by `setDatas`, but never read by the binding code.
     */
    private String sbCode;

    /**
     * Callback for the per-row delete control. It gets the clicked view and the adapter position.
     */
    public interface OnItemClickListener {
        void onItemDel(View view, int position);
    }

    public OutSbPopAdapter(String value, List<CollectPdaEntity> datas, OnItemClickListener l) {
        this.datas = datas;
        this.onItemClickListener = l;
        this.sbCode = value;
    }

    @Override
    public BoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outsbpop, parent, false);
        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BoxViewHolder holder, final int position) {
        Context mContext = holder.mContext;

        // Odd positions get `BCD1E5` and even positions get `cffffff`. For example, position 3
        // gives 3 % 2 == 1, so that row gets the first colour. Both branches set a colour, so a
        // recycled holder never keeps the previous row's stripe.
        if (position % 2 == 1) {
            holder.llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.BCD1E5));
        } else {
            holder.llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.cffffff));
        }

        // `getItem` is called once per field. Each call goes straight to `datas.get(position)`, so
        // an out-of-range position throws.
        holder.tvSbCode.setText(getItem(position).kcode);
        holder.tvBomCode.setText(getItem(position).code);
        holder.tvBomName.setText(getItem(position).name);
        // Appending "" turns the `double` into its `String` form, so a value of 5 shows as "5.0".
        holder.tvBomNum.setText(getItem(position).totalnum + "");
        holder.tvTime.setText(getItem(position).updateTime);

        // A new listener is set on every bind, replacing the one from the holder's previous row.
        // It passes the `position` captured at bind time, not the holder's current adapter
        // position.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemDel(v, position);
            }
        });
    }

    public CollectPdaEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is supplied.
        return datas == null ? 0 : datas.size();
    }

    /**
     * datas must not be null, because its size is logged before it is stored. The list
     * reference itself is kept, not a copy.
     */
    public void setDatas(String value, List<CollectPdaEntity> datas) {
        Log.w("lxl", "size  " + datas.size());
        this.datas = datas;
        this.sbCode = value;
        notifyDataSetChanged();
    }

    public static class BoxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSbCode)
        TextView tvSbCode;
        @BindView(R.id.tvBomCode)
        TextView tvBomCode;
        @BindView(R.id.tvBomName)
        TextView tvBomName;
        @BindView(R.id.tvBomNum)
        TextView tvBomNum;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDel)
        TextView tvDel;
        @BindView(R.id.llRoot)
        LinearLayout llRoot;

        /**
         * Taken from the item view so that `onBindViewHolder` can resolve colour resources without
         * a separate context.
         */
        public Context mContext;

        public BoxViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            // Must run after `super(itemView)`, so that the `@BindView` fields are filled before
            // the holder is returned to `onCreateViewHolder`.
            ButterKnife.bind(this, itemView);
        }
    }
}
