/*
 * Serializable location record. The constructor leaves `desc` null.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

public class StorageEntity implements Serializable {
    public String userid;
    public String id;
    public String code;
    public String name;
    public String desc;

    public StorageEntity(String userid, String id, String code, String name) {
        this.userid = userid;
        this.id = id;
        this.code = code;
        this.name = name;
    }
}
