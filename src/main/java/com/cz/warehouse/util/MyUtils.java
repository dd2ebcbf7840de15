/*
 * Shows a short toast through ToastUtil.
 */
package com.cz.warehouse.util;

import android.content.Context;

public class MyUtils {

    public static void shortToastMsg(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }
}
