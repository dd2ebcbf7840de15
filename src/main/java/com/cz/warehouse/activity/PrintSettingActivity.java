/*
 * Shows a settings screen of radio-button groups that control label printing and scanning options.
 * It loads a PrintSettingBean from ACache under Constant.PRINTSETTING and writes it back on save.
 * onCreate binds the views, styles the system bars, sets the toolbar title and the right-hand save
 * action, loads the bean, then calls initView to check one button per group. The bean field is the
 * state shared between initView and onClick: initView reads it and falls back to defaults when it
 * is null, and the save branch of onClick fills it from the checked buttons before caching it and
 * closing the screen.
 */
package com.cz.warehouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.util.ACache;
import com.yanzhenjie.sofia.Sofia;

/**
 * Each option is a pair or triple of RadioButtons, and the bean stores which one is checked. The
 * second button of a pair only shows a stored false value; its own checked state is never read
 * back.
 */
public class PrintSettingActivity extends BaseActivity {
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
    @BindView(R.id.btnKType1)
    RadioButton btnKType1;
    @BindView(R.id.btnKType2)
    RadioButton btnKType2;
    @BindView(R.id.btnKcodeShowY)
    RadioButton btnKcodeShowY;
    @BindView(R.id.btnKcodeShowN)
    RadioButton btnKcodeShowN;
    @BindView(R.id.btnKnameShowY)
    RadioButton btnKnameShowY;
    @BindView(R.id.btnKnameShowN)
    RadioButton btnKnameShowN;
    @BindView(R.id.btnBomModType1)
    RadioButton btnBomModType1;
    @BindView(R.id.btnBomModType2)
    RadioButton btnBomModType2;
    @BindView(R.id.btnBomModType3)
    RadioButton btnBomModType3;
    @BindView(R.id.btnBomBarType1)
    RadioButton btnBomBarType1;
    @BindView(R.id.btnBomBarType2)
    RadioButton btnBomBarType2;
    @BindView(R.id.btnBomKeyShowY)
    RadioButton btnBomKeyShowY;
    @BindView(R.id.btnBomKeyShowN)
    RadioButton btnBomKeyShowN;
    @BindView(R.id.btnBomcodeShowY)
    RadioButton btnBomcodeShowY;
    @BindView(R.id.btnBomcodeShowN)
    RadioButton btnBomcodeShowN;
    @BindView(R.id.btnBomxhShowY)
    RadioButton btnBomxhShowY;
    @BindView(R.id.btnBomxhShowN)
    RadioButton btnBomxhShowN;
    @BindView(R.id.btnBomnameShowY)
    RadioButton btnBomnameShowY;
    @BindView(R.id.btnBomnameShowN)
    RadioButton btnBomnameShowN;
    @BindView(R.id.btnBomspShowY)
    RadioButton btnBomspShowY;
    @BindView(R.id.btnBomspShowN)
    RadioButton btnBomspShowN;
    @BindView(R.id.btnBomgysShowY)
    RadioButton btnBomgysShowY;
    @BindView(R.id.btnBomgysShowN)
    RadioButton btnBomgysShowN;
    @BindView(R.id.btnBomskuShowY)
    RadioButton btnBomskuShowY;
    @BindView(R.id.btnBomskuShowN)
    RadioButton btnBomskuShowN;
    @BindView(R.id.btnBomhelpShowY)
    RadioButton btnBomhelpShowY;
    @BindView(R.id.btnBomhelpShowN)
    RadioButton btnBomhelpShowN;
    @BindView(R.id.btnBomckShowY)
    RadioButton btnBomckShowY;
    @BindView(R.id.btnBomckShowN)
    RadioButton btnBomckShowN;
    @BindView(R.id.btnBomOutType1)
    RadioButton btnBomOutType1;
    @BindView(R.id.btnBomOutType2)
    RadioButton btnBomOutType2;
    @BindView(R.id.btnBomsp2ShowY)
    RadioButton btnBomsp2ShowY;
    @BindView(R.id.btnBomsp2ShowN)
    RadioButton btnBomsp2ShowN;
    @BindView(R.id.btnBomsp3ShowY)
    RadioButton btnBomsp3ShowY;
    @BindView(R.id.btnBomsp3ShowN)
    RadioButton btnBomsp3ShowN;
    @BindView(R.id.btnBomInType1)
    RadioButton btnBomInType1;
    @BindView(R.id.btnBomInType2)
    RadioButton btnBomInType2;
    @BindView(R.id.btnBomPanType1)
    RadioButton btnBomPanType1;
    @BindView(R.id.btnBomPanType2)
    RadioButton btnBomPanType2;
    @BindView(R.id.btnScanK1)
    RadioButton btnScanK1;
    @BindView(R.id.btnScanK2)
    RadioButton btnScanK2;

