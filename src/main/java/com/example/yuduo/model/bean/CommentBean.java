/*
 * One comment with its author, avatar, reply text, time and thumbs-up count; only is_support is
 * numeric.
 */
package com.example.yuduo.model.bean;

public class CommentBean {

    public Integer is_support;
    public String portrait;
    public String manipulate;
    public String nikname;
    public String service_reply;
    public String manipulate_portrait;
    public String thumbs_up;
    public String comments;
    public String comments_time;
    public String comment_lists_id;

}
