/*
 * Shows BOMEntity rows in a RecyclerView as read-only captioned text, with a single tap-for-detail
 * callback. Rows are inflated from item_chukulist and bound through ButterKnife in the holder's
 * constructor. onBindViewHolder writes ten captioned fields and sends a row tap to
 * OnItemClickListener.onItemDetail. It uses the same entity and captions as BOMListAdapter, but
 * has no range colouring and no edit, print or delete actions.
 */
package com.cz.warehouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cz.warehouse.R;
import com.cz.warehouse.bean.BOMEntity;

import java.util.List;

public class ChuKuListAdapter extends RecyclerView.Adapter<ChuKuListAdapter.BoxViewHolder> {

    /**
     * Held by reference and may be null; getItemCount then reports zero.
     */
    private List<BOMEntity> datas;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ChuKuListAdapter(List<BOMEntity> datas,OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ChuKuListAdapter.BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chukulist, parent, false);
        return new ChuKuListAdapter.BoxViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChuKuListAdapter.BoxViewHolder holder, final int position) {
        // Each caption is followed by the raw field value. A null field shows as the text "null".
        holder.tvCode.setText("编码:"+getItem(position).code);
        holder.tvName.setText("全名:"+getItem(position).name);
        holder.tvHelpCode.setText("助记码:"+getItem(position).helpCode);
        holder.tvSku.setText("规格:"+getItem(position).sku);
        holder.tvXh.setText("型号:"+getItem(position).xh);
        holder.tvJianMing.setText("简名:"+getItem(position).spare1);
        holder.tvGys.setText("供应商:"+getItem(position).gys);
        holder.tvRecove.setText("单位关系:"+getItem(position).reducedUnit);
        holder.tvSp2.setText("品牌:"+getItem(position).spare2);
        holder.tvSp3.setText("材质:"+getItem(position).spare3);

        // Passes the position this row was bound with. The call is skipped if no listener was
        // supplied.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDetail(v, position);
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
     * Stores the given list reference and calls notifyDataSetChanged, so all visible rows are
     * bound again.
     */
    public void setDatas(List<BOMEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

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


        public Context mContext;

        public BoxViewHolder(View itemView) {
            super(itemView);
            this.mContext = itemView.getContext();
            // Runs once per holder, so a recycled row keeps the same view references and only its
            // text is rewritten.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The only callback: it receives the tapped row view and its position, which can be passed to
     * getItem.
     */
    public interface OnItemClickListener {
        void onItemDetail(View v, int position);
    }

}
