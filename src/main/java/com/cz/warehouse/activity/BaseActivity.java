/*
 * Supplies the screens of a warehouse app with shared behaviour: a portrait lock, a hidden
 * keyboard on entry, EventBus registration for the activity's lifetime, a reusable loading dialog,
 * runtime permission requests through ResultHelper, a device identifier, Apache POI cell reading
 * and label printing. A scan started by requestScan comes back through onActivityResult and is
 * rebroadcast as an EventBusBean, which subclasses receive by overriding onEvent. Each print
 * method shows a progress dialog, sends PrinterUtils a sequence that opens with OpenBlackSearch
 * and closes with PrintBlackSearch, then hides the dialog. Label layouts read a PrintSettingBean
 * from ACache, and a missing setting means a barcode plus every optional field.
 */
package com.cz.warehouse.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cz.warehouse.Constant;
import com.cz.warehouse.R;
import com.cz.warehouse.bean.AlertCallback;
import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.CollectPdaEntity;
import com.cz.warehouse.bean.EventBusBean;
import com.cz.warehouse.bean.PrintSettingBean;
import com.cz.warehouse.bean.StorageEntity;
import com.cz.warehouse.blueprintmodule.bt.BtUtil;
import com.cz.warehouse.util.ACache;
import com.cz.warehouse.util.FormatPrintUtils;
import com.cz.warehouse.util.MyUtils;
import com.cz.warehouse.util.PrinterUtils;
import com.cz.warehouse.util.TimeUtil;
import com.cz.warehouse.view.LoadingDialog;
import com.leo.result.helper.ResultHelper;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


