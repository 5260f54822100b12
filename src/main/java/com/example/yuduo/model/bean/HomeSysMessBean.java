/*
 * Public fields use snake_case keys. Only status has a setter, so callers can change an item's
 * read state in place.
 */
package com.example.yuduo.model.bean;

/**
 * 系统消息：status 1 已读，2 未读
 */
public class HomeSysMessBean {

    public int msg_id;
    public String title;
    public int status;

    public int getMsg_id() {
        return msg_id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
