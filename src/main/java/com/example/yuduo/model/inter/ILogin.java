/*
 * Account calls returning LoginImpl: phone-and-password flows, wechatLogin carrying profile fields
 * plus openid and unionid, phone binding for an existing uid, and two lookups, one by phone and
 * one by uid.
 */
package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.LoginImpl;

public interface ILogin {
    LoginImpl login(String phone, String pwd);
    LoginImpl register(String phone, String pwd, String yzm);
    LoginImpl sendYzm(String phone, String type);
    LoginImpl addBabyInfo(String uid, String sex, String birth, String data);
    LoginImpl forgetPwd(String phone, String yzm, String pwd);
    LoginImpl agreement();
    LoginImpl wechatLogin(String name, String sex, String province, String city, String portrait, String token, String openid, String unionid, String mode);
    LoginImpl bindPhone(String phone, String pwd, String yzm, String uid);
    LoginImpl isRegister(String phone);
    LoginImpl isBindMobile(String uid);
}
