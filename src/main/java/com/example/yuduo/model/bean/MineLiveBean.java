/*
 * One live entry; give_away is typed Object, so a value of any type fits there.
 */
package com.example.yuduo.model.bean;

public class MineLiveBean {

    public int course_id;
    public Object give_away;// 是否赠送（中奖）
    public String picture;
    public String name;
    public String give_time;
    public int status;
    public int type;
}
