/*
 * Shared string keys; USERINFO, for example, is the ACache key BomInfoActivity reads the user
 * from.
 */
package com.cz.warehouse;

/**
 * 常量
 */
public class Constant {

    public static final String INTENT_ZXING_CONFIG = "zxingConfig"; //二维码
    public static final String PRINTSETTING = "PRINTSETTING";


    public static String USERINFO="USERINFO"; //存储登录用户的信息
    public static String OUTINDEX = "OUTINDEX";

}