/**
 * Subclasses that override onCreate or onDestroy must call super, so that the EventBus
 * registration made here is always matched by its removal.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "lxl";
    /**
     * startActivityForResult gets this code in requestScan, and onActivityResult matches on it; it
     * must stay distinct from REQUEST_ENABLE_BT.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Created lazily by showProgressDialog and set to null by hideProgressDialog after a dismiss,
     * so a show that follows a hide builds a new dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is fixed for every screen by default; a subclass can call setLandscape(true)
        // after super.onCreate to change it.
        setLandscape(false);//锁定屏幕
        getWindow().setSoftInputMode( //进入页面时隐藏键盘
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe
    public void onEvent(EventBusBean msg) {

    }

    public void showProgressDialog(String showMessage, boolean canceledOnTouchOutside) {
        // A dialog cannot be shown on the window of a destroyed activity, so the call is dropped
        // silently.
        if (isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(showMessage);
        loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        loadingDialog.show();
    }

    public void hideProgressDialog() {
        // Only a showing dialog is dismissed and released; a created but hidden one is kept and
        // reused by the next show.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }


    /**
     * The single-argument overloads default to a dialog that closes on an outside touch, and to an
     * empty message respectively.
     */
    public void showProgressDialog(String showMessage) {

        showProgressDialog(showMessage,true);
    }

    public void showProgressDialog(boolean canceledOnTouchOutside){
        showProgressDialog("",canceledOnTouchOutside);
    }


    /**
     * Returns the first non-empty value of three: the identifier from TelephonyManager slot 2,
     * then the ro.serialno property, then Settings.Secure.ANDROID_ID.
     */
    public String getDeviceSN(){

        String meid = "";
        TelephonyManager telephonyManager = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);

        try {
            // getDeviceId(int) is looked up by reflection; slots 0 and 1 are only logged, and slot
            // 2 becomes the result. Any exception on this path, including a permission failure
            // wrapped by invoke, leaves meid as "" so the fallbacks run.
            Method method = telephonyManager.getClass().getMethod("getDeviceId", int.class);
            Log.w(TAG,"imei1 "+telephonyManager.getDeviceId());
            Log.w(TAG,"imei2 "+method.invoke(telephonyManager,1));

            meid = (String) method.invoke(telephonyManager,2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w(TAG,"meid "+meid);
        // 取不到设备号时依次退回到序列号和ANDROID_ID
        if(TextUtils.isEmpty(meid)){
            meid = getSerialNumber();
            if(TextUtils.isEmpty(meid)){
                meid=Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        Log.w(TAG,"meid "+meid);
        return meid;

    }


    /**
     * Reads the hidden android.os.SystemProperties.get(String) by reflection; on any exception the
     * result is null, which getDeviceSN treats as empty.
     */
    public static String getSerialNumber() {
        String serialNumber = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serialNumber = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNumber;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(BaseActivity.TAG, this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        //有输入框 关闭键盘再关闭页面
        closeKeybord(null);

        super.onDestroy();

    }


    /**
     * Each constant holds the int given to its constructor, and Get returns it unchanged.
     */
    public enum BARCODE_1D_TYPE {
        UPCA(0x41), //UPCA.
        UPCE(0x42), //UPCE.
        EAN13(0x43), //EAN13.
        EAN8(0x44), //EAN8.
        CODE39(0x45), //CODE39.
        ITF25(0x46), //ITF25.
        CODE93(0x48), //CODE93.
        CODE128(0x49) //CODE128.
        ;

        private int iSet;

        private BARCODE_1D_TYPE(int iValue) {
            this.iSet = iValue;
        }

        public int Get() {
            return this.iSet;
        }
    }

    /**
     * Takes effect through setRequestedOrientation, so it can be called at any point in the
     * lifecycle.
     */
    public void setLandscape(boolean landscape) {
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }



    /**
     * Only REQUEST_CODE_SCAN with RESULT_OK and non-empty "codedContent" text is acted on;
     * cancelled scans, a null intent and empty content are all ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("lxl", ">>>>>>>>>>");
        //处理扫描结果（通过EventBus分发）
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }

                    // The post goes to every registered subscriber of EventBusBean, so each live
                    // BaseActivity gets the scan, not just the one that started it.
                    EventBus.getDefault().post(new EventBusBean(content));
                }
            }
        }
    }

    /**
     * CAMERA and READ_EXTERNAL_STORAGE must both be granted before the scanner opens; on refusal
     * only a toast is shown.
     */
    public void requestScan(){
        ResultHelper.with(this)
                .requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, isGrant -> {
                    if (isGrant) {
                        Intent intent = new Intent(this, CaptureActivity.class);
                /*
                ZxingConfig是配置类
                 */
                        ZxingConfig config = new ZxingConfig();

                        config.setPlayBeep(true);//是否播放扫描声音

                        config.setShowbottomLayout(false);

                        config.setDecodeBarCode(true);//扫描条形码


                        // Colours are passed as resource ids, not resolved colour values.
                        config.setReactColor(R.color.colorMain);
                        config.setFrameLineColor(R.color.cf4);
                        config.setScanLineColor(R.color.colorMain);

                        config.setFullScreenScan(false);

                        intent.putExtra(Constant.INTENT_ZXING_CONFIG, config);

                        // REQUEST_CODE_SCAN ties the scanner's result to the handler in
                        // onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    } else {
                        MyUtils.shortToastMsg(this, " 权限受限部分功能无法使用");
                    }
                });
    }


    /**
     * A grant calls doConfirm() and a refusal calls doCancel() after a toast, so the caller always
     * gets exactly one callback per request.
     */
    public void requestPermission(AlertCallback iAlertCallback) {

        ResultHelper.with(this)
                .requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, isGrant -> {
                    if (isGrant) {
                        iAlertCallback.doConfirm();
                    } else {
                        MyUtils.shortToastMsg(this, " 权限受限,无法操作文件");


                        iAlertCallback.doCancel();
                    }
                });


    }

    // 回调结果: 1 蓝牙未开启, 2 没有已配对的打印机, 3 有已配对的打印机, 4 未获得蓝牙权限
    public void requestBlueTooth(AlertCallback iAlertCallback) {

        // The caller is told the state at the moment of the check, so the code can be acted on
        // without waiting for the launched screen.
        ResultHelper.with(this)
                .requestPermissions(new String[]{Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN}, isGrant -> {
                    if (isGrant) {
                        Log.w(TAG, "isgrant");
                        if (!BtUtil.isBluetoothOn()) {
                            Log.w(TAG, "未开启蓝牙");
                            // doConfirm(1) fires right after the enable request starts, before the
                            // user answers, so 1 means Bluetooth was off when checked.
                            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
                            iAlertCallback.doConfirm(1);
                        } else if (BtUtil.getPairedPrinterDevices().isEmpty()) {
                            Log.w(TAG, "么有连接设备");
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            iAlertCallback.doConfirm(2);
                        } else {
                            Log.w(TAG, "有连接设备" + BtUtil.getPairedPrinterDevices().size());
                            iAlertCallback.doConfirm(3);
                        }
                    } else {
                        MyUtils.shortToastMsg(this, "蓝牙权限未获取，将无法打印");
                        iAlertCallback.doConfirm(4);
                    }
                });

    }

    /**
     * Returns "" instead of throwing if the package lookup fails.
     */
    public String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // 读取当前包的版本名
        String versionName;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * True only when the decor view exists, the input method is active and the window has a
     * focused view; without a decor view it returns false without asking the input method.
     */
    public boolean isSoftInputShow() {
        // 判断view是否为空
        if (getWindow().peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.isActive() && getWindow().getCurrentFocus() != null;
        }
        return false;
    }

    /**
     * With a null view the decor view's window token is used, which lets onDestroy close the
     * keyboard without knowing which field has focus.
     */
    public void closeKeybord(View view) {


        if (isSoftInputShow()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (view == null) {
                View decorView = getWindow().peekDecorView();
                if (decorView == null) {
                    return;
                }
                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Formulas are evaluated first, so a formula cell returns its result. Numbers become Java
     * double text (5 gives "5.0"), date-formatted numbers become dd/MM/yy, and blank or error
     * results stay "". A NullPointerException, such as one from a null row, also yields "".
     */
    protected String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        String value = "";
        try {
            Cell cell = row.getCell(c);
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            switch (cellValue.getCellType()) {
                case Cell.CELL_TYPE_BOOLEAN:
                    value = "" + cellValue.getBooleanValue();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    double numericValue = cellValue.getNumberValue();
                    if (HSSFDateUtil.isCellDateFormatted(cell)) {
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
                        value = formatter.format(HSSFDateUtil.getJavaDate(numericValue));
                    } else {
                        value = "" + numericValue;
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    value = "" + cellValue.getStringValue();
                    break;
                default:
            }
        } catch (NullPointerException e) {

        }
        return value;
    }
    /**
     * Returns the cell's number without its decimal part, e.g. 5 for the "5.0" shown for a numeric
     * cell, and 0 for empty or unparseable text.
     */
    protected long getCellAsLong(Row row, int c, FormulaEvaluator formulaEvaluator) {
        // The cast cuts toward zero: "12.7" gives 12 and "-3.9" gives -3. Date text such as
        // "01/02/23" fails to parse and gives 0.
        long value = 0;
        try {
            value = (long) Double.parseDouble(getCellAsString(row,c,formulaEvaluator));
        } catch (Exception e) {
        }
        return value;
    }


    /**
     * Prints an inbound label with a title, the trimmed material name, opnums and today's date
     * from TimeUtil.getNowYMD, then hides the dialog it opened.
     */
    public void printrkBq(BOMEntity b, double old, int opnums) {

        showProgressDialog("打印中...");

        PrinterUtils.getManager().OpenBlackSearch();
        PrinterUtils.getManager().PrintLines(1);
        PrinterUtils.getInstance().printText("入库", 1);
        PrinterUtils.getInstance().printText("物料名称:" + b.name.trim()+"\n", 0);
        PrinterUtils.getInstance().printText("入库数量:" + opnums+"\n", 0);
        PrinterUtils.getInstance().printText("入库时间:" + TimeUtil.getNowYMD()+"\n", 0);
        PrinterUtils.getManager().PrintBlackSearch();
        hideProgressDialog();

    }


    /**
     * Prints an outbound label; the quantity and the remaining stock are shown as doubles.
     */
    public void printOutBq(CollectPdaEntity b,double n){

        showProgressDialog("打印中...");

        PrinterUtils.getManager().OpenBlackSearch();
        PrinterUtils.getManager().PrintLines(1);
        PrinterUtils.getInstance().printText("出库", 1);
        PrinterUtils.getInstance().printText("物料名称:" + b.name.trim()+"\n", 0);
        PrinterUtils.getInstance().printText("出库数量:" + n+"\n", 0);
        // Remaining stock is computed here, not read: with totalnum 50 and n 12 it prints 38.0,
        // and a quantity of 12 prints as 12.0.
        PrinterUtils.getInstance().printText("库存余量:" + (b.totalnum-n)+"\n", 0);
        PrinterUtils.getInstance().printText("出库时间:" + TimeUtil.getNowYMD()+"\n", 0);
        PrinterUtils.getManager().PrintBlackSearch();
        hideProgressDialog();
    }


    /**
     * Prints a location label whose code form and optional text lines follow the cached
     * PrintSettingBean.
     */
    public void printStorageLabel(final StorageEntity storageEntity) {
        // On Android the default charset is UTF-8, where any non-ASCII character takes several
        // bytes. "A1-货" has 4 characters but 6 bytes, so it is rejected, while pure ASCII codes
        // pass.
        if(storageEntity.code.getBytes().length>storageEntity.code.length()){
            Toast.makeText(this,"当前货架号不能生成条形码",Toast.LENGTH_SHORT).show();
            return;
        }
        PrintSettingBean printSetting =(PrintSettingBean) ACache.get(this).getAsObject(Constant.PRINTSETTING);

        showProgressDialog("打印中...");
        PrinterUtils.getManager().OpenBlackSearch();
        PrinterUtils.getManager().PrintLines(1);
        //库位二维码
        if(printSetting!=null&&!printSetting.STORAGELABEL_MODE){
            PrinterUtils.getInstance().printQrCode(storageEntity.code);
        }else{
            PrinterUtils.getInstance().printBarCode(storageEntity.code);
        }


        if(printSetting==null||printSetting.STORAGELABEL_CODE){
            //库位编码
            PrinterUtils.getInstance().printText(storageEntity.code+"\n", 0);
        }




        if(printSetting==null||printSetting.STORAGELABEL_NAME){
            //名称
            PrinterUtils.getInstance().printText(storageEntity.name+"\n", 0);
        }

        PrinterUtils.getManager().PrintBlackSearch();
        hideProgressDialog();

    }

    /**
     * Prints a stocktake label; d is shown as a double, so 7 prints as 7.0.
     */
    public void printPdBq(String s,double d) {
        showProgressDialog("打印中...");

        PrinterUtils.getManager().OpenBlackSearch();
        PrinterUtils.getManager().PrintLines(1);
        PrinterUtils.getInstance().printText("盘点", 1);
        PrinterUtils.getInstance().printText("物料名称:" + s+"\n", 0);
        PrinterUtils.getInstance().printText("库存余量:" + d+"\n", 0);
        PrinterUtils.getInstance().printText("盘点时间:" + TimeUtil.getNowYMD()+"\n", 0);
        PrinterUtils.getManager().PrintBlackSearch();
        hideProgressDialog();
    }


    /**
     * Builds a material label in one of several layouts chosen by BOMLABEL_TEMP, and each optional
     * field is gated by its own flag, where a null setting counts as on.
     */
    public void printBomBq(BOMEntity b){
        if(b.code.getBytes().length>b.code.length()){
            Toast.makeText(this,"当前物料号不能生成条形码",Toast.LENGTH_SHORT).show();
            return;
        }


        showProgressDialog("打印中...");

        PrintSettingBean printSetting =(PrintSettingBean) ACache.get(this).getAsObject(Constant.PRINTSETTING);



        Log.w(TAG,"打印产品标签  "+Build.MODEL);
        PrinterUtils.getManager().OpenBlackSearch();


        //物料二维码
        if(printSetting!=null&&!printSetting.BOMLABEL_MODE){
            PrinterUtils.getInstance().printQrCode(b.code);
        }else{
            PrinterUtils.getInstance().printBarCode(b.code);
        }

        if(printSetting==null||printSetting.BOMLABEL_CODE){
            PrinterUtils.getInstance().printText(b.code, 1);
        }

        String s="";
        String jm = "简名:";
        String pp = "品牌:";
        String cz="材质:";
        String xh = "型号:";
        String gg = "规格:";
        String gys="供应商:";
        String help="助记码:";
        String total="库存总量:";
        String ck="缺省仓:";
        String name="名称:";
        String time = "打印时间:";
        // 未配置或开启时打印字段名
        if(printSetting==null||printSetting.BOMLABEL_KEY){
            s ="";
        }else{
            jm="";
            pp = "";
            cz="";
            xh = "";
            gg = "";
            gys="";
            help="";
            total="";
            ck="";
            name="";
            time="";
        }
        // Without a cached setting, layout 0 is used.
        int labelmode;
        if(printSetting!=null){
             labelmode = printSetting.BOMLABEL_TEMP;
        }else{
            labelmode = 0;
        }
        Log.w(TAG,"样式 "+labelmode);
        switch(labelmode){
            // Layout 0 joins all enabled fields into one string, each ending in ";", and prints it
            // with a single call; values here are not trimmed.
            case 0:
                if(printSetting==null||printSetting.BOMLABEL_NAME){
                    s = s+name+b.name+";";
                }
                if(printSetting==null||printSetting.BOMLABEL_XH){
                    s = s+xh+b.xh+";";
                }

                if(printSetting==null||printSetting.BOMLABEL_SKU){
                    s = s + gg+b.sku+";";
                }
                if(printSetting==null||printSetting.BOMLABEL_SP){
                    s = s+jm+b.spare1+";";
                }
                if(printSetting==null||printSetting.BOMLABEL_SP2){
                    s = s+pp+b.spare2+";";
                }

                if(printSetting==null||printSetting.BOMLABEL_SP3){
                    s = s+cz+b.spare3+";";
                }

                if(printSetting==null||printSetting.BOMLABEL_GYS){
                    s=s+gys+b.gys+";";
                }

                if(printSetting==null||printSetting.BOMLABEL_HELP){
                    s = s+help+b.helpCode+";";
                }
                if(printSetting==null||printSetting.BOMLABEL_CK){
                    s = s+ck+b.ck+";";
                }

                // Total stock and print time are added in every layout, whatever the flags.
                s = s+total+b.total+";";
                s = s+time+ TimeUtil.getNowYMD()+";";


                PrinterUtils.getInstance().printText(s,0);
                break;
            // Layout 1 collects trimmed fields into a list and prints them two to a line.
            case 1:
                List<String> arrayList = new ArrayList<>();
                if(printSetting==null||printSetting.BOMLABEL_NAME){
                    arrayList.add(name+b.name.trim());
                }
                if(printSetting==null||printSetting.BOMLABEL_XH){
                    arrayList.add(xh+b.xh.trim());
                }

                if(printSetting==null||printSetting.BOMLABEL_SKU){
                    arrayList.add(gg+b.sku.trim());
                }
                if(printSetting==null||printSetting.BOMLABEL_SP){
                    arrayList.add(jm+b.spare1.trim());
                }
                if(printSetting==null||printSetting.BOMLABEL_SP2){
                    arrayList.add(pp+b.spare2.trim());
                }

                if(printSetting==null||printSetting.BOMLABEL_SP3){
                    arrayList.add(cz+b.spare3.trim());
                }

                if(printSetting==null||printSetting.BOMLABEL_GYS){
                    arrayList.add(gys+b.gys.trim());
                }

                if(printSetting==null||printSetting.BOMLABEL_HELP){
                    arrayList.add(help+b.helpCode.trim());
                }
                if(printSetting==null||printSetting.BOMLABEL_CK){
                    arrayList.add(ck+b.ck.trim());
                }

                arrayList.add(total+b.total);
                arrayList.add(time+TimeUtil.getNowYMD());


                // 每行打印两项
                for(int i = 0;i<arrayList.size();i+=2){
                    if(i<arrayList.size()-1){
                        s = FormatPrintUtils.formatTwoData(arrayList.get(i),arrayList.get(i+1));
                        PrinterUtils.getInstance().printText(s+"\n", 0);
                    }else{
                        PrinterUtils.getInstance().printText(arrayList.get(i)+"\n", 0);
                    }
                }

                break;
            // Layout 2 prints each enabled trimmed field on its own line, reusing s for each one.
            case 2:
                if(printSetting==null||printSetting.BOMLABEL_NAME){
                    s = name+b.name.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }
                if(printSetting==null||printSetting.BOMLABEL_XH){
                    s = xh+b.xh.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }

                if(printSetting==null||printSetting.BOMLABEL_SKU){
                    s = gg+b.sku.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }
                if(printSetting==null||printSetting.BOMLABEL_SP){
                    s = jm+b.spare1.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }
                if(printSetting==null||printSetting.BOMLABEL_SP2){
                    s = pp+b.spare2.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }

                if(printSetting==null||printSetting.BOMLABEL_SP3){
                    s = cz+b.spare3.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }

                if(printSetting==null||printSetting.BOMLABEL_GYS){
                    s = gys+b.gys.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }

                if(printSetting==null||printSetting.BOMLABEL_HELP){
                    s = help+b.helpCode.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }
                if(printSetting==null||printSetting.BOMLABEL_CK) {
                    s = ck+b.ck.trim()+"\n";
                    PrinterUtils.getInstance().printText(s,0);
                }


                s=total+b.total+"\n";
                PrinterUtils.getInstance().printText(s,0);
                s=time+TimeUtil.getNowYMD()+"\n";
                PrinterUtils.getInstance().printText(s,0);

                break;
            // Layout 3 and any other value add no text, so only the code and its optional code
            // line sit between the open and close calls.
            case 3:

        }


        // The closing call and the dialog hide run for every layout, so the dialog never stays up
        // after a print that completes.
        PrinterUtils.getManager().PrintBlackSearch();
        hideProgressDialog();


    }
}
