/*
 * A singleton front for the built-in printer's PrinterManager. Every print method fetches the one
 * lazily created manager and forwards to it, so init should run before text, QR or barcode output.
 */
package com.cz.warehouse.util;

import com.cz.warehouse.activity.BaseActivity;
import com.rsk.printerlibrary.PrinterManager;

/**
 * 内置热敏打印机的封装, 所有标签都经过同一个 PrinterManager.
 */
public class PrinterUtils {

    private static PrinterUtils instance;
    /**
     * Static and created on first use under the class lock, so every PrinterUtils call shares one
     * manager.
     */
    private static PrinterManager manager;

    private PrinterUtils() {
    }

    public static synchronized PrinterUtils getInstance() {
        if (instance == null) {
            instance = new PrinterUtils();
        }
        return instance;
    }

    public static synchronized PrinterManager getManager() {
        if (manager == null) {
            manager = new PrinterManager();
        }
        return manager;
    }

    //准备打印机
    public void init() {
        getManager().PrintInit();
    }

    // size 1 标题行(大字加粗), 0 正文
    public void printText(String text, int size) {
        getManager().PrintText(text, size);
    }

    public void printQrCode(String code) {
        getManager().PrintQrCode(code);
    }

    //一维码 CODE128
    public void printBarCode(String code) {
        // The barcode type code comes from BaseActivity's enum, so every label uses CODE128.
        getManager().PrintBarCode(BaseActivity.BARCODE_1D_TYPE.CODE128.Get(), code);
    }
}
