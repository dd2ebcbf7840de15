/*
 * Serializable record that joins a location with a material and its quantities. All fields are
 * assigned directly.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

public class StorageWithBom implements Serializable {

    public String bomid;
    public String code;
    public String name;
    public String bcode;
    public String xh;
    public String bname;
    public String helpCode;
    public double totalnum;
    public double num;
    public String id;
    public String userid;
    public int tag;

    public StorageWithBom( ) {

    }
}
