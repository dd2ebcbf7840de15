/*
 * Shows a searchable, paged list of material records fetched from the server, with actions on each
 * row to open, delete or print it. onCreate sets up the toolbar, the adapter's row callbacks and
 * the pull-to-refresh layout. Every reload goes through updateData, which resets page to 1 before
 * reqNetData asks NetApi.getBomList for one page filtered by the keyword field. The bomBeans list
 * is both the adapter's data and the source for row actions: responses append to it, deletion
 * removes from it, and refDataView picks the list or the empty view from its size.
 */
package com.cz.warehouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.cz.warehouse.R;
import com.cz.warehouse.adapter.BOMListAdapter;
import com.cz.warehouse.bean.AlertCallback;
import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.EventBusBean;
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
 * @Description 物料一览界面
 */

public class BomListActivity extends BaseActivity {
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
     * Row callbacks receive adapter positions and index straight into bomBeans, so the adapter
     * must always be showing this same list.
     */
    private BOMListAdapter bomListAdapter;
    private Context context;
    /**
     * Cleared only when a page-1 response arrives, so the old rows stay on screen while a reload
     * is in flight.
     */
    private List<BOMEntity> bomBeans = new ArrayList<>();

    /**
     * Next page to request, counted from 1; it advances by one after each successful response and
     * goes back to 1 in updateData.
     */
    private int page = 1;
    /**
     * Sent as the page size on every request; whether more pages exist is decided by the server's
     * isFinish flag, not by comparing the row count with this value.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_bomlist);
        ButterKnife.bind(this);
        context = this;
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarDarkFont()
                .statusBarBackgroundAlpha(0);
        rlBack.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("物料一览");
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
        // The same App flag also makes the print action show a toast instead of printing.
        scanView.setVisibility(App.getInstance().showScanButton()?View.VISIBLE:View.GONE);

        bomListAdapter = new BOMListAdapter(bomBeans, new BOMListAdapter.OnItemClickListener() {
            @Override
            public void onItemUpdate(View view, int position) {
                // Passes the tapped record under "data" with type 1; onItemDetail sends the same
                // record with type 2, while the add button opens BomInfoActivity with neither
                // extra.
                startActivity(new Intent(BomListActivity.this, BomInfoActivity.class).putExtra("data", bomBeans.get(position))
                        .putExtra("type", 1));
            }

            @Override
            public void onItemDetail(View view, int position) {
                startActivity(new Intent(BomListActivity.this, BomInfoActivity.class).putExtra("data", bomBeans.get(position))
                        .putExtra("type", 2));
            }

            @Override
            public void onItemDel(View view, int position) {
                // The Builder instance is not kept; the static call that follows builds and shows
                // the prompt.
                new CustomCommonDialog.Builder(BomListActivity.this, false, true, true, Gravity.CENTER);
                CustomCommonDialog.Builder.hintwithTwoButtonDialog("确定要删除该物料?",
                        "取消", "确定", new AlertCallback() {

                            @Override
                            public void doConfirm() {
                                super.doConfirm();
                                // The record is deleted only on confirm; cancel just closes the
                                // dialog.
                                deleteBom(position);
                            }

                            @Override
                            public void doCancel() {
                                super.doCancel();
                            }
                        }).show();
            }

            @Override
            public void onPrint(View v,final int position) {
                // An empty list means no record for the position to point at, so no dialog is
                // shown.
                if (!bomBeans.isEmpty()){
                    new CustomCommonDialog.Builder(BomListActivity.this, false, true, true, Gravity.CENTER);
                    CustomCommonDialog.Builder.hintwithButtonDialog("打印物料标签？", new AlertCallback() {
                        @Override
                        public void doConfirm() {
                            super.doConfirm();
                            // With the scan button enabled, printBomBq is skipped and only the
                            // toast appears.
                            if (App.getInstance().showScanButton()){
                                ToastUtil.showToast(BomListActivity.this,"可定制开发使用蓝牙打印机");
                                return;
                            }
                            printBomBq(bomBeans.get(position));
                        }
                    }).show();

                }
            }
        });

        rcv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcv.setAdapter(bomListAdapter);
        iniSmartRefreshLayout();
    }

    private void iniSmartRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response reports that the list is not finished (see
        // reqNetData).
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no network no request is sent, so the spinner is stopped here or it would
                // keep spinning.
                if (!EnvironmentUtil.isNetConnect(BomListActivity.this)) {
                    ToastUtil.showToast(BomListActivity.this, "暂无网络");
                    refreshLayout.finishRefresh();
                    return;
                }
                updateData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike a refresh, page is not reset, so the next page is appended to the rows
                // already shown.
                reqNetData();
            }
        });
    }

    private void updateData() {
        page = 1;
        reqNetData();
    }

    //物料列表
    private void reqNetData() {
        showProgressDialog("加载中...");
        // Snapshot of the page this request asks for, compared with page when the answer arrives.
        final int reqPage = page;

        RetrofitUtil.getInstance().create(NetApi.class).getBomList(page, pageSize, etKeyword.getText().toString())
                .enqueue(new NetCallback<Result<List<BOMEntity>>>() {
                    @Override
                    public void onSuccess(Result<List<BOMEntity>> result) {
                        // Both indicators are stopped whichever gesture started the request, even
                        // if the answer is then dropped as stale.
                        hideProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An answer for another page than the one now wanted is from a request
                        // that a reload has replaced.
                        if (reqPage != page) {
                            return;
                        }
                        // On a failed result the list and page stay as they were, but the
                        // load-more switch is still updated from the result.
                        if (result.isSuccess()) {
                            // A first page replaces the list; later pages are appended to it.
                            if (page == 1) {
                                bomBeans.clear();
                            }
                            bomBeans.addAll(result.getData());
                            bomListAdapter.setDatas(bomBeans);
                            // Example: the first load sends page 1 and leaves page at 2, so the
                            // next load-more sends page 2 and leaves 3.
                            page++;
                        }
                        refreshLayout.setEnableLoadMore(!result.isFinish());
                        refDataView();
                    }

                    @Override
                    public void onError(String errorStr) {
                        // An error leaves rows and page untouched; refDataView shows the empty
                        // view only if nothing was loaded before.
                        super.onError(errorStr);
                        hideProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refDataView();
                    }
                });
    }

    /**
     * position is the one captured when the row's dialog opened, and it is reused after the server
     * confirms the delete.
     */
    private void deleteBom(int position) {
        showProgressDialog("删除中...");
        RetrofitUtil.getInstance().create(NetApi.class).deleteBom(bomBeans.get(position).id).enqueue(new NetCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                hideProgressDialog();
                if (result.isSuccess()) {
                    // The row is removed locally instead of reloading the list from the server.
                    bomBeans.remove(position);
                    bomListAdapter.notifyItemRemoved(position);
                    // Rebinds the rows from the removed position onward so that later rows report
                    // their shifted positions to the click callbacks.
                    bomListAdapter.notifyItemRangeChanged(position, bomListAdapter.getItemCount());
                    refDataView();
                } else {
                    // On failure the server's message is shown and the list is kept.
                    ToastUtil.showToast(BomListActivity.this, result.getMsg());
                }

            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
                hideProgressDialog();
                ToastUtil.showToast(BomListActivity.this, errorStr);
                refDataView();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate never loads data itself, so this gives the first load and also refreshes the
        // list on return from BomInfoActivity.
        updateData();
    }

    public void refDataView() {
        if (bomBeans.isEmpty()) {
            llNodata.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Subscribe()
    public void onEvent(EventBusBean event) {
        // Events with empty content are ignored and leave the current keyword alone.
        if (!TextUtils.isEmpty(event.getContent())) {
            etKeyword.setText(event.getContent());
            etKeyword.setSelection(event.getContent().length());
            // The reload runs 500 ms after the keyword is filled in, so the request sends the new
            // text.
            etKeyword.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateData();
                }
            }, 500);

        }
    }

    @OnClick({R.id.rlBack, R.id.rlRight, R.id.tvSearch, R.id.ivClear,R.id.scanView})
    public void onClick(View view) {
        // The keyboard is closed before every button action.
        closeKeybord(null);
        switch (view.getId()) {
            case R.id.rlRight://新增物料
                startActivity(new Intent(this, BomInfoActivity.class));
                break;
            case R.id.scanView:
                requestScan();
                break;
            case R.id.tvSearch://搜索
                updateData();
                break;
            case R.id.ivClear:
                etKeyword.setText("");
                updateData();
                break;
            case R.id.rlBack://返回
                finish();
                break;
        }
    }


}
