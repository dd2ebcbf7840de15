/*
 * Serializable pair of ids with two `double` quantities and an `int` tag.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

public class CollectEntity implements Serializable {

    public String bomid;
    public String kid;
    public double totalnum;
    public double num;
    public int tag;

    public CollectEntity() {

    }
}
