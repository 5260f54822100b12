/*
 * Response holder whose data field reuses the LoginBean shape.
 */
package com.example.yuduo.model.bean;

/**
 * 绑定手机返回，data 同登录返回
 */
public class BindPhoneBean {

    public LoginBean data;

    public LoginBean getData() {
        return data;
    }
}
