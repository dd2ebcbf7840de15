/*
 * Shows a home menu of six entries and logs the device in each time the screen resumes. onResume
 * displays the device serial from getDeviceSN and asks for permissions; on confirmation, login
 * sends that serial to the server and, on success, keeps the returned user, puts its token on App
 * and caches it under USERINFO. The first five entries open their screens only once that user is
 * set, so taps before a successful login do nothing; the last entry always opens the print
 * settings. Tapping the serial copies it to the clipboard.
 */
package com.cz.warehouse.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.warehouse.App;
import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.bean.AlertCallback;
import com.cz.warehouse.bean.UserEntity;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.util.ToastUtil;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private Context context;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Null until a login succeeds; each later successful login replaces it.
     */
    UserEntity userEntity;
    private List<String> mainItems = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    ACache aCache ;
    @BindView(R.id.tvCode)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_main);
        ButterKnife.bind(this);
        Sofia.with(this).invasionStatusBar().statusBarDarkFont().statusBarBackgroundAlpha(0).invasionNavigationBar();
        context = this;
        aCache = ACache.get(this);
        Log.w("lxl",Build.MODEL);
        // The order of these labels must match the position cases in the click listener below,
        // which chooses the screen by index alone.
        mainItems.add("库位");
        mainItems.add("物料");
        mainItems.add("盘点");
        mainItems.add("入库");
        mainItems.add("出库");
        mainItems.add("设置");
        (adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_main) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int positions) {
                List<String> mainItems = getData();
                if (positions < mainItems.size()) {
                    holder.setText(R.id.tv, mainItems.get(positions));
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 4 need a logged-in user; without one the tap is silently ignored.
                switch (position) {
                    case 0:
                        if (userEntity != null) {
                            startActivity(new Intent(MainActivity.this, StorageListActivity.class));
                        }
                        break;
                    case 1:
                        if (userEntity != null) {
                            startActivity(new Intent(MainActivity.this, BomListActivity.class));
                        }
                        break;
                    case 2:
                        if (userEntity != null) {
                            startActivity(new Intent(MainActivity.this, PanDianActivity.class));
                        }
                        break;
                    case 3:
                        if (userEntity != null) {
                            startActivity(new Intent(MainActivity.this, RukuActivity.class));
                        }
                        break;
                    case 4:
                        if (userEntity != null) {
                            startActivity(new Intent(MainActivity.this, ChuKuActivity.class));
                        }
                        break;
                    // Print settings open even before login.
                    case 5:
                        startActivity(new Intent(MainActivity.this, PrintSettingActivity.class));
                        break;
                }
            }
        });
        rcv.setAdapter(adapter);
        adapter.setNewData(mainItems);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The serial is shown again and login repeats on every resume, not only on first launch.
        tvCode.setText(getDeviceSN());
        // Confirming the permission prompt leads to login; cancelling closes the menu.
        requestPermission(new AlertCallback() {

            @Override
            public void doConfirm() {
                super.doConfirm();
                login();
            }

            @Override
            public void doCancel() {
                super.doCancel();
                finish();
            }
        });
    }

    private void login() {
        Log.w("lxl",getDeviceSN());
        // The device serial is the only identifying value sent, together with the constant 1.
        RetrofitUtil.getInstance().create(NetApi.class).login( 1,getDeviceSN()).enqueue(new NetCallback<Result<UserEntity>>() {
            @Override
            public void onSuccess(Result<UserEntity> result) {
                if (result.isSuccess()) {
                    userEntity = result.getData(); 
                    // The token is put on the App instance so it is available beyond this screen,
                    // and the whole user is also written to the cache.
                    App.getInstance().token = userEntity.token;
                    aCache.put(Constant.USERINFO,userEntity);
                } else {
                    // On a rejected login the server's message is shown and any user kept from an
                    // earlier login is left in place.
                    ToastUtil.showToast(MainActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(String errorStr) {
                super.onError(errorStr);
                // Network or parsing errors are shown to the user as text after the base handling.
                ToastUtil.showToast(MainActivity.this, errorStr);

            }
        });
    }

    @OnClick(R.id.tvCode)
    public void onClick() {
        // The text is trimmed before copying, and the toast confirms the copy.
        ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(tvCode.getText().toString().trim());
        Toast.makeText(this, "已经复制", Toast.LENGTH_SHORT).show();

    }
}
