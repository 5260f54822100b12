/*
 * Serializable course summary that shares most fields with HomeHotColumnBean but has no
 * course_free_cover or gement_id. Its free flags are nullable Integer.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class HomeNewCourseBean implements Serializable {
    private static final long serialVersionUID = -2412094102482635477L;

    public String brief;
    public String course_price;
    public String course_id;
    public String course_name;
    //    会员免费,
    public Integer member_is_free;
    public String course_under_price;
    public String course_list_cover;
    public String course_vrows;
//    是否免费,1是是0.必不必须 非会员免费 2
    public Integer is_free;
    public String class_hour;


}
