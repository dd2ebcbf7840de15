/*
 * Shows a searchable, paged list of collect records and turns each scanned code or tapped record
 * into an entry in RukuDialog. onCreate binds the views, builds the adapter over the
 * collectRecordBeans list and loads page 1 through updateData and reqData, which fill the list and
 * advance page. Pull-to-refresh, the search button and the clear button all restart at page 1 with
 * the current keyword. Scans arrive through onEvent: codes of dash-joined alphanumeric parts go
 * straight to the dialog, while other codes and tapped rows go through getBomInfo, whose answer
 * opens the dialog's picker together with kwcode, a storage code fetched once by reqNetData.
 */
package com.cz.warehouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cz.warehouse.App;
import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.adapter.CollectRecordListAdapter;
import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.CollectPdaEntity;
import com.cz.warehouse.bean.EventBusBean;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.bean.StorageEntity;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.util.EnvironmentUtil;
import com.cz.warehouse.util.ToastUtil;
import com.cz.warehouse.util.WrapContentLinearLayoutManager;
import com.cz.warehouse.view.RukuDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

/**
 * 入库
 */
public class RukuActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTimes)
    TextView tvTimes;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.scanView)
    CardView scanView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Built once in onCreate and reused for every scan and lookup; both onEvent and getBomInfo
     * feed it.
     */
    private RukuDialog rukuDialog;
    private Context context;
    /**
     * The same list object is passed to the adapter at construction and again through setDatas
     * after each page; refDataView picks the empty view from it.
     */
    private List<CollectPdaEntity> collectRecordBeans = new ArrayList<>();
    private CollectRecordListAdapter collectRecordListAdapter;
    /**
     * Next page to ask for, counting from 1; updateData resets it and each successful answer in
     * reqData moves it on by one, so after two pages of 20 it is 3.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Storage code passed with every BOM picker; it stays empty unless reqNetData ran and the
     * server returned at least one storage entry.
     */
    private String kwcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_collectrecordlist);
        ButterKnife.bind(this);
        context = this;
        Sofia.with(this).invasionStatusBar().statusBarDarkFont().statusBarBackgroundAlpha(0);
        rlBack.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("入库");
        scanView.setVisibility(App.getInstance().showScanButton() ? View.VISIBLE : View.GONE);
        rlRight.setVisibility(View.GONE);
        rukuDialog = new RukuDialog(this);
        // Loaded before the check below; when no print setting is cached, bean is null, reqNetData
        // is skipped and kwcode stays empty.
        bean = (PrintSettingBean) ACache.get(context).getAsObject(Constant.PRINTSETTING);

        collectRecordListAdapter = new CollectRecordListAdapter(collectRecordBeans, new CollectRecordListAdapter.OnItemClickListener() {
            @Override
            public void onItemDetail(View view, int position) {
                // The tapped row's code is looked up the same way as a scanned code that matches
                // none of the dash patterns.
                getBomInfo(collectRecordBeans.get(position).code);
            }
        });
        rcv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv.setAdapter(collectRecordListAdapter);

        // Listeners are set before the first load; load-more stays off until an answer reports
        // that more pages remain.
        iniSmartRefreshLayout();
        // The default storage code is fetched only when a setting is cached and its KWSCAN flag is
        // off.
        if (bean != null && !bean.KWSCAN) {
            reqNetData();
        }
        updateData();
    }

    private void iniSmartRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a connection the spinner is stopped at once and the list is left as it
                // is.
                if (!EnvironmentUtil.isNetConnect(RukuActivity.this)) {
                    ToastUtil.showToast(RukuActivity.this, "暂无网络");
                    refreshLayout.finishRefresh();
                    return;
                }
                updateData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the page held in page, which the last successful answer already advanced.
                reqData();
            }
        });
    }

    public void updateData() {
        page = 1;
        reqData();
    }

    PrintSettingBean bean;

    private void reqNetData() {
        // Asks for page 1 with one entry and no keyword, so only the first storage entry's code is
        // kept; an empty or failed answer leaves kwcode unchanged.
        RetrofitUtil.getInstance().create(NetApi.class).getStorageList( 1, 1, "")
                .enqueue(new NetCallback<Result<List<StorageEntity>>>() {
                    @Override
                    public void onSuccess(Result<List<StorageEntity>> result) {
                        if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                            kwcode = result.getData().get(0).code;
                        }
                    }

                    @Override
                    public void onError(String errorStr) {
                        super.onError(errorStr);
                    }
                });
    }

    public void reqData() {
        showProgressDialog("加载中...");
        // Keeps the page this call asks for, so the callback can compare it with page after a
        // reset.
        final int reqPage = page;
        // The keyword is read at call time, so a search or clear reloads with whatever the field
        // holds then.
        RetrofitUtil.getInstance().create(NetApi.class).getCollecListLikeForPda( page, pageSize, etKeyword.getText().toString())
                .enqueue(new NetCallback<Result<List<CollectPdaEntity>>>() {
                    @Override
                    public void onSuccess(Result<List<CollectPdaEntity>> result) {
                        // The dialog and both spinners are closed even for a stale answer, before
                        // it is dropped below.
                        hideProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An answer for another page than the one now wanted is from a request
                        // that a reload has replaced.
                        if (reqPage != page) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // Page 1 replaces the list and later pages append; a reload after two
                            // pages clears the 40 rows before adding the new first 20.
                            if (page == 1) {
                                collectRecordBeans.clear();
                            }
                            collectRecordBeans.addAll(result.getData());
                            collectRecordListAdapter.setDatas(collectRecordBeans);
                            page++;
                        }
                        // Set even when isSuccess() is false, so a failed answer can still switch
                        // load-more on or off.
                        refreshLayout.setEnableLoadMore(!result.isFinish());
                        refDataView();
                    }

                    @Override
                    public void onError(String errorStr) {
                        // On error the list and page are kept, so the next load-more asks for the
                        // same page again.
                        super.onError(errorStr);
                        hideProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refDataView();
                    }
                });
    }

    public void refDataView() {
        if (collectRecordBeans.isEmpty()) {
            llNodata.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    @Override
    public void onEvent(EventBusBean event) {
        // Empty scans are ignored; other content is logged under the tag lxl before routing.
        if (!TextUtils.isEmpty(event.getContent())) {
            Log.w("lxl", event.getContent());
            // Each pattern must match the whole content: "A1-B2-C3" fits the three-part one and
            // goes to the dialog, while "ABC123", a seven-part code or a part with an underscore
            // such as "A_B-C" fits none and is looked up as a BOM.
            String regexSmallCards = "([0-9a-zA-Z]+)-([0-9a-zA-Z]+)";
            String regexOrderCard = "([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)";
            String regexBarrelCard = "([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)";
            String regexCarryCard = "([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)";
            String regexBarrelOffCard = "([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)";

            // Codes of two to six dash-separated parts go to the dialog; anything else is looked up as a BOM
            if (Pattern.matches(regexSmallCards, event.getContent())||
                    Pattern.matches(regexOrderCard, event.getContent())||
                    Pattern.matches(regexBarrelCard, event.getContent())||
                    Pattern.matches(regexCarryCard, event.getContent())||
                    Pattern.matches(regexBarrelOffCard, event.getContent())) {
                rukuDialog.sbCodeChanged(event.getContent());
                // Returning here keeps dialog-bound codes from also reaching getBomInfo.
                return;
            }

            getBomInfo(event.getContent());
        }
    }

    private void getBomInfo(String sbcode) {
        // The scanned or tapped code is sent as the middle argument, with both other arguments
        // empty.
        RetrofitUtil.getInstance().create(NetApi.class).getBomInfo("",sbcode, "")
                .enqueue(new NetCallback<Result<BOMEntity>>() {
                    @Override
                    public void onSuccess(Result<BOMEntity> result) {
                        // A successful answer opens the picker with the BOM data and the current
                        // kwcode; otherwise the server message is shown as a toast.
                        if (result.isSuccess()) {
                            rukuDialog.showPickerDialog(result.getData(),kwcode);
                        } else
                            ToastUtil.showToast(RukuActivity.this, result.getMsg());
                    }

                    @Override
                    public void onError(String errorStr) {
                        super.onError(errorStr);
                    }
                });
    }

    @OnClick({R.id.rlBack, R.id.tvSearch, R.id.scanView, R.id.ivClear})
    public void onClick(View view) {
        // The keyboard is closed before any of the four actions.
        closeKeybord(null);
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvSearch:
                updateData();
                break;
            case R.id.scanView:
                requestScan();
                break;
            case R.id.ivClear://清除搜索关键词
                // Clearing the field before updateData makes the reload run with an empty keyword.
                etKeyword.setText("");
                updateData();
                break;
        }
    }
}
