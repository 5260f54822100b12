/*
 * Wraps a single message id string, set through the constructor and read or replaced through the
 * accessors.
 */
package com.example.yuduo.model.bean;

public class EventBusMessageIDBean {
    public String messID;

    public EventBusMessageIDBean(String str) {
        this.messID=str;
    }

    public String getMessID() {
        return messID;
    }

    public void setMessID(String messID) {
        this.messID = messID;
    }

}
