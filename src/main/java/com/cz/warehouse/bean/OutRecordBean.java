/*
 * LitePal-persisted log entry that ties a material to a code, with a name, a timestamp, a quantity
 * and three spare columns. Rows are written and read through the `LitePalSupport` base class, and
 * each field maps to a column.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class OutRecordBean extends LitePalSupport implements Serializable {
    /**
     * LitePal assigns this row id on save.
     */
    public int id;
    /**
     * `sbCode` and `bomCode` are both NOT NULL columns. A row missing either one cannot be saved.
     */
    @Column(nullable = false)
    private String sbCode;
    private String spare1;
    private String spare2;
    private String spare3;
    @Column(nullable = false)
    private String bomCode;
    private String bomName;
    /**
     * A `long` whose unit is fixed by whatever the callers pass in. This class does no conversion.
     */
    private long timestamp;
    /**
     * The quantity is kept as text, so any numeric comparison or sum needs parsing first.
     */
    private String num;

    public OutRecordBean() {

    }

    public OutRecordBean(String sbCode, String bomCode, String bomName, long timestamp, String num) {
        this.sbCode = sbCode;
        this.bomCode = bomCode;
        this.bomName = bomName;
        this.timestamp = timestamp;
        this.num = num;
    }

    /**
     * The single extra argument is stored in `spare1`. `spare2` and `spare3` stay null.
     */
    public OutRecordBean(String sbCode, String bomCode, String bomName, long timestamp, String num, String spare) {
        this.sbCode = sbCode;
        this.bomCode = bomCode;
        this.bomName = bomName;
        this.timestamp = timestamp;
        this.num = num;
        this.spare1 = spare;
    }


    public String getSbCode() {
        return sbCode;
    }

    public void setSbCode(String sbCode) {
        this.sbCode = sbCode;
    }


    public String getBomCode() {
        return bomCode;
    }

    public void setBomCode(String bomCode) {
        this.bomCode = bomCode;
    }

    public String getBomName() {
        return bomName;
    }

    public void setBomName(String bomName) {
        this.bomName = bomName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }
}
