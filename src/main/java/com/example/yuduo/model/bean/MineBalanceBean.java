package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 我的余额
 */
public class MineBalanceBean {

//    余额
    public String balance;
}
