/*
 * Message item with public int and String fields. Only status has a setter, so an entry's read
 * state can change in place without rebuilding the list item.
 */
package com.example.yuduo.model.bean;

/**
 * 我的消息：status 1 已读，2 未读；link_type/link_id 指向要打开的内容
 */
public class MyMessageBean {

    public int msg_id;
    public int status;
    public String content;
    public int link_type;
    public int link_id;

    public int getMsg_id() {
        return msg_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public int getLink_type() {
        return link_type;
    }

    public int getLink_id() {
        return link_id;
    }
}
