// Stand-in for the Sofia status-bar library (com.yanzhenjie.sofia): sets an activity window's status and navigation bars.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Sofia {

    private final Window window;

    private Sofia(Activity activity) {
        window = activity.getWindow();
    }

    public static Sofia with(Activity activity) {
        return new Sofia(activity);
    }

    //内容延伸到状态栏下面
    public Sofia invasionStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        addUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return this;
    }

    //状态栏黑色字体
    public Sofia statusBarDarkFont() {
        addUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return this;
    }

    //状态栏背景透明度 0..255
    public Sofia statusBarBackgroundAlpha(int alpha) {
        int color = window.getStatusBarColor();
        window.setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        return this;
    }

    //内容延伸到导航栏下面
    public Sofia invasionNavigationBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        addUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setNavigationBarColor(Color.TRANSPARENT);
        return this;
    }

    private void addUiFlags(int flags) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}
