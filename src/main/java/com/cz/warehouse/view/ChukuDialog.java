/*
 * Drives the outbound (出库) dialog for one material. The host ChuKuActivity's selected entry
 * supplies the code and default quantity. The user then scans the material code and a
 * storage-location code, the location is looked up on the server, and the submit button posts the
 * outbound quantity. The flags hasCheck, hasSbCheck and outDb, together with collectPdaEntity,
 * carry verification state between calls; dataChanged resets them, so it must run (directly or
 * through showPickerDialog) before checkBomCode, sbCodeChanged or submit. The context must be a
 * ChuKuActivity, because it is cast to that type and to BaseActivity throughout.
 */
package com.cz.warehouse.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.warehouse.App;
import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.activity.BaseActivity;
import com.cz.warehouse.activity.ChuKuActivity;
import com.cz.warehouse.adapter.OutSbPopAdapter;
import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.CollectEntity;
import com.cz.warehouse.bean.CollectPdaEntity;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.util.MyInputFilter;
import com.cz.warehouse.util.ToastUtil;
import com.cz.warehouse.util.WrapContentLinearLayoutManager;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库dialog
 */
public class ChukuDialog  extends Dialog implements View.OnClickListener  {

    private DialogOnClickListener dialogOnClickListener;

    private View rootView;

    public EditText tvMin;
    TextView tvCheck, tvSbCheck;
    ImageView ivLeft, ivRight, ivscanbom, ivscansb;
    TextView tvCode, tvxyl, tvXh, tvSbCode, tvEmpty;

    TextView tvButton1, tvButton2;
    LinearLayout llNoEmpty;

    RecyclerView rcv;

    private Context context;
    private BOMEntity bomBean;

    private boolean hasCheck, hasSbCheck;
    private boolean outDb;

    public ChukuDialog(Context context) {
        super(context, R.style.dialog);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        // Inflated without a parent; setContentView below attaches it to the dialog.
        rootView = inflater.inflate(R.layout.popwindow_outstoragebin, null);

        tvMin = rootView.findViewById(R.id.tvMin);
        tvCheck = rootView.findViewById(R.id.tvCheck);
        tvSbCheck = rootView.findViewById(R.id.tvSbCheck);
        ivLeft = rootView.findViewById(R.id.ivLeft);
        ivRight = rootView.findViewById(R.id.ivRight);
        ivscanbom = rootView.findViewById(R.id.ivScanbom);
        ivscansb = rootView.findViewById(R.id.ivScansb);

        tvCode = rootView.findViewById(R.id.tvCode);
        tvxyl = rootView.findViewById(R.id.tvxyl);
        tvXh = rootView.findViewById(R.id.tvXh);
        tvSbCode = rootView.findViewById(R.id.tvSbCode);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);

        tvButton1 = rootView.findViewById(R.id.tvButton1);
        tvButton2 = rootView.findViewById(R.id.tvButton2);
        llNoEmpty = rootView.findViewById(R.id.llNoEmpty);

        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        rcv = rootView.findViewById(R.id.rcv);

        //设置监听
        tvButton1.setOnClickListener(this);
        tvButton2.setOnClickListener(this);
        ivscanbom.setOnClickListener(this);
        ivscansb.setOnClickListener(this);

        // The two manual scan buttons appear only when App.showScanButton() is true; the same flag
        // later decides whether a successful submit prints a label.
        ivscanbom.setVisibility(App.getInstance().showScanButton() ? View.VISIBLE : View.GONE);
        ivscansb.setVisibility(App.getInstance().showScanButton() ? View.VISIBLE : View.GONE);

        tvMin.setFilters(new InputFilter[]{new MyInputFilter()});

        // The adapter shares collectRecordBeans by reference and receives the location text as it
        // is at this point, which is empty. A delete tap on row pos goes to collectChange.
        collectRecordListPopAdapter = new OutSbPopAdapter(tvSbCode.getText().toString(), collectRecordBeans, new OutSbPopAdapter.OnItemClickListener() {
            @Override
            public void onItemDel(View view, int pos) {
                collectChange(pos);
            }
        });

