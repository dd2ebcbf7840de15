/*
 * Serializable record of one material entry, with public fields for codes, name, units, spare
 * slots, sync flags and stock thresholds. Each constructor fills a different subset of fields. Any
 * field a constructor does not set stays null, false or 0.0.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

public class BOMEntity implements Serializable {

    public String userid;
    public String id;
    public String code;
    public String name;
    public String helpCode;
    public String sku;
    public String xh;
    public String cd;
    public String baseCode;
    public String gys;
    public String ck;
    public String baseUnit;//基础单位
    public String bagUnit;
    public String reducedUnit;//换算单位
    public String spare1;
    public String spare2;
    public String spare3;
    public boolean isSyn;

    public boolean selected;
    public String synV;
    public String averageV;
    public String minV;
    public String maxV;
    public String cycle;
    public double total;

    /**
     * These two are `double` values set only by the second constructor. Otherwise they stay 0.0.
     */
    public double hsbl;
    public double hsnum;

    /**
     * Fills the identity, descriptive and unit fields. `minV`, `maxV`, `hsbl`, `hsnum` and all the
     * flags keep their defaults.
     */
    public BOMEntity(String userid, String id, String code, String name, String helpCode, String sku, String xh, String cd, String baseCode, String gys, String ck, String baseUnit, String bagUnit, String reducedUnit, String spare1, String spare2, String spare3) {
        this.userid = userid;
        this.id = id;
        this.code = code;
        this.name = name;
        this.helpCode = helpCode;
        this.sku = sku;
        this.xh = xh;
        this.cd = cd;
        this.baseCode = baseCode;
        this.gys = gys;
        this.ck = ck;
        this.baseUnit = baseUnit;
        this.bagUnit = bagUnit;
        this.reducedUnit = reducedUnit;
        this.spare1 = spare1;
        this.spare2 = spare2;
        this.spare3 = spare3;
    }

    /**
     * Leaves `userid`, `id`, `cd`, `baseCode`, `baseUnit` and `bagUnit` null. It is the only
     * constructor that sets `minV`, `maxV` and the two `double` fields.
     */
    public BOMEntity(String code, String name, String helpCode, String sku, String xh, String gys, String ck, String reducedUnit, String spare1, String spare2, String spare3, String minV, String maxV, double hsbl, double hsnum) {
        this.code = code;
        this.name = name;
        this.helpCode = helpCode;
        this.sku = sku;
        this.xh = xh;
        this.gys = gys;
        this.ck = ck;
        this.reducedUnit = reducedUnit;
        this.spare1 = spare1;
        this.spare2 = spare2;
        this.spare3 = spare3;
        this.minV = minV;
        this.maxV = maxV;
        this.hsbl = hsbl;
        this.hsnum = hsnum;
    }

    /**
     * Every field keeps its default, so callers assign fields directly afterwards.
     */
    public BOMEntity() {
    }
}
