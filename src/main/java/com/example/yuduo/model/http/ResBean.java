package com.example.yuduo.model.http;

/**
 * 与 model.bean.ResBean 同一个返回外层
 */
public class ResBean extends com.example.yuduo.model.bean.ResBean {
}
