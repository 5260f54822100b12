/*
 * Course summary with prices, cover, id and a start and end date pair; both free flags are
 * nullable Integer.
 */
package com.example.yuduo.model.bean;

public class HomeHotCourseBean {

    public String course_list_cover;
    public String course_price;
    public String course_name;
    public String course_under_price;
    public String course_id;

    public String end_date;
    public String start_date;
//    会员免费,
    public Integer member_is_free;
//    是否免费,1是0.必不必须 非会员免费 2 .必不必须 会员免费
    public Integer is_free;

}
