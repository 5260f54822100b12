package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 余额充值-OrderID
 */
public class MinePaymentOrderBean {

//    返回订单号
    public String order_id;
}
