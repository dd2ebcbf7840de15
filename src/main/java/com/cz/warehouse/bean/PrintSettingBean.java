/*
 * Serializable set of label and printing switches, plus one `int` template value. All switches
 * default to false and the template to 0 until assigned.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

public class PrintSettingBean implements Serializable {
    public boolean INLABEL;//入库标签打印
    public boolean OUTLABEL;//出库标签打印
    public boolean PANLABEL;//盘点标签打印
    public boolean KWSCAN;//扫码显示库位

    public boolean BOMLABEL_CODE;
    public boolean BOMLABEL_NAME;
    public boolean BOMLABEL_HELP;
    public boolean BOMLABEL_CK;
    public boolean BOMLABEL_SKU;
    public boolean BOMLABEL_XH;
    public boolean BOMLABEL_GYS;
    public boolean BOMLABEL_MODE;
    public boolean BOMLABEL_SP;
    public boolean BOMLABEL_SP2;
    public boolean BOMLABEL_SP3;
    public boolean BOMLABEL_KEY;//物料对应的仓库出库方式
    /**
     * An `int`, unlike the surrounding flags. It starts at 0 when unset.
     */
    public int BOMLABEL_TEMP;

    public boolean STORAGELABEL_CODE;
    public boolean STORAGELABEL_NAME;
    public boolean STORAGELABEL_MODE;
}