        rcv.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcv.setAdapter(collectRecordListPopAdapter);

        setCanceledOnTouchOutside(true);
        setContentView(rootView);

        this.context = context;

        // Print settings are read from the cache once. When none are stored, settingbean stays
        // null and every KWSCAN and OUTLABEL test below takes its checking or printing branch.
        settingbean = (PrintSettingBean) ACache.get(context).getAsObject(Constant.PRINTSETTING);
    }

    /**
     * Zeroes a record on the server by sending the row's id and kid, with its totalnum as num,
     * totalnum 0 and tag 0, through addCollect. Row p is dropped locally only on success, and the
     * range change after the removal renumbers the rows below it. sbCodeChanged then re-reads the
     * current location, which also reloads the list. A failed call leaves the row in place.
     */
    private void collectChange(int p) {
        CollectEntity collectEntity = new CollectEntity();
        collectEntity.bomid = collectRecordBeans.get(p).id;
        collectEntity.kid = collectRecordBeans.get(p).kid;
        collectEntity.num = collectRecordBeans.get(p).totalnum;
        collectEntity.totalnum = 0;
        collectEntity.tag = 0;
        RetrofitUtil.getInstance().create(NetApi.class).addCollect(collectEntity).enqueue(new NetCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    collectRecordBeans.remove(p);
                    collectRecordListPopAdapter.notifyItemRemoved(p);
                    collectRecordListPopAdapter.notifyItemRangeChanged(p, collectRecordListPopAdapter.getItemCount());
                    sbCodeChanged(tvSbCode.getText().toString());
                }
            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
            }
        });
    }


    public void showPickerDialog(BOMEntity entity) {
        dataChanged(entity);
        //获取此Dialog的Window
        Window window = getWindow();
        //居中显示
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning the dialog when tvMin
        // gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        show();
    }

    /**
     * Starts a fresh outbound. All three flags go false, so a later submit needs new scans even if
     * the same material is shown again.
     */
    public void dataChanged(BOMEntity entity) {
        this.bomBean = entity;

        hasCheck = false;
        hasSbCheck = false;
        outDb = false;
        tvCheck.setText("待核对");
        //无校验
        if (settingbean != null && !settingbean.KWSCAN) {
            tvSbCheck.setText("");
        } else {
            tvSbCheck.setText("待核对");
        }
        // The code and default quantity come from the activity's bomBeans at its pos, not from
        // entity, while the name and xh below come from entity.
        tvCode.setText(((ChuKuActivity) context).bomBeans.get(((ChuKuActivity) context).pos).code);

        tvMin.setText(((ChuKuActivity) context).bomBeans.get(((ChuKuActivity) context).pos).reducedUnit + "");

        //光标移动
        tvMin.setSelection(tvMin.getText().toString().length());

        tvxyl.setText(bomBean.name);
        tvXh.setText(bomBean.xh);
        // Clearing the location code means the reload below passes an empty location to the
        // adapter.
        tvSbCode.setText("");

        reqCollectData();
    }

    /**
     * Loads the records for the current material code. The list is emptied first, and again when a
     * successful, non-empty response refills it, so an earlier reload's answer is not kept beside
     * it. Otherwise the empty view shows.
     */
    public void reqCollectData() {
        collectRecordBeans.clear();
        ((BaseActivity) context).showProgressDialog("加载中...");
        RetrofitUtil.getInstance().create(NetApi.class).getCollecListForPda(tvCode.getText().toString()).enqueue(new NetCallback<Result<List<CollectPdaEntity>>>() {
            @Override
            public void onSuccess(Result<List<CollectPdaEntity>> listResult) {
                if (listResult.isSuccess()) {
                    ((BaseActivity) context).hideProgressDialog();
                    if (!listResult.getData().isEmpty()) {
                        collectRecordBeans.clear();
                        collectRecordBeans.addAll(listResult.getData());
                        collectRecordListPopAdapter.setDatas(tvSbCode.getText().toString(), collectRecordBeans);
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

    private List<CollectPdaEntity> collectRecordBeans = new ArrayList<>();
    OutSbPopAdapter collectRecordListPopAdapter;

    /**
     * Marks the scanned material code c as verified. With KWSCAN off, any code passes. Otherwise c
     * must equal bomBean.code exactly: "M01" against code "M01" passes, "m01" fails, and a null
     * bomBean fails. A non-empty kcode is then handled as a location scan in the same step.
     */
    public void checkBomCode(String c, String kcode) {
        //无校验
        if (settingbean != null && !settingbean.KWSCAN) {
            tvCheck.setText("正确");
            hasCheck = true;
        } else {
            if (bomBean != null && bomBean.code.equals(c)) {
                tvCheck.setText("正确");
                hasCheck = true;
            } else {
                tvCheck.setText("错误");
                hasCheck = false;
            }
        }

        if (!TextUtils.isEmpty(kcode)) {
            sbCodeChanged(kcode);
        }
    }

    /**
     * Looks up location s for the current material code. collectPdaEntity is nulled first, so a
     * submit made while the lookup is pending, or after it fails, stops at the 库位上不存在 check
     * instead of using the previous location.
     */
    public void sbCodeChanged(String s) {
        tvSbCode.setText(s);
        collectPdaEntity = null;
        ((BaseActivity) context).showProgressDialog("加载中...");
        RetrofitUtil.getInstance().create(NetApi.class).getCollectPdaEntity(tvCode.getText().toString(), tvSbCode.getText().toString()).enqueue(new NetCallback<Result<CollectPdaEntity>>() {
            @Override
            public void onSuccess(Result<CollectPdaEntity> result) {
                if (result.isSuccess()) {
                    ((BaseActivity) context).hideProgressDialog();
                    collectPdaEntity = result.getData();
                    // Only a successful lookup both stores the location record and sets
                    // hasSbCheck, and submit needs both.
                    hasSbCheck = true;
                    tvSbCheck.setText("正确");
                } else {
                    hasSbCheck = false;
                    tvSbCheck.setText("错误");
                }
            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
                hasSbCheck = false;
                ((BaseActivity) context).hideProgressDialog();
                tvSbCheck.setText("错误");
            }
        });


        // The list reload starts at once rather than after the lookup, so the two requests run
        // side by side and share one progress dialog.
        reqCollectData();
    }

    int surplus;
    double fhs;//发料数量
    CollectPdaEntity collectPdaEntity;//发料的库位信息

    PrintSettingBean settingbean;

    @Override
    public void onClick(View view) {
        // The submit checks run in this order, and the first failing one shows its toast and
        // stops: already submitted, no material, material not verified, no location code, location
        // not verified, empty quantity, no location record.
        if (view.getId() == R.id.tvButton1) {
            // outDb stays true after a successful outbound until dataChanged resets it, which
            // blocks a second submit of the same scan.
            if (outDb) {
                ToastUtil.showToast(context, "已出库，请重新扫描");
                return;
            }

            if (bomBean == null) {
                ToastUtil.showToast(context, "系统不存在该物料");
                return;
            }

            if (!hasCheck) {
                ToastUtil.showToast(context, "请先扫描物料码核对");
                return;
            }

            if (TextUtils.isEmpty(tvSbCode.getText().toString())) {
                ToastUtil.showToast(context, "请扫描库位码");
                return;
            }

            if (!hasSbCheck) {
                ToastUtil.showToast(context, "请先扫描物料码核对");
                return;
            }

            if (TextUtils.isEmpty(tvMin.getText().toString())) {
                ToastUtil.showToast(context, "请输入发料数量");
                return;
            }

            if (collectPdaEntity == null) {
                ToastUtil.showToast(context, "库位上不存在");
                return;
            }

            double fhs = 0;

            // Unparseable quantity text leaves fhs at 0, which then passes the stock check below.
            try {
                fhs = Double.valueOf(tvMin.getText().toString());
            } catch (Exception e) {

            }

            //判断库存是否足够
            try {
                // Rejects a quantity above the location's totalnum: a quantity of 5 against 3
                // gives 库存不足. If this comparison throws, the check is skipped.
                if (fhs > Double.valueOf(collectPdaEntity.totalnum)) {
                    ToastUtil.showToast(context, "库存不足");
                    return;
                }
            } catch (Exception e) {

            }

            ((BaseActivity) context).showProgressDialog("处理中...");

            Log.w("lxl", new Gson().toJson(collectPdaEntity));

            // Sends the material id, the location kid, the quantity text parsed again as an
            // integer, and the constant 2.
            RetrofitUtil.getInstance().create(NetApi.class).addCollectNoCounter(bomBean.id, collectPdaEntity.kid, Integer.valueOf(tvMin.getText().toString()), 2).enqueue(new NetCallback<Result>() {
                @Override
                public void onSuccess(Result result) {
                    if (result.isSuccess()) {
                        ((BaseActivity) context).hideProgressDialog();
                        ToastUtil.showToast(context, "操作成功");
                        // Set first, so every branch below leaves submission blocked.
                        outDb = true;
                        // With OUTLABEL off, only the list reloads. Otherwise, when the scan
                        // buttons are shown, only a toast appears. When they are hidden, the
                        // activity prints a label for this location and quantity and then asks
                        // whether printing finished.
                        if (settingbean != null && !settingbean.OUTLABEL) {
                            reqCollectData();
                        } else {
                            if (App.getInstance().showScanButton()) {
                                ToastUtil.showToast(context, "可定制开发使用蓝牙打印机");
                            } else {
                                double fhs = 0;

                                try {
                                    fhs = Double.valueOf(tvMin.getText().toString());
                                } catch (Exception e) {

                                }

                                // A print error is shown as a toast and does not stop the
                                // confirmation prompt that follows.
                                try {
                                    ((ChuKuActivity) context).printOutBq(collectPdaEntity, fhs);
                                } catch (Exception e) {
                                    ToastUtil.showToast(context, e.toString());
                                }
                                showDialog();
                            }
                        }
                    } else {
                        ToastUtil.showToast(context, result.getMsg());
                        ((BaseActivity) context).hideProgressDialog();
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

        // Both scan icons start the same activity scan; the dialog does not record which one was
        // tapped.
        if (view.getId() == R.id.ivScanbom) {
            ((BaseActivity) context).requestScan();
        }

        if (view.getId() == R.id.ivScansb) {
            ((BaseActivity) context).requestScan();
        }

        if (view.getId() == R.id.tvButton2) {
            dismiss();
        }
    }

    /**
     * Asks whether the label printed. 补打 closes the prompt and prints the same location and
     * quantity again, with an unparseable quantity printed as 0. 确定 closes the prompt and reloads
     * the record list. Each reprint closes the prompt without asking again.
     */
    public void showDialog() {
        BounceTopEnter bas_in = new BounceTopEnter();
        SlideBottomExit bas_out = new SlideBottomExit();

        final NormalDialog dialog = new NormalDialog(context);
        dialog.content("打印完成?")
                .title("提示")
                .btnText("补打", "确定")
                .titleTextColor(context.getResources().getColor(R.color.colorMain))
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .style(NormalDialog.STYLE_TWO)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        double fhs = 0;

                        try {
                            fhs = Double.valueOf(tvMin.getText().toString());
                        } catch (Exception e) {

                        }

                        try {
                            ((ChuKuActivity) context).printOutBq(collectPdaEntity,fhs);
                        } catch (Exception e) {
                            ToastUtil.showToast(context, e.toString());
                        }
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        reqCollectData();
                    }
                });
    }

    /**
     * 弹窗点击回调接口
     */
    public interface DialogOnClickListener {

        /**
         * 点击回调接口
         *
         * @param type 操作类型
         * @param data 回调值
         */
        void dialogOnClickListener(int type, String data);

        void left();

        void right();
    }

    public void setDialogOnClickListener(DialogOnClickListener dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
    }
}
