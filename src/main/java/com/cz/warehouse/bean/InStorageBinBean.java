/*
 * LitePal-persisted rule row keyed by a material code. Its four rule values (`xyl`, `fz`,
 * `minbag`, `tag`) and three spares are stored as strings. LitePal maps the fields to table
 * columns and supplies the save, update and delete operations through `LitePalSupport`.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 入库规则仓库出库方式
 */
public class InStorageBinBean extends LitePalSupport implements Serializable {
    /**
     * LitePal fills this in as the row id once the row is saved. It is public, unlike the other
     * fields.
     */
    public int id;
    /**
     * Declares the column NOT NULL, so saving a row with a null `bomCode` fails at the database.
     */
    @Column(nullable = false)
    private String bomCode;
    private String xyl;//1
    private String fz;//2
    private String minbag;//3
    private String tag;//4
    private String spare1;
    private String spare2;
    private String spare3;

    /**
     * LitePal needs a no-argument constructor to build objects when reading rows.
     */
    public InStorageBinBean() {
    }

    /**
     * The spare fields stay null.
     */
    public InStorageBinBean(String bomCode, String xyl, String fz, String minbag, String tag) {
        this.bomCode = bomCode;
        this.xyl = xyl;
        this.fz = fz;
        this.minbag = minbag;
        this.tag = tag;
    }

    public String getBomCode() {
        return bomCode;
    }

    public void setBomCode(String bomCode) {
        this.bomCode = bomCode;
    }

    public String getXyl() {
        return xyl;
    }

    public void setXyl(String xyl) {
        this.xyl = xyl;
    }

    public String getFz() {
        return fz;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    public String getMinbag() {
        return minbag;
    }

    public void setMinbag(String minbag) {
        this.minbag = minbag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
