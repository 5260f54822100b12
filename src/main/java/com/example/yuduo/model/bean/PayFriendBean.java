/*
 * Adds only a getter for the url field inherited from ShareBean.
 */
package com.example.yuduo.model.bean;

/**
 * 代付（送好友）分享链接，字段同 ShareBean
 */
public class PayFriendBean extends ShareBean {

    public String getUrl() {
        return url;
    }
}
