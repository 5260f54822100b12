package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 兑换码
 */
public class MineRedeemCodeBean {

//    课时明细,
    public String class_hour;
    public String picture;
//    课号,
    public int course_id;
    public String tilte;
//    类型,兑换码类型0:全部课程 1:收费课程 2:免费课程
    public int type;
    public String hange_time;
    /**
     * id and course_id are primitives and read 0 when absent.
     */
    public int id;
}
