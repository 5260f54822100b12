package com.example.yuduo.model.bean;

/**
 * 咨询说明（html），字段同 MineAboutUsBean
 */
public class ConsultInfoBean extends MineAboutUsBean {
}
