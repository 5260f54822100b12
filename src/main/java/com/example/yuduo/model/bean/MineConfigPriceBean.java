package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 分享   --- 商品ID
 */

public class MineConfigPriceBean {

//    微信支付分
    public int pay_price;
//    商品编号
    public String product_id;
}
