/*
 * Detail of one article with its flags, price and texts, plus a list of nested Comment entries for
 * its user comments. The Integer and Boolean wrapper fields stay null when a value is never set.
 */
package com.example.yuduo.model.bean;

import java.util.List;

public class ArticleDetailBean {

    public Integer article_is_try;
    public Integer article_is_free;
    public String article_price;
    public Integer article_id;
    public Integer article_is_friends_buys;
    public String article_try_details;
    public Integer thumbs_up;
    public Boolean is_collection;
    public Boolean is_thumbsup;
    public String article_title;
    public String article_details;
    public Boolean is_purchase;
    public Integer article_member_is_free;
    public List<Comment> user_comment;

    /**
     * Static nested, so entries can be built without an ArticleDetailBean instance; every field
     * here, including thumbs_up, is text.
     */
    public static class Comment {
//        评论人id
        public String id;
//        点赞数
        public String thumbs_up;
        //评论人姓名
        public String nikname;
        //评论内容
        public String service_reply;
        //评论人头像
        public String portrait;
//        评论时间,
        public String comments_time;
//        comments:回复，如果值为空则为普通评论内容,
        public String comments;
//        评论id,
        public String comment_id;
        public String reply_time;
    }

}
