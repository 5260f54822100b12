package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 兑换记录
 */
public class MineRedeemLogsBean {

//    兑换时间
    public String hange_time;
//    课时明细,
    public String class_hour;
    public String picture;
//    课号,
    public int course_id;
//    标题
    public String tilte;
//    购买人Id
    public int buy_user_id;
    public String  android_ios_id;
//    类型,
    public int type;
    public int id;
//    日期
    public String buy_time;
    /**
     * order_id is an int here, while other order beans hold it as a String.
     */
    public int order_id;
}
