/*
 * One gift record with order_id, give_away and give_time as text, plus product id, name, status
 * and type.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 赠送
 */
public class MineGiveBean {

    public int status;
    public String order_id;
    public String give_away;
    public String give_time;
//    产品编号,
    public int course_id;
    public String name;
    public int type;
}
