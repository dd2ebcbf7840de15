/*
 * Shows a list of BOMEntity rows in a RecyclerView. Each row is coloured by whether its total lies
 * within the entity's min/max bounds, and each row offers four actions through a listener.
 * onCreateViewHolder inflates item_bomlist, and the holder's constructor binds its views with
 * ButterKnife. onBindViewHolder fills the captions and wires the detail, edit, print and delete
 * clicks to OnItemClickListener along with the row position. The list is held by reference and
 * replaced through setDatas, which redraws every row.
 */
package com.cz.warehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cz.warehouse.R;
import com.cz.warehouse.bean.BOMEntity;

import java.util.List;

public class BOMListAdapter extends RecyclerView.Adapter<BOMListAdapter.BoxViewHolder> {

    /**
     * May be null. getItemCount then reports zero, so RecyclerView never asks for a row to bind.
     */
    private List<BOMEntity> datas;
    /**
     * May be null. Each click handler checks for null before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public BOMListAdapter(List<BOMEntity> datas,OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BOMListAdapter.BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bomlist, parent, false);
        return new BOMListAdapter.BoxViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BOMListAdapter.BoxViewHolder holder, final int position) {
        // Context of the row view, stored in the holder and used here to resolve colour resources.
        Context mContext = holder.mContext;
        // If minV is empty or fails to parse, the lower bound stays at 0. For example, minV "abc"
        // gives 0, so only a negative total counts as too low.
        double minV = 0;
        if (!TextUtils.isEmpty(getItem(position).minV)){
            try {
                minV = Double.valueOf(getItem(position).minV);
            }catch (Exception e){}
        }
        // If maxV is empty or fails to parse, there is no upper limit, and the row can only be
        // flagged for being below minV.
        double maxV = Double.MAX_VALUE;
        if (!TextUtils.isEmpty(getItem(position).maxV)){
            try {
                maxV = Double.valueOf(getItem(position).maxV);
            }catch (Exception e){}
        }

        // Both bounds are inclusive. Example with minV "10" and maxV "50": a total of 30 gets
        // color_item, 5 gets CE0C0E, and 60 gets CEA07C. Totals of exactly 10 or 50 count as in
        // range.
        if (getItem(position).total >= minV && getItem(position).total <= maxV){
            holder.ll.setBackgroundColor(mContext.getResources().getColor(R.color.color_item));
        }else {
            if (getItem(position).total < minV){
                holder.ll.setBackgroundColor(mContext.getResources().getColor(R.color.CE0C0E));
            }else {
                holder.ll.setBackgroundColor(mContext.getResources().getColor(R.color.CEA07C));
            }
        }
        // Each label is a fixed caption followed by the field value. Through string concatenation,
        // a null field shows as the text "null".
        holder.tvCode.setText("编码:"+getItem(position).code);
        holder.tvName.setText("全名:"+getItem(position).name);
        holder.tvHelpCode.setText("助记码:"+getItem(position).helpCode);
        holder.tvSku.setText("规格:"+getItem(position).sku);
        holder.tvXh.setText("型号:"+getItem(position).xh);
        // This caption and the brand and material captions below are filled from spare1, spare2
        // and spare3 respectively.
        holder.tvJianMing.setText("简名:"+getItem(position).spare1);
        holder.tvGys.setText("供应商:"+getItem(position).gys);
        holder.tvRecove.setText("单位关系:"+getItem(position).reducedUnit);
        holder.tvSp2.setText("品牌:"+getItem(position).spare2);
        holder.tvSp3.setText("材质:"+getItem(position).spare3);

        // Each handler passes along the position this row was bound with, together with the tapped
        // view.
        holder.ivMod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemUpdate(v, position);
                }
            }
        });
        // A tap anywhere on the row outside the three icons, which have their own listeners, goes
        // to the detail callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDetail(v, position);
                }
            }
        });
        holder.ivPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPrint(v,position);
                }
            }
        });

        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDel(v, position);
                }
            }
        });
    }

    /**
     * Reads straight from datas with no bounds check. Callers rely on getItemCount to stay in
     * range.
     */
    public BOMEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, so every visible row is
     * bound again.
     */
    public void setDatas(List<BOMEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views. Its fields must match the ids that
     * BOMListAdapter$BoxViewHolder_ViewBinding looks up.
     */
    public static class BoxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvJianMing)
        TextView tvJianMing;
        @BindView(R.id.tvHelpCode)
        TextView tvHelpCode;
        @BindView(R.id.tvSku)
        TextView tvSku;
        @BindView(R.id.tvXh)
        TextView tvXh;

        @BindView(R.id.tvGys)
        TextView tvGys;
        @BindView(R.id.tvRecove)
        TextView tvRecove;
        @BindView(R.id.tvSp2)
        TextView tvSp2;
        @BindView(R.id.tvSp3)
        TextView tvSp3;

        @BindView(R.id.ll)
        LinearLayout ll;

        @BindView(R.id.ivDel)
        ImageView ivDel;
        @BindView(R.id.ivMod)
        ImageView ivMod;
        @BindView(R.id.ivPrint)
        ImageView ivPrint;

        public Context mContext;

        public BoxViewHolder(View itemView) {
            super(itemView);
            this.mContext = itemView.getContext();
            // Binding happens once per holder, so a recycled row keeps these view references and
            // only its contents are rewritten.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Each callback receives the tapped view and the row position; implementers can fetch the
     * entity with getItem.
     */
    public interface OnItemClickListener {
        void onItemDetail(View v, int position);
        void onItemUpdate(View v, int position);
        void onItemDel(View v,int position);
        void onPrint(View view,int position);
    }

}
