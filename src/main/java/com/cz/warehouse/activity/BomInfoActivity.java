/*
 * Screen that shows, creates or edits one material record. The launching intent supplies a
 * serialized BOMEntity under "data" and a mode under "type": 0 creates, 1 edits with code and name
 * locked, and 2 is read-only with the save button hidden. onCreate binds views and reads these
 * extras, then initView fills the form and sets which fields can be edited. Tapping save checks
 * that code and name are filled, then addBom or updateBom sends the entity through NetApi and
 * closes the screen once the server reports success.
 */
package com.cz.warehouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.UserEntity;
import com.cz.warehouse.net.NetApi;
import com.cz.warehouse.net.Result;
import com.cz.warehouse.net.RetrofitUtil;
import com.cz.warehouse.net.retorfit.NetCallback;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.util.ToastUtil;
import com.yanzhenjie.sofia.Sofia;

public class BomInfoActivity extends BaseActivity {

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
    @BindView(R.id.etParCode)
    EditText etParCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etHelpCode)
    EditText etHelpCode;
    @BindView(R.id.etSku)
    EditText etSku;
    @BindView(R.id.etXh)
    EditText etXh;
    @BindView(R.id.etSp1)
    EditText etSp1;
    @BindView(R.id.etSp2)
    EditText etSp2;

    @BindView(R.id.etGys)
    EditText etGys;
    @BindView(R.id.etCk)
    EditText etCk;
    @BindView(R.id.etMinV)
    EditText etMinV;
    @BindView(R.id.etMaxV)
    EditText etMaxV;
    @BindView(R.id.etRecove)
    EditText etRecove;
    @BindView(R.id.etSp3)
    EditText etSp3;

    @BindView(R.id.etHsbl)
    EditText etHsbl;
    @BindView(R.id.etHssl)
    EditText etHssl;

    private Context context;
    ACache aCache;
    UserEntity userEntity;
    /**
     * Comes from the intent in edit and read modes; addBom replaces it with a new entity, while
     * updateBom writes into it and sends the same object.
     */
    BOMEntity bomBean;
    /**
     * Defaults to 0 when the extra is missing, so a launch without "type" opens in create mode.
     */
    private int type;//传进来的类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_bominfo);
        ButterKnife.bind(this);

        context = this;
        //透明状态栏
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarDarkFont()
                .statusBarBackgroundAlpha(0)
                .invasionNavigationBar();

        rlBack.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("物料维护");

        aCache = ACache.get(this);
        //获取用户信息
        userEntity = (UserEntity) aCache.getAsObject(Constant.USERINFO);
        // If reading "data" throws, the exception is swallowed before type is read, so bomBean
        // stays null and type stays 0.
        try {
            bomBean = (BOMEntity) getIntent().getSerializableExtra("data");
            type = getIntent().getIntExtra("type",0);
        } catch (Exception e) { }
        initView();

    }

    private void initView() {
        // Save is shown for every type except 2, so a type such as 3 shows save even though its
        // fields are read-only.
        if(type != 2){
            rlRight.setVisibility(View.VISIBLE);
            tvRight.setText("保存");
        } else {
            rlRight.setVisibility(View.GONE);
        }
        // Non-string values are turned into text with +""; for example an hsbl of 1.5 shows as
        // "1.5".
        if(bomBean!=null){
            etCode.setText(bomBean.code);
            etXh.setText(bomBean.xh);
            etName.setText(bomBean.name);
            etSp1.setText(bomBean.spare1);
            etSp2.setText(bomBean.spare2);
            etSp3.setText(bomBean.spare3);
            etGys.setText(bomBean.gys);
            etRecove.setText(bomBean.reducedUnit+"");
            etSku.setText(bomBean.sku);
            etHelpCode.setText(bomBean.helpCode);
            etCk.setText(bomBean.ck);
            etMinV.setText(bomBean.minV+"");
            etMaxV.setText(bomBean.maxV+"");

            etHsbl.setText(bomBean.hsbl+"");
            etHssl.setText(bomBean.hsnum+"");
        }
        // Type 1 locks only code and name, so the other fields stay editable; the else branch
        // covers 2 and any other value and disables every field. etParCode is changed by no
        // branch.
        if(type==0){ //新增
            etCode.setEnabled(true);
            etName.setEnabled(true);
        } else if(type==1){ //修改，编码和全名不可改
            etCode.setEnabled(false);
            etName.setEnabled(false);
        }else { //只读
            etCode.setEnabled(false);
            etXh.setEnabled(false);
            etName.setEnabled(false);
            etSp1.setEnabled(false);
            etSp2.setEnabled(false);
            etSp3.setEnabled(false);
            etGys.setEnabled(false);
            etRecove.setEnabled(false);
            etSku.setEnabled(false);
            etHelpCode.setEnabled(false);
            etCk.setEnabled(false);
            etMinV.setEnabled(false);
            etMaxV.setEnabled(false);
            etHsbl.setEnabled(false);
            etHssl.setEnabled(false);
        }
    }

    @OnClick({R.id.rlBack, R.id.rlRight})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlBack: //返回
                closeKeybord(null);//隐藏虚拟键盘
                finish();
                break;
            case R.id.rlRight: //保存
                closeKeybord(null);//隐藏虚拟键盘
                // Code is checked before name, so only the first missing one is reported;
                // TextUtils.isEmpty treats "  " as filled, so whitespace-only input passes.
                if(TextUtils.isEmpty(etCode.getText().toString())){
                    ToastUtil.showToast(this,"编码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(etName.getText().toString())){
                    ToastUtil.showToast(this,"全名不能为空");
                    return;
                }
                // Any type other than 0 goes to updateBom.
                if(type == 0){ //新增
                    addBom();
                } else { //修改
                    updateBom();
                }
                break;
        }
    }

    /**
     * 修改信息
     */
    private void updateBom() {
        // Form values are copied onto the entity that arrived in the intent, so any other fields
        // it carries keep their original values when it is sent.
        bomBean.code = etCode.getText().toString();
        bomBean.name = etName.getText().toString();
        bomBean.helpCode = etHelpCode.getText().toString();
        bomBean.sku = etSku.getText().toString();
        bomBean.xh = etXh.getText().toString();
        bomBean.spare1 = etSp1.getText().toString();
        bomBean.spare2 = etSp2.getText().toString();
        bomBean.spare3 = etSp3.getText().toString();
        bomBean.minV = etMinV.getText().toString();
        bomBean.maxV = etMaxV.getText().toString();
        bomBean.gys = etGys.getText().toString();
        bomBean.ck = etCk.getText().toString();
        // A parse failure, such as an empty field or "abc", leaves the earlier value in place
        // rather than zero; a loaded 2.0 with the field cleared is still sent as 2.0.
        try {
            bomBean.hsbl = Double.valueOf(etHsbl.getText().toString());
        } catch (Exception e) {
        }
        try {
            bomBean.hsnum = Double.valueOf(etHssl.getText().toString());
        } catch (Exception e) {
        }
        bomBean.reducedUnit = etRecove.getText().toString();
        // The request is queued asynchronously; the server message is always shown, but the screen
        // closes only on success so the user can correct the form and retry.
        RetrofitUtil.getInstance().create(NetApi.class).updateBom(bomBean)
                .enqueue(new NetCallback<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        ToastUtil.showToast(BomInfoActivity.this,result.getMsg());
                        if(result.isSuccess()){
                            BomInfoActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(String errorStr) {
                        // The base handler runs first, then the error text is shown to the user.
                        super.onError(errorStr);
                        ToastUtil.showToast(BomInfoActivity.this,errorStr);
                    }
                });
    }

    /**
     * 添加信息
     */
    private void addBom() {
        // Unlike updateBom, unparseable conversion fields fall back to 0; an empty field is sent
        // as 0.
        double hsbl=0;
        double hssl=0;
        try {
            hsbl = Double.valueOf(etHsbl.getText().toString());
        } catch (Exception e) {
        }
        try {
            hssl = Double.valueOf(etHssl.getText().toString());
        } catch (Exception e) {
        }
        // Arguments must follow BOMEntity's parameter order (code, name, helpCode, sku, xh, gys,
        // ck, reducedUnit, spare1 to spare3, minV, maxV, hsbl, hssl); most are Strings, so a swap
        // would compile and silently misplace values.
        bomBean = new BOMEntity(etCode.getText().toString(),etName.getText().toString(),etHelpCode.getText().toString(),etSku.getText().toString()
                ,etXh.getText().toString(),etGys.getText().toString(),etCk.getText().toString(),etRecove.getText().toString(),etSp1.getText().toString()
                ,etSp2.getText().toString(),etSp3.getText().toString(),etMinV.getText().toString(),etMaxV.getText().toString(),hsbl,hssl
                );
        // bomBean already holds the new entity here, so after a failed add the field refers to
        // what was submitted.
        RetrofitUtil.getInstance().create(NetApi.class).addBom(bomBean)
                .enqueue(new NetCallback<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        ToastUtil.showToast(BomInfoActivity.this,result.getMsg());
                        if(result.isSuccess()){
                            BomInfoActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(String errorStr) {
                        super.onError(errorStr);
                        ToastUtil.showToast(BomInfoActivity.this,errorStr);
                    }
                });
    }
}
