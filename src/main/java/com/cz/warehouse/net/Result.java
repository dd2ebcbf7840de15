package com.cz.warehouse.net;

/**
 * JSON envelope of every server answer. finish is true when this page is the last one.
 */
public class Result<T> {
    private boolean success;
    private String msg;
    private T data;
    private boolean finish;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isFinish() {
        return finish;
    }
}
