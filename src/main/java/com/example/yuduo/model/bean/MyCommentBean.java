/*
 * Holds one comment record as private fields, each with a getter and setter, and is Serializable,
 * so an instance can go through Java serialization, for example as a Bundle or Intent extra. The
 * int fields read 0 and the String fields read null until they are set, and no value is checked or
 * derived here.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field stops earlier serialized copies from being read back.
 */
public class MyCommentBean implements Serializable{

    private int id;
    private int comment_id;
    private String comments;
    /**
     * thumbs_up is an int count here, whereas SearchBean.ArticleBean keeps its thumbs_up as a
     * String.
     */
    private int thumbs_up;
    /**
     * Both time values are kept as the raw strings set on them; nothing here parses or orders
     * them.
     */
    private String comments_time;
    private String service_reply;
    private String reply_time;
    private int status;
    private int user_id;
    private String manipulate;
    private String nikname;
    private String portrait;
    private String manipulate_portrait;
    private int content_id;
    private String comment_title;

    /**
     * Accessor names copy the snake_case field names, so a mapper that works from bean properties
     * binds them to keys such as comment_id; renaming one changes the key it maps.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getThumbs_up() {
        return thumbs_up;
    }

    public void setThumbs_up(int thumbs_up) {
        this.thumbs_up = thumbs_up;
    }

    public String getComments_time() {
        return comments_time;
    }

    public void setComments_time(String comments_time) {
        this.comments_time = comments_time;
    }

    public String getService_reply() {
        return service_reply;
    }

    public void setService_reply(String service_reply) {
        this.service_reply = service_reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getManipulate() {
        return manipulate;
    }

    public void setManipulate(String manipulate) {
        this.manipulate = manipulate;
    }

    public String getNikname() {
        return nikname;
    }

    public void setNikname(String nikname) {
        this.nikname = nikname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getManipulate_portrait() {
        return manipulate_portrait;
    }

    public void setManipulate_portrait(String manipulate_portrait) {
        this.manipulate_portrait = manipulate_portrait;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public String getComment_title() {
        return comment_title;
    }

    public void setComment_title(String comment_title) {
        this.comment_title = comment_title;
    }
}
