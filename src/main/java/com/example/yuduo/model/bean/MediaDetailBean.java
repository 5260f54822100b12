/*
 * Detail of one lesson in which every field of its own is text, with an optional nested TuWenBean
 * of text content and a list of OtherBean entries. OtherBean repeats the lesson fields but holds
 * sort, free and trial values as Integer, so the same property can be a string here and a number
 * there.
 */
package com.example.yuduo.model.bean;

import java.util.List;

/**
 * Description：  原生-文字详情
 */
public class MediaDetailBean {

    public String course_hour_time;
    public String id;
    public String course_id;
    public String course_name;
    public String course_hour_upload_time;
    public String course_hour_type;
    public String course_hour_name;
    public String course_hour_video_audio_name;
    public String course_hour_video;
    public String audio_picture;
    public String course_hour_trytime;
    public String course_hour_trysee;
//    点赞人,逗号隔开
    public String manipulate;
    public String manipulate_time;
    public String tuwen_id;
    public String status;
    public String sort;
    public String create_time;
//    是否免费,1是0 否
    public String course_hour_free;
    public TuWenBean tuwen;
    public List<OtherBean> other;

    public static class TuWenBean {

        /**
         * The only private field in the file, reached through getCode and setCode; it is an int,
         * so it reads 0 until set.
         */
        private int code;
        public String creattime;
        public String details;
        public String title;
        public String try_details;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
     /**
      * Static nested, like TuWenBean, so neither needs a MediaDetailBean instance to exist.
      */
     public static class OtherBean {
        public String videoid;
        public String course_hour_video;
        public String audio_picture;
        public Integer sort;
        public Integer course_hour_free;
        public String course_hour_upload_time;
        public Integer course_hour_trysee;
        public Integer course_hour_trytime;
        public String course_hour_id;
        public String course_hour_name;
        public Integer course_hour_type;
        public String course_id;
        public String tuwen_id;
        public String course_hour_video_audio_name;
        public String course_hour_time;
    }




}
