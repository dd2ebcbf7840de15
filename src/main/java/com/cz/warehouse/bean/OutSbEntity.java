/*
 * Serializable line of a file that pairs a material code with a required `num` and an already-done
 * `alreadnum`. It also works as a picker entry labelled with the formatted `updateDate` followed
 * by `filename`.
 */
package com.cz.warehouse.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.cz.warehouse.util.TimeUtil;

import java.io.Serializable;

public class OutSbEntity implements Serializable, IPickerViewData {
    public String userid;
    public String fileid;
    public String filename;
    public String sp1;
    public String sp2;
    public String sp3;
    public String tag;
    public String bomCode;
    public String sku;
    /**
     * `num` and `alreadnum` are both `int` and are set independently. Nothing here keeps
     * `alreadnum` at or below `num`.
     */
    public int num;
    public String bomdesc;
    public String keyway;
    public String updateTime;
    public String updateDate;
    public int alreadnum;

    /**
     * `alreadnum` stays 0, and `tag`, the `sp` fields, `updateTime` and `updateDate` stay null.
     */
    public OutSbEntity(String userid, String fileid, String filename, String bomCode, String sku, int num, String bomdesc, String keyway) {
        this.userid = userid;
        this.fileid = fileid;
        this.filename = filename;
        this.bomCode = bomCode;
        this.sku = sku;
        this.num = num;
        this.bomdesc = bomdesc;
        this.keyway = keyway;
    }

    public OutSbEntity(String userid, String fileid, String filename, String bomCode, String sku, int num, int alreadnum, String bomdesc, String keyway, String tag, String sp1, String sp2, String sp3, String updateTime, String updateDate) {
        this.userid = userid;
        this.fileid = fileid;
        this.filename = filename;
        this.bomCode = bomCode;
        this.sku = sku;
        this.num = num;
        this.alreadnum = alreadnum;
        this.bomdesc = bomdesc;
        this.keyway = keyway;
        this.tag = tag;
        this.sp1 = sp1;
        this.sp2 = sp2;
        this.sp3 = sp3;
        this.updateTime = updateTime;
        this.updateDate = updateDate;

    }

    /**
     * `updateDate` is read as seconds and multiplied by 1000 to get milliseconds, so "60" becomes
     * 60000. It must hold a parseable number, otherwise `Long.parseLong` throws.
     */
    @Override
    public String getPickerViewText() {
        return TimeUtil.formatTime(Long.parseLong(updateDate) * 1000) + filename;
    }
}
