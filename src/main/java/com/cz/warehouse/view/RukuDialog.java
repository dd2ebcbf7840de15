/*
 * Shows a put-away dialog for one scanned material. dataChanged fills the fields from a BOMEntity
 * and a shelf code, then loads the material's collect records and checks the shelf code with the
 * server. The confirm button sends the quantity to addCollectNoCounter only after that check has
 * set storageEntity. Depending on the cached print setting, success either finishes at once or
 * prints a label and opens a second dialog to reprint or finish. The Context must be a
 * BaseActivity, and a RukuActivity on the success paths.
 */
package com.cz.warehouse.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.App;
import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.activity.BaseActivity;
import com.cz.warehouse.activity.RukuActivity;
import com.cz.warehouse.adapter.CollectRecordListPopAdapter;
import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.CollectPdaEntity;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.bean.StorageEntity;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.util.ToastUtil;
import com.cz.warehouse.util.WrapContentLinearLayoutManager;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 上架
 */

public class RukuDialog extends Dialog implements View.OnClickListener {
    /**
     * Reads the print settings once, from the ACache entry under Constant.PRINTSETTING; a null
     * result is later treated the same as INLABEL being set. The adapter gets the
     * collectRecordBeans list itself, so later clear and addAll calls on that list are what it
     * displays.
     */
    public RukuDialog(Context context) {
        super(context, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        bean = (PrintSettingBean) ACache.get(context).getAsObject(Constant.PRINTSETTING);
        rootView = inflater.inflate(R.layout.popwindow_putaway, null);
        tvMin = rootView.findViewById(R.id.tvMin);
        ivCheck = rootView.findViewById(R.id.ivCheck);
        ivScan = rootView.findViewById(R.id.ivScan);
        ivLeft = rootView.findViewById(R.id.ivLeft);
        ivRight = rootView.findViewById(R.id.ivRight);
        tvCode = rootView.findViewById(R.id.tvCode);
        tvxyl = rootView.findViewById(R.id.tvxyl);
        tvSku = rootView.findViewById(R.id.tvSku);
        tvXh = rootView.findViewById(R.id.tvXh);
        tvSbCode = rootView.findViewById(R.id.tvSbCode);
        tvSbCodeTip = rootView.findViewById(R.id.tvSbCodeTip);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
        tvButton = rootView.findViewById(R.id.tvButton);
        llNoEmpty = rootView.findViewById(R.id.llNoEmpty);
        rcv = rootView.findViewById(R.id.rcv);

        tvButton.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        // The scan button shows only when the app reports showScanButton; the same check later
        // skips label printing after a successful put-away.
        ivScan.setVisibility(App.getInstance().showScanButton()?View.VISIBLE:View.GONE);

        collectRecordListPopAdapter = new CollectRecordListPopAdapter(collectRecordBeans);
        rcv.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayout.VERTICAL, false));
        rcv.setAdapter(collectRecordListPopAdapter);
        setCanceledOnTouchOutside(true);
        setContentView(rootView);
    }

    /**
     * Refuses a new material while the dialog is open, a code is shown and that code has not been
     * shelved yet (hasIn false); a toast asks the user to finish first. Otherwise the fields are
     * reloaded before the window is shown.
     */
    public void showPickerDialog(BOMEntity bom, String kcode) {
        if (!TextUtils.isEmpty(tvCode.getText().toString()) && !hasIn && isShowing()) {
            ToastUtil.showToast(context, "请确认完成上一物料的上架操作");
            return;
        }
        dataChanged(bom, kcode);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;               //宽高可设置具体大小
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        show();
    }

    /**
     * 调用方法更新数据
     *
     * @param bom
     */
    public void dataChanged(BOMEntity bom, String kcode) {
        tvCode.setText(bom.code);
        // Every call starts a fresh put-away: the old records are dropped and hasIn is reset, so
        // the confirm button works again.
        collectRecordBeans.clear();
        hasIn = false;
        bomBean = bom;
        try {
            // The default quantity is the material's reducedUnit truncated to an int, so "12.5"
            // gives 12. If it does not parse, the field keeps its earlier text.
            tvMin.setText((int) Double.parseDouble(bomBean.reducedUnit) + "");
        } catch (Exception e) {

        }
        // Puts the cursor after the quantity so the user can edit it straight away.
        tvMin.setSelection(tvMin.getText().toString().length());
        tvxyl.setText(bomBean.name);
        tvSku.setText(bomBean.sku);
        tvXh.setText(bomBean.xh);
        // A shelf code passed in shows its tip until getStorageEntity confirms the code; an empty
        // code hides the tip and leaves storageEntity null.
        if (TextUtils.isEmpty(kcode)) {
            tvSbCode.setText("");
            tvSbCodeTip.setVisibility(View.GONE);
        } else {
            tvSbCode.setText(kcode);
            tvSbCodeTip.setVisibility(View.VISIBLE);
        }
        // With a material code, the record request and the shelf check run side by side; without
        // one, only the empty view shows.
        if (!TextUtils.isEmpty(tvCode.getText().toString())) {
            reqCollectData();
            getStorageEntity();
        } else {
            llNoEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取采集记录信息
     */
    public void reqCollectData() {
        // The list is emptied before the request. The adapter is told only when records arrive; in
        // the other cases the record area is hidden behind the empty view.
        collectRecordBeans.clear();
        ((BaseActivity) context).showProgressDialog("加载中...");
        RetrofitUtil.getInstance().create(NetApi.class).getCollecListForPda(tvCode.getText().toString()).enqueue(new NetCallback<Result<List<CollectPdaEntity>>>() {
            @Override
            public void onSuccess(Result<List<CollectPdaEntity>> result) {
                // A failed result, an empty list and a network error all end the same way: the
                // progress dialog closes and the empty view replaces the list.
                if (result.isSuccess()) {
                    ((BaseActivity) context).hideProgressDialog();
                    // The list is cleared again here, so it holds only this answer's records even
                    // when an earlier reload answered first.
                    if (!result.getData().isEmpty()) {
                        collectRecordBeans.clear();
                        collectRecordBeans.addAll(result.getData());
                        collectRecordListPopAdapter.notifyDataSetChanged();
                        llNoEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        llNoEmpty.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((BaseActivity) context).hideProgressDialog();
                    llNoEmpty.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
                ((BaseActivity) context).hideProgressDialog();
                llNoEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called with a newly scanned shelf code. Rechecking it clears storageEntity, so the confirm
     * button is blocked until the server answers.
     */
    public void sbCodeChanged(String sbCode) {
        tvSbCode.setText(sbCode);
        getStorageEntity();
    }

    /**
     * Set only by a successful getStorageEntity answer; onClick refuses to submit while it is
     * null.
     */
    StorageEntity storageEntity;

    /**
     * 获取货架信息
     */
    public void getStorageEntity() {
        // Reset first, so a changed or rejected shelf code cannot reuse the previous shelf's
        // entity. An empty code stops here with the field still null.
        storageEntity = null;
        if (TextUtils.isEmpty(tvSbCode.getText().toString())) {
            return;
        }
        RetrofitUtil.getInstance().create(NetApi.class).getStorageEntity(tvCode.getText().toString(), tvSbCode.getText().toString()).enqueue(new NetCallback<Result<StorageEntity>>() {
            @Override
            public void onSuccess(Result<StorageEntity> result) {
                // A rejected code shows the server message as a toast and, in red, under the code.
                // A network error only turns the code red and shows the tip with whatever text it
                // already had.
                if (result.isSuccess()) {
                    storageEntity = result.getData();
                    tvSbCode.setTextColor(context.getResources().getColor(R.color.c63));
                    tvSbCodeTip.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast(context, result.getMsg());
                    tvSbCode.setTextColor(context.getResources().getColor(R.color.CE0C0E));
                    tvSbCodeTip.setText(result.getMsg());
                    tvSbCodeTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
                tvSbCode.setTextColor(context.getResources().getColor(R.color.CE0C0E));
                tvSbCodeTip.setVisibility(View.VISIBLE);
            }
        });
    }

    private View rootView;
    private Context context;
    EditText tvMin;
    ImageView ivCheck, ivScan, ivLeft, ivRight;
    TextView tvCode, tvxyl, tvSku, tvXh, tvSbCode, tvSbCodeTip, tvEmpty, tvButton;
    LinearLayout llNoEmpty;
    RecyclerView rcv;
    CollectRecordListPopAdapter collectRecordListPopAdapter;
    private List<CollectPdaEntity> collectRecordBeans = new ArrayList<>();
    private BOMEntity bomBean;
    /**
     * True once the current material has been shelved. It blocks a second submit and lets
     * showPickerDialog accept the next material; dataChanged resets it.
     */
    private boolean hasIn;
    PrintSettingBean bean;

    @Override
    public void onClick(View v) {
        // The checks run in this order, and each one stops at a toast: already shelved, no
        // material, no shelf code, shelf not confirmed, then an empty or unparsable quantity.
        if (v.getId() == R.id.tvButton) {
            if (hasIn) {
                ToastUtil.showToast(context, "已上架，请重新扫描物料");
                return;
            }
            if (bomBean == null) {
                ToastUtil.showToast(context, "系统不存在该物料");
                return;
            }
            if (TextUtils.isEmpty(tvSbCode.getText().toString())) {
                ToastUtil.showToast(context, "请扫描库位码");
                return;
            }
            if (storageEntity == null) {
                ToastUtil.showToast(context, "库位不可用");
                return;
            }
            if (TextUtils.isEmpty(tvMin.getText().toString())) {
                ToastUtil.showToast(context, "请输入上架数量");
                return;
            }
            int i = 0;
            try {
                // The quantity is truncated, so "3.9" submits 3.
                i = (int) Double.parseDouble(tvMin.getText().toString());
            } catch (Exception e) {
                ToastUtil.showToast(context, "请输入上架数量");
                return;
            }
            int finalNum = i;
            ((BaseActivity) context).showProgressDialog("处理中...");
            RetrofitUtil.getInstance().create(NetApi.class).addCollectNoCounter(bomBean.id, storageEntity.id, i, 1).enqueue(new NetCallback<Result>() {
                @Override
                public void onSuccess(Result result) {
                    if (result.isSuccess()) {
                        ((BaseActivity) context).hideProgressDialog();
                        // Labels print when no settings were cached or INLABEL is set. Otherwise
                        // the put-away finishes here: the activity refreshes, hasIn is set and the
                        // records reload.
                        if (bean == null || bean.INLABEL) {
                            // When the scan button is shown, printing is skipped and the put-away
                            // finishes at once, as on the no-label path.
                            if (App.getInstance().showScanButton()) {
                                ToastUtil.showToast(context, "可定制开发使用蓝牙打印机");
                                ((RukuActivity) context).updateData();
                                hasIn = true;
                                reqCollectData();
                                return;
                            }
                            // old is the total already recorded for this material on this shelf,
                            // taken from the records loaded before this submit. It stays 0.0 when
                            // no record matches both ids, and it goes on the label with the new
                            // quantity.
                            double old = 0.0;
                            for (CollectPdaEntity temBean : collectRecordBeans) {
                                if (temBean.kid.equals(storageEntity.id) && temBean.id.equals(bomBean.id)) {
                                    old = temBean.totalnum;
                                    break;
                                }
                            }
                            // A print error only shows as a toast; the confirm dialog still
                            // follows.
                            try {
                                ((RukuActivity) context).printrkBq(bomBean, old, finalNum);
                            } catch (Exception e) {
                                ToastUtil.showToast(context, e.toString());
                            }
                            showDialog(old, finalNum);
                        } else {
                            ToastUtil.showToast(context, "操作成功");
                            ((RukuActivity) context).updateData();
                            hasIn = true;
                            reqCollectData();
                        }
                    } else {
                        ((BaseActivity) context).hideProgressDialog();
                        ToastUtil.showToast(context, result.getMsg());
                    }
                }

                @Override
                public void onError(String errorStr) {
                    super.onError(errorStr);
                    ToastUtil.showToast(context, errorStr);
                    ((BaseActivity) context).hideProgressDialog();
                }
            });


        }
        // Closing the dialog also hides the soft keyboard through the host activity. An unfinished
        // put-away stays pending, because hasIn is not changed.
        if (v.getId() == R.id.ivRight) {
            dismiss();
            ((BaseActivity) context).closeKeybord(tvEmpty);
        }
        // The scan itself is handled by the host activity; a scanned shelf code is expected back
        // through sbCodeChanged.
        if (v.getId() == R.id.ivScan) {
            ((BaseActivity) context).requestScan();
        }
    }

    /**
     * Asks whether the label printed. The left button reprints and opens this dialog again, so it
     * can repeat any number of times. The right button finishes the put-away: the activity
     * refreshes, hasIn is set and the records reload.
     */
    public void showDialog(double old, int num) {

        final BounceTopEnter mBasIn = new BounceTopEnter();
        final SlideBottomExit mBasOut = new SlideBottomExit();
        NormalDialog dialog = new NormalDialog(context);
        dialog.content("打印完成?")
                .style(NormalDialog.STYLE_TWO)
                .title("提示")
                .btnText("补打", "确定")
                .titleTextColor(context.getResources().getColor(R.color.colorMain))
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // old and num keep the values from the original submit, so every reprint
                        // produces the same label.
                        try {
                            ((RukuActivity) context).printrkBq(bomBean, old, num);
                        } catch (Exception e) {
                            ToastUtil.showToast(context, e.toString());
                        }
                        showDialog(old, num);
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Only this button marks the material shelved on the printing path. Until
                        // it is pressed, showPickerDialog keeps refusing the next material while
                        // the dialog is open.
                        dialog.dismiss();
                        ToastUtil.showToast(context, "操作成功");
                        ((RukuActivity) context).updateData();
                        hasIn = true;
                        reqCollectData();
                    }
                });
    }
}
