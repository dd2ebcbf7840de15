package com.cz.warehouse.bean;

/**
 * EventBus message carrying scanned text to the screens.
 */
public class EventBusBean {

    private String content;

    public EventBusBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