    /**
     * Settings being edited. It is null until onCreate loads it, and it stays null when the cache
     * lookup yields nothing, which initView treats as all defaults.
     */
    PrintSettingBean bean;
    /**
     * Cache handle opened in onCreate and reused by the save branch of onClick, so onClick relies
     * on onCreate having run first.
     */
    ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printsetting);
        // Binding has to happen before any view field is touched below, because every @BindView
        // field is null until then.
        ButterKnife.bind(this);
        context = this;
        // Lets the content draw under a fully transparent status bar and under the navigation bar,
        // with dark status-bar icons.
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarDarkFont()
                .statusBarBackgroundAlpha(0)
                .invasionNavigationBar();
        rlBack.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("打印设置");
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        aCache = ACache.get(this);
        // The cast assumes that whatever is stored under this key is a PrintSettingBean; a
        // different stored type would throw ClassCastException here.
        bean = (PrintSettingBean) aCache.getAsObject(Constant.PRINTSETTING);
        // Must follow the load so that initView sees the cached bean rather than null.
        initView();
    }

    /**
     * Checks one button per group from bean. For every boolean option, a null bean or a true field
     * selects the first (Y or Type1) button and a false field selects the second. On a first
     * launch with nothing cached, every option therefore shows its first choice.
     */
    private void initView() {
        if (bean == null || bean.STORAGELABEL_MODE) {
            btnKType1.setChecked(true);
        } else {
            btnKType2.setChecked(true);
        }

        if (bean == null || bean.STORAGELABEL_CODE) {
            btnKcodeShowY.setChecked(true);
        } else {
            btnKcodeShowN.setChecked(true);
        }

        if (bean == null || bean.STORAGELABEL_NAME) {
            btnKnameShowY.setChecked(true);
        } else {
            btnKnameShowN.setChecked(true);
        }
        // BOM template index: 0, 1 and 2 select the three template buttons, and with no bean it
        // stays 0. Any other stored value, for example 5, matches no case and leaves the group
        // unchecked. A later save then records 2, because neither of the first two buttons is
        // checked.
        int type = 0;
        if (bean != null) {
            type = bean.BOMLABEL_TEMP;
        }
        switch (type) {
            case 0:
                btnBomModType1.setChecked(true);
                break;
            case 1:
                btnBomModType2.setChecked(true);
                break;
            case 2:
                btnBomModType3.setChecked(true);
                break;
        }

        if (bean == null || bean.BOMLABEL_MODE) {
            btnBomBarType1.setChecked(true);
        } else {
            btnBomBarType2.setChecked(true);
        }


        if (bean == null || bean.BOMLABEL_KEY) {
            btnBomKeyShowY.setChecked(true);
        } else {
            btnBomKeyShowN.setChecked(true);
        }
        if (bean == null || bean.BOMLABEL_CODE) {
            btnBomcodeShowY.setChecked(true);
        } else {
            btnBomcodeShowN.setChecked(true);
        }

        if (bean == null || bean.BOMLABEL_XH) {
            btnBomxhShowY.setChecked(true);
        } else {
            btnBomxhShowN.setChecked(true);
        }

        if (bean == null || bean.BOMLABEL_NAME) {
            btnBomnameShowY.setChecked(true);
        } else {
            btnBomnameShowN.setChecked(true);
        }

        if (bean == null || bean.BOMLABEL_SP) {
            btnBomspShowY.setChecked(true);
        } else {
            btnBomspShowN.setChecked(true);
        }

        if (bean == null || bean.BOMLABEL_SP2) {
            btnBomsp2ShowY.setChecked(true);
        } else {
            btnBomsp2ShowN.setChecked(true);
        }

        if (bean == null || bean.BOMLABEL_SP3) {
            btnBomsp3ShowY.setChecked(true);
        } else {
            btnBomsp3ShowN.setChecked(true);
        }

        if (bean == null || bean.BOMLABEL_GYS) {
            btnBomgysShowY.setChecked(true);
        } else {
            btnBomgysShowN.setChecked(true);
        }


        if (bean == null || bean.BOMLABEL_SKU) {
            btnBomskuShowY.setChecked(true);
        } else {
            btnBomskuShowN.setChecked(true);
        }

        if (bean == null || bean.BOMLABEL_HELP) {
            btnBomhelpShowY.setChecked(true);
        } else {
            btnBomhelpShowN.setChecked(true);
        }


        if (bean == null || bean.BOMLABEL_CK) {
            btnBomckShowY.setChecked(true);
        } else {
            btnBomckShowN.setChecked(true);
        }

        if (bean == null || bean.INLABEL) {
            btnBomInType1.setChecked(true);
        } else {
            btnBomInType2.setChecked(true);
        }
        if (bean == null || bean.OUTLABEL) {
            btnBomOutType1.setChecked(true);
        } else {
            btnBomOutType2.setChecked(true);
        }
        if (bean == null || bean.PANLABEL) {
            btnBomPanType1.setChecked(true);
        } else {
            btnBomPanType2.setChecked(true);
        }
        if (bean == null || bean.KWSCAN) {
            btnScanK1.setChecked(true);
        } else {
            btnScanK2.setChecked(true);
        }

    }


    /**
     * Handles the two toolbar areas. Back closes without saving, so any edits are dropped; the
     * right-hand area saves and then closes.
     */
    @OnClick({R.id.rlBack, R.id.rlRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                this.finish();
                break;
            case R.id.rlRight:
                Log.w("lxl","btnKType1.isChecked()  "+btnKType1.isChecked());
                Log.w("lxl","btnKType2.isChecked()  "+btnKType2.isChecked());
                // Creates a fresh bean when none was cached, so the first save always has an
                // object to fill.
                if (bean == null) {
                    bean = new PrintSettingBean();
                }
                /**
                 * 库位标签设置
                 */
                bean.STORAGELABEL_MODE = btnKType1.isChecked();
                // Each boolean is taken from the first button of its pair, so it is true only when
                // that button is checked.
                bean.STORAGELABEL_CODE = btnKcodeShowY.isChecked();
                bean.STORAGELABEL_NAME = btnKnameShowY.isChecked();

                /**
                 * BOM标签设置
                 */
                bean.BOMLABEL_TEMP = btnBomModType1.isChecked() ? 0 : btnBomModType2.isChecked() ? 1 : 2;
                bean.BOMLABEL_MODE = btnBomBarType1.isChecked();
                bean.BOMLABEL_KEY = btnBomKeyShowY.isChecked();
                bean.BOMLABEL_CODE = btnBomcodeShowY.isChecked();
                bean.BOMLABEL_XH = btnBomxhShowY.isChecked();
                bean.BOMLABEL_NAME = btnBomnameShowY.isChecked();
                bean.BOMLABEL_SP = btnBomspShowY.isChecked();
                bean.BOMLABEL_SP2 = btnBomsp2ShowY.isChecked();
                bean.BOMLABEL_SP3 = btnBomsp3ShowY.isChecked();
                bean.BOMLABEL_GYS = btnBomgysShowY.isChecked();
                bean.BOMLABEL_SKU = btnBomskuShowY.isChecked();
                bean.BOMLABEL_HELP = btnBomhelpShowY.isChecked();
                bean.BOMLABEL_CK = btnBomckShowY.isChecked();
                bean.OUTLABEL = btnBomOutType1.isChecked();
                bean.INLABEL = btnBomInType1.isChecked();
                bean.PANLABEL = btnBomPanType1.isChecked();
                bean.KWSCAN = btnScanK1.isChecked();
                /**
                 * 保存
                 */
                aCache.put(Constant.PRINTSETTING, bean);

                // Closing right after the put means this screen never shows what it just stored;
                // the next open reads it back through onCreate.
                this.finish();
                break;
        }
    }
}
