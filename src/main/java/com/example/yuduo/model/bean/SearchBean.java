/*
 * Groups search results into four typed lists, with one nested class for each kind: activities,
 * articles, columns and courses. Every member is a public field with no accessors, so a JSON
 * mapper fills the fields directly. A list missing from the input stays null rather than empty, so
 * callers must check for null before looping.
 */
package com.example.yuduo.model.bean;

import java.util.List;

public class SearchBean {


    public List<ActBean> activity;
    public List<ArticleBean> article;
    /**
     * The column list is held under the name gement, and its items carry gement_id instead of
     * course_id.
     */
    public List<ColumnBean> gement;
    public List<CourseBean> course;

    public static class ActBean {

        public String activity_class_name;
        public String activity_start_date;
        public String activity_end_date;
        public String activity_stop_date;
        public String activity_id;
        public String activity_image;
        public String activity_cover;
        public String activity_price;
        public String activity_name;
        public String activity_details;
        public String activity_address;
        public String activity_brief;
        /**
         * dinateX and dinateY are strings, so any numeric use needs parsing by the caller.
         */
        public String dinateX;
        public String dinateY;
        /**
         * The boxed Integer and Boolean fields stay null when absent, unlike the int comment_count
         * in ArticleBean, which reads 0.
         */
        public Integer activity_type;
        public Boolean is_collection;
    }

    public static class ArticleBean {

        public String article_id;
        public String article_title;
        public String brief;
        public String article_cover;
        public String course_vrows;
        public String article_price;
        public String class_hour;
        public int comment_count;
        public String thumbs_up;
        public Integer article_is_free;
        public Integer article_member_is_free;
        public Integer article_is_friends_buys;
    }

    public static class ColumnBean {
        public String gement_id;
        public String course_name;
        public String course_list_cover;
        public String course_vrows;
        public String course_under_price;
        public String course_price;
        public String class_hour;
        public String brief;
        public Integer is_free;
        public Integer member_is_free;
    }

    public static class CourseBean {
        public String course_id;
        public String course_name;
        public String course_list_cover;
        public String course_vrows;
        public String course_under_price;
        public String course_price;
        public String class_hour;
        public String brief;
        public Integer is_free;
        public Integer member_is_free;
        public String start_date;
        public String end_date;
    }
}
