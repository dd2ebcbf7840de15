/*
 * Serializable file record that also serves as a picker entry. Its label is the formatted
 * `updateDate` followed by `filename`. The three constructors fill growing subsets of fields.
 */
package com.cz.warehouse.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.cz.warehouse.util.TimeUtil;

import java.io.Serializable;

public class InSbEntity implements Serializable, IPickerViewData {
    public String userid;
    public String fileid;
    public String filename;
    public String bomCode;
    public String xyl;//1
    public String fz;//2
    public String minbag;//3
    public String tag;//4
    public String sp1;
    public String sp2;
    public String sp3;
    public String updateTime;
    public String updateDate;

    /**
     * Sets only `updateTime`, not `updateDate`. An object built this way therefore cannot produce
     * a picker label.
     */
    public InSbEntity(String userid, String fileid, String filename, String updateTime) {
        this.userid = userid;
        this.fileid = fileid;
        this.filename = filename;
        this.updateTime = updateTime;
    }

    /**
     * Leaves `updateTime`, `updateDate` and the three `sp` fields null.
     */
    public InSbEntity(String userid, String fileid, String filename, String bomCode, String xyl, String fz, String minbag, String tag) {
        this.userid = userid;
        this.fileid = fileid;
        this.filename = filename;
        this.bomCode = bomCode;
        this.xyl = xyl;
        this.fz = fz;
        this.minbag = minbag;
        this.tag = tag;
    }

    public InSbEntity(String userid, String fileid, String filename, String bomCode, String xyl, String fz, String minbag, String tag, String sp1, String sp2, String sp3, String updateTime, String updateDate) {
        this.userid = userid;
        this.fileid = fileid;
        this.filename = filename;
        this.bomCode = bomCode;
        this.xyl = xyl;
        this.fz = fz;
        this.minbag = minbag;
        this.tag = tag;
        this.sp1 = sp1;
        this.sp2 = sp2;
        this.sp3 = sp3;
        this.updateTime = updateTime;
        this.updateDate = updateDate;
    }


    /**
     * `updateDate` is parsed as whole seconds and multiplied by 1000 to get milliseconds for
     * `TimeUtil`. For example, "60" becomes 60000. `Long.parseLong` throws on a null or
     * non-numeric value, so the label only works for objects built with the 13-argument
     * constructor or given an `updateDate` afterwards.
     */
    @Override
    public String getPickerViewText() {
        return TimeUtil.formatTime(Long.parseLong(updateDate) * 1000) + filename;
    }
}
