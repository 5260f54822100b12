/*
 * One collected course with ids and counts as ints; cancel_time is typed Object, so it takes any
 * value assigned to it, while create_time is a String.
 */
package com.example.yuduo.model.bean;

public class MineCollectCourseBean {

    public String brief;
    public int user_id;
    public int status;
    public int id;
    public int type;
    public int collection_id;
    public Object cancel_time;
//    课时数
    public int class_hour;
    public int member_is_free;

    public String create_time;
//    图文的话,那么就是文章篇数,视频就是视频,音频就是音频
    public String course_vrows;
    public String course_list_cover;
    public String course_name;
    public String course_price;
    public String course_under_price;
}
