/*
 * Serializable account record whose fields are all assigned directly. Unset fields stay null,
 * except `role`, which stays 0.
 */
package com.cz.warehouse.bean;

import java.io.Serializable;

public class UserEntity implements Serializable {
    public String id;
    public int role;
    public String token;
    public String userName;
    public String password;
    public String devsn;
    public String nickName;
    public String headUrl;
    public String phone;
    public String signature;
    public String createTime;
    /**
     * A boxed `Long`, so it is null until assigned, unlike a primitive `long` that would be 0.
     */
    public Long createDate;
}
