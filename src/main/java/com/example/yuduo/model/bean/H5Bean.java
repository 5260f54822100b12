package com.example.yuduo.model.bean;

/**
 * H5 富文本内容（协议、会员服务说明），字段同 MineAboutUsBean
 */
public class H5Bean extends MineAboutUsBean {
}
