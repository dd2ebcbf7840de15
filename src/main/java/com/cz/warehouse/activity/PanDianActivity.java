/*
 * Shows a searchable, paged list of stock rows with their bom data and lets the user enter a new
 * counted quantity for a row. updateData resets the page counter, and reqNetData fetches one page
 * using the text in etKeyword, appending to the shared stocks list that the adapter displays.
 * Pull-to-refresh, the search and clear buttons, and scan events all end in updateData. Submitting
 * a count goes through collectChange, which may print a label and then reloads from page 1.
 * refDataView switches between the list and the empty view after every reply.
 */
package com.cz.warehouse.activity;

import android.content.Context;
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
import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.adapter.StorageBinListAdapter;
import com.cz.warehouse.bean.AlertCallback;
import com.cz.warehouse.bean.CollectEntity;
import com.cz.warehouse.bean.EventBusBean;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.bean.StorageWithBom;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.ACache;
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

public class PanDianActivity extends BaseActivity {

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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.llNodata)
    LinearLayout llNodata;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTimes)
    TextView tvTimes;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.scanView)
    CardView scanView;
    private StorageBinListAdapter stockListAdapter;
    /**
     * Shared by the adapter and all callbacks. It is cleared only when a page-1 reply succeeds,
     * and later pages are appended to it.
     */
    private List<StorageWithBom> stocks = new ArrayList<>();
    /**
     * Number of the next page to request. updateData resets it to 1 and each successful reply
     * advances it by one, so after page 1 loads, a load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_storagebinlist);
        ButterKnife.bind(this);
        context = this;
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarDarkFont()
                .statusBarBackgroundAlpha(0);
        // 沉浸式状态栏
        rlBack.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("盘点");
        rlRight.setVisibility(View.GONE);

        // Cached print settings. This is null when nothing is cached, which collectChange treats
        // the same as PANLABEL being set.
        bean = (PrintSettingBean) ACache.get(context).getAsObject(Constant.PRINTSETTING);

        // The same App flag later swaps label printing for a toast.
        scanView.setVisibility(App.getInstance().showScanButton() ? View.VISIBLE : View.GONE);
        stockListAdapter = new StorageBinListAdapter(stocks, new StorageBinListAdapter.OnItemClickListener() {

            @Override
            public void onItemDetail(View view, int position) {
                // Ignores positions past the end of the current list.
                if (position >= PanDianActivity.this.stocks.size()) {
                    return;
                }
                new CustomCommonDialog.Builder(PanDianActivity.this, false, true, true, Gravity.CENTER);
                // The dialog is seeded with the row's current total as text. On confirm, empty
                // input is ignored; anything else is parsed as a Double and submitted for this
                // row.
                CustomCommonDialog.Builder.changeNumDialog(stocks.get(position).totalnum + "", new AlertCallback() {
                    @Override
                    public void doConfirm(Object... objs) {
                        super.doConfirm(objs);
                        if (!TextUtils.isEmpty((String) objs[0])) {
                            collectChange(position, Double.valueOf((String) objs[0]));
                        }
                    }
                }).show();
            }


            @Override
            public void onItemPrint(View view, int position) {
                // Confirmation is asked only when the list has rows. On confirm, a toast appears
                // only when showScanButton is true.
                if (!stocks.isEmpty()) {
                    new CustomCommonDialog.Builder(PanDianActivity.this, false, true, true, Gravity.CENTER);
                    CustomCommonDialog.Builder.hintwithButtonDialog("打印物料标签？", new AlertCallback() {
                        @Override
                        public void doConfirm() {
                            super.doConfirm();
                            if (App.getInstance().showScanButton()) {
                                ToastUtil.showToast(PanDianActivity.this, "可定制开发使用蓝牙打印机");
                            }
                        }
                    }).show();
                }

            }
        });
        rcv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv.setAdapter(stockListAdapter);
        // Load-more stays off until a reply reports that more pages remain.
        iniSmartRefreshLayout();
        // The first load starts at page 1 without opening the count dialog.
        updateData(false);


    }

    PrintSettingBean bean;

    @Override
    @Subscribe
    public void onEvent(EventBusBean event) {
        // Non-empty content becomes the new keyword, with the cursor moved to its end. The reload
        // runs with auto set, so the count dialog opens for the first row; empty content is
        // ignored.
        if (!TextUtils.isEmpty(event.getContent())) {
            etKeyword.setText(event.getContent());
            etKeyword.setSelection(event.getContent().length());
            updateData(true);
        }
    }

    /**
     * Sends the count for the row at position as a CollectEntity. num carries the change and
     * totalnum the new total; for example, a row with total 8 counted as 5 sends num -3 and
     * totalnum 5. The row is read from stocks, so position must still be valid here.
     */
    private void collectChange(final int position, final Double num) {
        CollectEntity entity = new CollectEntity();
        entity.bomid = stocks.get(position).bomid;
        entity.kid = stocks.get(position).id;
        entity.num = num - stocks.get(position).totalnum;
        entity.totalnum = num;
        entity.tag = 0;
        showProgressDialog("提交中...");
        RetrofitUtil.getInstance().create(NetApi.class)
                .addCollect(entity)
                .enqueue(new NetCallback<Result>() {
                    @Override
                    public void onSuccess(Result bean) {
                        // The server message is shown whether or not the result is a success.
                        ToastUtil.showToast(PanDianActivity.this, bean.getMsg());
                        hideProgressDialog();
                        // Printing runs when no settings are cached or PANLABEL is set. When
                        // showScanButton is true, only a toast is shown in its place, and the list
                        // is still refreshed below.
                        if (PanDianActivity.this.bean == null || PanDianActivity.this.bean.PANLABEL) {
                            if (App.getInstance().showScanButton()) {
                                ToastUtil.showToast(context, "可定制开发使用蓝牙打印机");
                            } else {
                                try {
                                    // Prints using the row's name and the new count. Any exception
                                    // is shown as a toast instead of reaching the callback.
                                    printPdBq(stocks.get(position).bname, num);
                                } catch (Exception e) {
                                    ToastUtil.showToast(context, e.toString());
                                }
                            }

                        }
                        // Reloads only on success so the list shows the new total. A failed result
                        // keeps the current rows.
                        if (bean.isSuccess()) {
                            // 刷新
                            updateData(false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        hideProgressDialog();
                        ToastUtil.showToast(PanDianActivity.this, msg);
                    }
                });
    }

    private void iniSmartRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // With no network, the refresh animation is stopped here at once because no
                // request callback will stop it. Otherwise the reload's callback does.
                if (!EnvironmentUtil.isNetConnect(PanDianActivity.this)) {
                    ToastUtil.showToast(PanDianActivity.this, "暂无网络");
                    refreshlayout.finishRefresh();
                } else {
                    // 刷新数据
                    updateData(false);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the page held in page, which the last successful reply already
                // advanced.
                reqNetData(false);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void updateData(boolean auto) {
        // 网络请求
        page = 1;
        // page was just set to 1, so reqNetData replaces the list instead of appending. auto is
        // passed through to decide whether the count dialog opens after the reply.
        reqNetData(auto);

    }

    /**
     * 拉取数据，刷新页面
     */
    private void reqNetData(boolean auto) {
        showProgressDialog("查询中....");
        // The page number is captured when the request is sent, and the keyword is read from
        // etKeyword at the same moment.
        final int reqPage = page;
        RetrofitUtil.getInstance().create(NetApi.class)
                .getListWithBom(page, pageSize, etKeyword.getText().toString())
                .enqueue(new NetCallback<Result<List<StorageWithBom>>>() {
                    @Override
                    public void onSuccess(Result<List<StorageWithBom>> result) {
                        hideProgressDialog();
                        // Both spinners are stopped on every reply, even a stale one, since either
                        // gesture may have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An answer for another page than the one now wanted is from a request
                        // that a reload has replaced.
                        if (reqPage != page) {
                            // For example, if page 2 was requested and updateData set page back to
                            // 1 before it answered, the page-2 reply is dropped here.
                            return;
                        }
                        if (result.isSuccess()) {
                            // Page 1 replaces the rows; later pages append.
                            if (page == 1) {
                                stocks.clear();
                            }
                            stocks.addAll(result.getData());
                            stockListAdapter.setDatas(stocks);
                            page++;
                        }
                        // In auto mode, the count dialog opens for the first row of the list,
                        // submitting through collectChange with position 0.
                        if (auto && stocks.size() > 0) {
                            new CustomCommonDialog.Builder(PanDianActivity.this, false, true, true, Gravity.CENTER);
                            CustomCommonDialog.Builder.changeNumDialog(stocks.get(0).totalnum + "", new AlertCallback() {
                                @Override
                                public void doConfirm(Object... objs) {
                                    super.doConfirm(objs);
                                    if (!TextUtils.isEmpty((String) objs[0])) {
                                        collectChange(0, Double.valueOf((String) objs[0]));

                                    }
                                }
                            }).show();
                        }
                        // Load-more is turned on only while the reply says more pages remain.
                        refreshLayout.setEnableLoadMore(!result.isFinish());

                        //更新数据
                        refDataView();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // The list is left as it is; only the spinners stop and the empty view is
                        // rechecked.
                        hideProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // 更新数据
                        refDataView();
                    }
                });
    }

    /**
     * 更新数据
     */
    public void refDataView() {
        // 数据是否为空
        if (stocks.isEmpty()) {
            // The empty view takes the list's place when stocks has no rows.
            llNodata.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.rlBack, R.id.tvSearch, R.id.scanView, R.id.ivClear})
    public void onClick(View view) {
        // The keyboard is closed before any click is handled.
        closeKeybord(null);
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivClear:
                // Clearing the field before reloading means the next request sends an empty
                // keyword.
                etKeyword.setText("");
                updateData(false);
                break;
            case R.id.tvSearch: // 搜索查询
                updateData(false);
                break;
            case R.id.scanView://扫描
                requestScan();
                break;

        }

    }
}
