/*
 * Application object that sets up app-wide services when the process starts: the LitePal database,
 * Bugly crash reporting, a beep player, the barcode scanner and the printer. Scanner results
 * arrive as broadcasts and are re-posted as EventBusBean events on the default EventBus, so
 * screens subscribe to EventBus instead of the scanner. Printer library init runs on a background
 * thread and sets isopen when done, while the PrinterManager is set up on the main thread.
 */
package com.cz.warehouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import com.cz.warehouse.bean.EventBusBean;
import com.cz.warehouse.util.PrinterUtils;
import com.rsk.printerlibrary.PrinterManager;
import com.rsk.scandemon6603.Scanner;
import com.scwang.smartrefresh.header.FunGameBattleCityHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.bugly.Bugly;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.LitePalApplication;

public class App extends LitePalApplication{

    private Bitmap BlackWhiteBitmap;
    /**
     * Read only inside the scanner's onConnected callback, so a value must be set before the
     * connection completes to be applied by this class.
     */
    public static int scanMode;
    static {
        // Runs once when the class loads, before any layout exists, so every SmartRefreshLayout
        // gets this header and footer by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.cffffff,R.color.colorMain);//全局设置主题颜色
                return new FunGameBattleCityHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new BallPulseFooter(context);
            }
        });
    }

    public App() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        Bugly.init(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);
        Log.w("lxl","Build.MODEL  "+ Build.MODEL);
        Log.w("lxl","Build.BRAND  "+Build.BRAND);

        // MediaPlayer.create returns an already prepared player, so it can be started without
        // calling prepare.
        player = MediaPlayer.create(getApplicationContext(), R.raw.beep);

        // connect is asynchronous; the scan mode is applied in the callback so it is set on a
        // connected scanner.
        scanner = Scanner.getInstance();
        // The constructor stored this object in instance, so getInstance here returns the running
        // application.
        scanner.connect(App.getInstance(), new Scanner.ScannerConnection() {
            @Override
            public void onConnected() {
                scanner.setScanMode(scanMode);
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(SCAN_ACTION);
        // Registered on the Application context, so the receiver stays active for the life of the
        // process.
        registerReceiver(scannerRecevier, filter);

        // Keeps printer init off the main thread so onCreate does not wait on it.
        new Thread(()->{
            initP();
        }).start();

        manager = PrinterUtils.getManager(); //打印机
        manager.PrintInit();
        manager.printConcentration(39);

    }


    Scanner scanner;
    /**
     * Reads the barcode from the "data" extra, trims surrounding whitespace and posts it to every
     * EventBus subscriber.
     */
    BroadcastReceiver scannerRecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String barcode = intent.getStringExtra("data");

            EventBus.getDefault().post(new EventBusBean(barcode.trim()));
        }
    };

    void initP(){
        PrinterUtils.getInstance().init();
        // Set only after init returns, so false means init is still running or has not started.
        isopen=true;
    }

    static App instance;
    /**
     * Normally returns the object the system created, because the constructor assigns instance
     * before onCreate runs.
     */
    public static App getInstance(){
        if(instance==null){
            instance = new App();
        }
        return instance;
    }

    /**
     * Only broadcasts with this action reach scannerRecevier.
     */
    private static final String SCAN_ACTION = "com.scanner.result";
    boolean isopen = false;
    private MediaPlayer player;

    public String token = "";

    public PrinterManager manager;



    //是否显示手动扫描按钮
    public boolean showScanButton(){
        // False if the model contains "5501", "5502" or "SPDA"; for example a model "XYZ-5502"
        // gives false, "XYZ-7000" gives true.
        return !Build.MODEL.contains("5501") && !Build.MODEL.contains("5502") && !Build.MODEL.contains("SPDA");
    }

    //设备信息
    public String getDevInfo(){
        // Brand and model are joined with no separator, so brand "A" and model "B1" give "AB1".
        return Build.BRAND+Build.MODEL;
    }

}
