/*
 * Shows a searchable, paged list of storage entries and lets a row's print action produce a
 * storage label after confirmation. onCreate binds the views, builds the adapter over
 * storageEntities and loads page 1. Pull-to-refresh, the search button, the clear button and
 * scanned codes all reset to page 1 through updateData, while load-more asks reqNetData for the
 * next page. reqNetData fills the list, advances page and switches load-more by the server's
 * finish flag, and refDataView swaps in the empty view when nothing is loaded.
 */
package com.cz.warehouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.cz.warehouse.R;
import com.cz.warehouse.adapter.StorageListAdapter;
import com.cz.warehouse.bean.AlertCallback;
import com.cz.warehouse.bean.EventBusBean;
import com.cz.warehouse.bean.StorageEntity;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.EnvironmentUtil;
import com.cz.warehouse.util.ToastUtil;
import com.cz.warehouse.util.WrapContentLinearLayoutManager;
import com.cz.warehouse.view.CustomCommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 库位一览
 */
public class StorageListActivity extends BaseActivity {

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
    @BindView(R.id.rcvBlue)
    RecyclerView rcvBlue;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private Context context;
    /**
     * The same list is given to the adapter and to setDatas; onPrint reads rows from it by
     * position.
     */
    private List<StorageEntity> storageEntities = new ArrayList<>();
    private StorageListAdapter storageListAdapter;
    /**
     * This is the next page to request, counting from 1. updateData resets it, and each successful
     * answer advances it.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storagelist);
        ButterKnife.bind(this);
        context = this;
        Sofia.with(this).invasionStatusBar().statusBarDarkFont().statusBarBackgroundAlpha(0);
        rlBack.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("库位一览");
        rlRight.setVisibility(View.GONE);
        scanView.setVisibility(App.getInstance().showScanButton() ? View.VISIBLE : View.GONE);
        // Each print tap asks for confirmation first; with the scan button shown the confirm only
        // shows a toast, otherwise it prints the row at the tapped position.
        storageListAdapter = new StorageListAdapter(storageEntities, new StorageListAdapter.OnItemClickListener() {
            @Override
            public void onPrint(View view, int position) {
                new CustomCommonDialog.Builder(StorageListActivity.this,false,true,true,Gravity.CENTER).hintwithButtonDialog("打印货架标签？", new AlertCallback() {
                    @Override
                    public void doConfirm() {
                        super.doConfirm();
                        // showScanButton() also decides in onCreate whether the scan button is
                        // visible, so one flag drives both.
                        if (App.getInstance().showScanButton()) {
                            ToastUtil.showToast(StorageListActivity.this,"可定制开发使用蓝牙打印机");
                        } else {
                            printStorageLabel(storageEntities.get(position));
                        }
                    }
                }).show();
            }
        });
        rcv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv.setAdapter(storageListAdapter);

        iniSmartRefreshLayout();
        updateData();
    }

    private void iniSmartRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until reqNetData gets an answer whose isFinish() is false.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a connection the spinner is stopped and no request is made.
                if (!EnvironmentUtil.isNetConnect(StorageListActivity.this)) {
                    ToastUtil.showToast(StorageListActivity.this, "暂无网络");
                    refreshLayout.finishRefresh();
                    return;
                }
                updateData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page already advanced by the last successful answer, e.g. page 2
                // after the first 20 entries.
                reqNetData();
            }
        });
    }

    private void updateData() {
        page = 1;
        reqNetData();
    }

    private void reqNetData() {
        showProgressDialog("加载中...");
        // Captured so the callback can tell whether updateData reset page while this call was
        // pending.
        final int reqPage = page;
        // The keyword is read at call time; a scan reaches here only after its text has been
        // written into the field.
        RetrofitUtil.getInstance().create(NetApi.class).getStorageList(page, pageSize, etKeyword.getText().toString())
                .enqueue(new NetCallback<Result<List<StorageEntity>>>() {
                    @Override
                    public void onSuccess(Result<List<StorageEntity>> result) {
                        // The dialog and both spinners close for every answer, including a stale
                        // one dropped below.
                        hideProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An answer for another page than the one now wanted is from a request
                        // that a reload has replaced.
                        if (reqPage != page) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // Page 1 replaces the rows, and later pages append to them.
                            if (page == 1) {
                                storageEntities.clear();
                            }
                            storageEntities.addAll(result.getData());
                            storageListAdapter.setDatas(storageEntities);
                            page++;
                        }
                        // Updated even when isSuccess() is false, from that answer's finish flag.
                        refreshLayout.setEnableLoadMore(!result.isFinish());
                        refDataView();
                    }

                    @Override
                    public void onError(String errorStr) {
                        // A failed call leaves rows and page unchanged, so the next load-more
                        // retries the same page.
                        super.onError(errorStr);
                        hideProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refDataView();
                    }
                });
    }


    public void refDataView() {
        // An empty list shows the placeholder and hides the list, and a filled list does the
        // reverse.
        if (storageEntities.isEmpty()) {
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
        // Scanned content becomes the search keyword with the cursor at its end; empty content is
        // ignored.
        if (!TextUtils.isEmpty(event.getContent())) {
            etKeyword.setText(event.getContent());
            etKeyword.setSelection(event.getContent().length());
            // The reload runs 500 ms later on the main thread, posted through the field, and uses
            // whatever the field holds by then.
            etKeyword.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateData();
                }
            }, 500);
        }
    }


    @OnClick({R.id.rlBack, R.id.tvSearch, R.id.scanView, R.id.rlRight, R.id.ivClear})
    public void onClick(View view) {
        // Every handled click closes the keyboard first.
        closeKeybord(null);
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlRight:
                startActivity(new Intent(this, BomInfoActivity.class));
                break;
            case R.id.tvSearch:
                updateData();
                break;
            case R.id.scanView:
                requestScan();
                break;
            case R.id.ivClear:
                // The field is emptied before updateData so the reload is unfiltered.
                etKeyword.setText("");
                updateData();
                break;
        }
    }
}
