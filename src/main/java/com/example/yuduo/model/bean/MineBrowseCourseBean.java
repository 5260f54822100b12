/*
 * One browsed course; class_hour is an int but course_vrows stays text, unlike in
 * MineBrowseArticleBean.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 浏览记录-课程
 */
public class MineBrowseCourseBean {

    public String brief;
    public int class_hour;
    public String course_vrows;
    public String cover;
    public int browse_id;
//    会员价格,
    public String pay_price;
//    非会员价格,
    public String under_price;
//    会员是否免费,1免费0不免费
    public int member_is_free;
    public String name;
}
