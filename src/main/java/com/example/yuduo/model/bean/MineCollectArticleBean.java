/*
 * One collected article; its numeric fields are ints that default to 0, while article_vrows and
 * article_price stay text alongside the create and cancel times.
 */
package com.example.yuduo.model.bean;

public class MineCollectArticleBean {

    public String cancel_time;
    public String brief;
    public int status;
    public String article_vrows;
    public String create_time;
    public int user_id;
    public int thumbs_up;
    public String article_cover;
    public int id;
    public int type;
    public int class_hour;
//    课程分类下的文章数目
    public int course_vrows;
    public int comment_count;
    public int collection_id;
    public String article_title;
    public String article_price;
    public int member_is_free;
}
