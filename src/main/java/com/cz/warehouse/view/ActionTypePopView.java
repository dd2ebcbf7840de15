/*
 * Shows a wrap-content popup from R.layout.popwindow__view whose three items, tv1 to tv3, all
 * report to one listener supplied by the caller. The popup closes after any click it receives.
 * When it is dismissed, the host activity's window alpha is set to 1.0f.
 */
package com.cz.warehouse.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cz.warehouse.R;

public class ActionTypePopView extends PopupWindow implements View.OnClickListener {
    /**
     * Receives the clicked view itself, so the caller tells the three items apart by view id.
     */
    private View.OnClickListener mMoreCallBack;

    /**
     * 初始化弹出窗口
     */
    public ActionTypePopView(final Activity activity, View.OnClickListener callBack) {
        this.mMoreCallBack = callBack;
        View contentView = View.inflate(activity, R.layout.popwindow__view, null);
        this.setContentView(contentView); //设置布局文件
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT); //设置外部宽度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT); //设置外部高度

        // Together with the background drawable set below, these two settings let a touch outside
        // the popup dismiss it.
        this.setFocusable(true);//获取焦点
        this.setOutsideTouchable(true);//外部点击后窗口消失
        this.setBackgroundDrawable(new ColorDrawable(50000000));

        // 设置点击事件
        contentView.findViewById(R.id.tv1).setOnClickListener(this);
        contentView.findViewById(R.id.tv2).setOnClickListener(this);
        contentView.findViewById(R.id.tv3).setOnClickListener(this);

        //设置窗口透明度
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);

        // 消失回调
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
            case R.id.tv2:
            case R.id.tv3:
                mMoreCallBack.onClick(v);
                break;
        }
        // Runs for every click this class receives, after the callback, so one tap both reports
        // the item and closes the popup.
        dismiss();

    }

}
