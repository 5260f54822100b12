/*
 * One balance log entry: money, time and name as text, plus int ids.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 余额明细
 */
public class MineUmptionLogsBean {

    public String money;
    public String purchase_time;
    public String name;
    public int id;
    public int user_id;
}
