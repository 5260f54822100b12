package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 分享   --- 下单   ---订单号
 */

public class MineCreateOrderBean {

//    订单号
    public String order_id;
}
