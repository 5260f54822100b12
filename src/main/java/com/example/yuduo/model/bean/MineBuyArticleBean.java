/*
 * One purchased article; it has cover, article_title and name, and all of its counts are ints.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 已购-文章
 */
public class MineBuyArticleBean {

    public String brief;
    public int class_hour;
    public int member_is_free;
    public int thumbs_up;
    public int comment_count;
    public int course_vrows;

    public String cover;
    public int course_id;
    public String name;
    public String article_title;
    public String pay_price;
    public String under_price;
}
