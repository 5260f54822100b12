/*
 * user_id and token are Strings and the two flags are int codes. They are read through getters,
 * and no setters are declared.
 */
package com.example.yuduo.model.bean;

/**
 * 登录/注册/第三方登录返回：is_bind_mobile 1 已绑定手机
 */
public class LoginBean {

    public String user_id;
    public String token;
    public int is_bind_mobile;
    public int is_body_info;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public int getIs_bind_mobile() {
        return is_bind_mobile;
    }

    public int getIs_body_info() {
        return is_body_info;
    }
}
