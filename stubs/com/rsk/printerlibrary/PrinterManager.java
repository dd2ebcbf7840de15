// Stand-in for the PDA's built-in thermal printer SDK (com.rsk.printerlibrary): no printer here,
// every call writes one readable line to the Android log under the tag "PrinterManager".
package com.rsk.printerlibrary;

import android.util.Log;

public class PrinterManager {

    private static final String TAG = "PrinterManager";

    public void PrintInit() {
        Log.i(TAG, "init");
    }

    // 打印浓度
    public void printConcentration(int value) {
        Log.i(TAG, "concentration " + value);
    }

    // 开启黑标检测, 一张标签开始
    public void OpenBlackSearch() {
        Log.i(TAG, "label start");
    }

    // 走纸 n 行
    public void PrintLines(int lines) {
        Log.i(TAG, "feed " + lines);
    }

    // 走到下一个黑标, 一张标签结束
    public void PrintBlackSearch() {
        Log.i(TAG, "label end");
    }

    // size 1 大字加粗, 0 正文
    public void PrintText(String text, int size) {
        Log.i(TAG, "text[" + size + "]: " + oneLine(text));
    }

    public void PrintQrCode(String data) {
        Log.i(TAG, "qrcode: " + oneLine(data));
    }

    // type 为一维码类型码, 如 0x49 CODE128
    public void PrintBarCode(int type, String data) {
        Log.i(TAG, "barcode[" + type + "]: " + oneLine(data));
    }

    // 去掉末尾换行, 中间的换行写成 \n, 保证一次调用一行日志
    private static String oneLine(String s) {
        return String.valueOf(s).replaceAll("\n+$", "").replace("\n", "\\n");
    }
}
