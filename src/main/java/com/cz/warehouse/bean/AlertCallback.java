package com.cz.warehouse.bean;

/**
 * Dialog and permission callback. Every method does nothing; callers override the ones they need.
 */
public class AlertCallback {

    public void doConfirm() {
    }

    /**
     * requestBlueTooth passes 1..4 (see BaseActivity).
     */
    public void doConfirm(int code) {
    }

    /**
     * The count dialog passes the entered text as objs[0].
     */
    public void doConfirm(Object... objs) {
    }

    public void doCancel() {
    }
}
