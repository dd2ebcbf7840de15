/*
 * Serializable material record joined with a location (`kid`, `kcode`, `knanme`) and a running
 * `totalnum`. Only the no-argument constructor exists, so every field starts null, false or 0.0
 * and is assigned directly.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

public class CollectPdaEntity implements Serializable {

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
    public String kid;
    /**
     * Shown as the first column of an `OutSbPopAdapter` row.
     */
    public String kcode;
    public String knanme;
    public double totalnum;
    public String averageV;
    public String synV;
    public String minV;
    public String maxV;
    public String cycle;
    /**
     * Shown as text in an adapter row as it stands, with no formatting.
     */
    public String updateTime;

    public CollectPdaEntity(){

    }
}
