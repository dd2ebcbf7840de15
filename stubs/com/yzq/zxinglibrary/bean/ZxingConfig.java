// Stand-in for the camera QR/barcode scanner library (com.yzq.zxinglibrary): the scan screen's settings.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Setters only: the values are stored but nothing reads them, whereas the library's scan screen
 * applies them.
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep = true;
    private boolean showbottomLayout = true;
    private boolean decodeBarCode = true;
    private int reactColor;
    private int frameLineColor;
    private int scanLineColor;
    private boolean fullScreenScan = true;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
