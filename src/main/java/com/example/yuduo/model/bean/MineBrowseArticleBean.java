/*
 * One browsed article; counts such as thumbs_up, comment_count, class_hour and course_vrows are
 * ints here, and pay_price is text.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 浏览记录-文章
 */
public class MineBrowseArticleBean {

    public int member_is_free;
    public int course_vrows;
    public int class_hour;
    public String article_title;
//    摘要,
    public String brief;
    public int thumbs_up;
    public int comment_count;
    public String cover;
    public int browse_id;
//    支付的钱数,
    public String pay_price;
    public String name;
}
