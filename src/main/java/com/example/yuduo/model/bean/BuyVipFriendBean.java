/*
 * Response holder whose data field is a PayFriendBean holding the url.
 */
package com.example.yuduo.model.bean;

/**
 * 余额为好友开通会员返回，data 为分享链接
 */
public class BuyVipFriendBean {

    public PayFriendBean data;

    public PayFriendBean getData() {
        return data;
    }
}
