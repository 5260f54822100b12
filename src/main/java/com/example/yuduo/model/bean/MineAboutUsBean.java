package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 关于我们
 */
public class MineAboutUsBean {

//    关于我们内容内容
    public String content;
//    网站地址
    public String address;
//    备案号
    public String remarks;
//    邮箱地址
    public String mailbox;

    public String getContent() {
        return content;
    }
}
