/*
 * Shows a paged, searchable list of BOM entries fetched from the server and opens a ChukuDialog
 * for the tapped entry. Every reload goes through updateData, which resets page to 1, while
 * load-more asks for the current page; reqNetData appends what arrives and advances page. Scanned
 * text comes in through onEvent: while the dialog is open it goes to the dialog, otherwise it
 * becomes the search keyword and the list reloads. At start, when the cached print settings allow
 * it, reqData fetches one storage entry whose code is later passed to the dialog along with
 * scanned codes that are not hyphenated.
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cz.warehouse.App;
import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.adapter.ChuKuListAdapter;
import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.EventBusBean;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.bean.StorageEntity;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.util.EnvironmentUtil;
import com.cz.warehouse.util.SharedPreferencesUtils;
import com.cz.warehouse.util.ToastUtil;
import com.cz.warehouse.util.WrapContentLinearLayoutManager;
import com.cz.warehouse.view.ChukuDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class ChuKuActivity extends BaseActivity {
    private Context context;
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
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.scanView)
    CardView scanView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter through setDatas; it is cleared only when page 1 arrives, so
     * load-more results pile onto what is already there.
     */
    public List<BOMEntity> bomBeans = new ArrayList<>();
    private ChuKuListAdapter bomListAdapter;
    /**
     * Next page to request: starts at 1, is set back to 1 by updateData and goes up by one after
     * each successful page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Index of the last tapped row, also saved in preferences under Constant.OUTINDEX.
     */
    public int pos;
    ChukuDialog outStorageBinDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_bomlist);
        ButterKnife.bind(this);
        context = this;
        Sofia.with(this).invasionStatusBar().statusBarDarkFont().statusBarBackgroundAlpha(0);
        rlBack.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("出库");
        rlRight.setVisibility(View.GONE);
        scanView.setVisibility(App.getInstance().showScanButton()?View.VISIBLE:View.GONE);
        // Null when nothing is cached under PRINTSETTING; the check below then skips reqData, the
        // same as when KWSCAN is true.
        this.bean = (PrintSettingBean) ACache.get(context).getAsObject(Constant.PRINTSETTING);
        outStorageBinDialog = new ChukuDialog(this);
        // The dialog's three callbacks do nothing on this screen.
        outStorageBinDialog.setDialogOnClickListener(new ChukuDialog.DialogOnClickListener() {
            @Override
            public void left() {

            }

            @Override
            public void right() {

            }

            @Override
            public void dialogOnClickListener(int position, String code) {

            }
        });
        bomListAdapter = new ChuKuListAdapter(bomBeans, new ChuKuListAdapter.OnItemClickListener() {
            @Override
            public void onItemDetail(View view, int position) {
                // The position is stored before the dialog opens, and the dialog receives the
                // entry at that index in bomBeans.
                pos = position;
                SharedPreferencesUtils.setParam(ChuKuActivity.this, Constant.OUTINDEX, pos);
                outStorageBinDialog.showPickerDialog(bomBeans.get(pos));
            }
        });
        rcv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcv.setAdapter(bomListAdapter);
        iniSmartRefreshLayout();

        if (bean!=null && !bean.KWSCAN) {
            reqData();
        }

        // Loads page 1 straight away, whatever the print settings say.
        updateData();
    }
    /**
     * Stays empty until reqData gets a non-empty list; onEvent passes whatever value it holds to
     * checkBomCode.
     */
    private String kwcode  = "";
    private void reqData() {

        // Page 1 with a page size of 1 and an empty keyword, so at most the first storage entry
        // comes back.
        RetrofitUtil.getInstance().create(NetApi.class).getStorageList(1, 1, "").enqueue(new NetCallback<Result<List<StorageEntity>>>() {
            @Override
            public void onSuccess(Result<List<StorageEntity>> result) {
                if (result.isSuccess()) {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        Log.w("lxl","得到的库位  "+kwcode);
                        kwcode = result.getData().get(0).code;
                    }
                }
            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
            }
        });
    }
    private void iniSmartRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first page's response sets it from result.isFinish().
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network the spinner is stopped here, because no request will arrive to
                // stop it.
                if (!EnvironmentUtil.isNetConnect(ChuKuActivity.this)) {
                    ToastUtil.showToast(ChuKuActivity.this, "暂无网络");
                    refreshlayout.finishRefresh();
                    return;
                }
                updateData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page number left by the last successful load, not page 1.
                reqNetData();
            }
        });
    }

    public void updateData() {
        page = 1;
        reqNetData();
    }


    private void reqNetData() {
        // The dialog is hidden in both callbacks below, so each request closes its own.
        showProgressDialog("加载中...");
        // Captures the page number this request is for. For example, with page at 3 a load-more
        // sends reqPage 3; if the user pulls to refresh before it returns, page becomes 1 and the
        // late page-3 answer is dropped by the check below.
        final int reqPage = page;
        RetrofitUtil.getInstance().create(NetApi.class).getBomList(page, pageSize, etKeyword.getText().toString()).enqueue(new NetCallback<Result<List<BOMEntity>>>() {
            @Override
            public void onSuccess(Result<List<BOMEntity>> result) {
                hideProgressDialog();
                // Both indicators are stopped because either a pull-to-refresh or a load-more may
                // have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // An answer for another page than the one now wanted is from a request
                // that a reload has replaced.
                if (reqPage != page) {
                    return;
                }
                if (result.isSuccess()) {
                    // A fresh first page replaces the list; any later page is appended.
                    if (page == 1) {
                        bomBeans.clear();
                    }
                    bomBeans.addAll(result.getData());
                    bomListAdapter.setDatas(bomBeans);
                    // page moves forward after every page received, so the next load-more asks
                    // for the following page.
                    page++;
                }
                // Load-more is enabled only while the server reports more pages; this runs even
                // when isSuccess is false.
                refreshLayout.setEnableLoadMore(!result.isFinish());
                refDataView();
            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
                // On failure the list and page stay as they were, so the next load-more asks for
                // the same page again.
                hideProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refDataView();
            }
        });
    }

    /**
     * Chooses between the empty view and the list from bomBeans alone, so a failed first load with
     * no earlier data shows the empty view.
     */
    public void refDataView() {
        if (bomBeans.isEmpty()) {
            llNodata.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
        }
    }
    PrintSettingBean bean;
    @Subscribe
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        // Empty scan content is ignored.
        if (!TextUtils.isEmpty(eventBusBean.getContent())) {
            if (outStorageBinDialog.isShowing()) {
                // Pattern.matches needs the whole string to be two to six groups of ASCII letters
                // or digits joined by single hyphens. For example "A1-B2" goes to sbCodeChanged,
                // while "A1B2" or a code with seven groups goes to checkBomCode.
                if (Pattern.matches("([0-9a-zA-Z]+)-([0-9a-zA-Z]+)", eventBusBean.getContent())
                        || Pattern.matches("([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)", eventBusBean.getContent())
                        || Pattern.matches("([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)", eventBusBean.getContent())
                        || Pattern.matches("([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)", eventBusBean.getContent())
                        || Pattern.matches("([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)-([0-9a-zA-Z]+)", eventBusBean.getContent())

                ) {
                    outStorageBinDialog.sbCodeChanged(eventBusBean.getContent());
                } else {
                    Log.w("lxl","库位  "+kwcode);
                    outStorageBinDialog.checkBomCode(eventBusBean.getContent() ,kwcode);
                }
            } else {
                // With no dialog open, the scan fills the search box with the cursor at the end,
                // and the list reloads after a 500 ms delay.
                etKeyword.setText(eventBusBean.getContent());
                etKeyword.setSelection(eventBusBean.getContent().length());
                etKeyword.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateData();
                    }
                }, 500);
            }
        }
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
            case R.id.ivClear:
                // Clearing the keyword and reloading brings back the unfiltered first page.
                etKeyword.setText("");
                updateData();
                break;
        }
    }

}
