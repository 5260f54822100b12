/*
 * Serializable detail of one course or column, holding its prices, dates and descriptive text plus
 * two lists of ChildrenBean lesson entries. Serializing the whole object also walks into those
 * lists, so the list objects and every element in them must be Serializable, which ChildrenBean
 * is.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnDetailBean implements Serializable {
    /**
     * A fixed value keeps older serialized forms readable after fields are added or removed;
     * changing the number makes them incompatible.
     */
    private static final long serialVersionUID = -945982896498783792L;

    public Boolean is_collection;
    public Boolean is_purchase;
    public String course_details_cover;
    public String course_price;
    public String course_vrows;
    public List<ChildrenBean> course_hour_children;
    public String course_free_cover;
    /**
     * Same element type as course_hour_children, so the same lesson fields describe both lists.
     */
    public List<ChildrenBean> gement_hour_children;
//    开始时间,
    public String start_date;
//    结束时间,
    public String end_date;
//    列表封面,
    public String course_list_cover;
//    简介,
    public String brief;
//    创建时间,
    public String create_time;
//    父栏目id,
    public String id;
    public String course_under_price;
    public String course_name;
    //是否免费,1是,0必不必须 非会员免费,2 必不必须 会员免费
    public Integer is_free;
//    是否是亲友购买,1是是,0否不是
    public Integer is_friends_buys;
    public Integer member_is_free;
    public String course_details;
    public Integer is_recommend;
    //课程分类id,1栏目2.咨询3.课程4活动,
    public String course_category_id;
    //标签,
    public List<String> course_label;

    /**
     * Static nested, so it needs no enclosing ColumnDetailBean; it carries its own
     * serialVersionUID for the same reason as the outer class.
     */
    public static class ChildrenBean implements Serializable {
        private static final long serialVersionUID = -4119936359152565259L;

        public String course_hour_video_audio_name;
        public String course_hour_video;
        public Integer sort;
        /**
         * 腾讯云视频id,
         */
        public String videoid;
        /**
         * 是否免费,
         */
        public Integer course_hour_free;
        /**
         * 上传时间,
         */
        public String course_hour_upload_time;
        /**
         * 是否试看,
         */
        public Integer course_hour_trysee;
        /**
         * 试看时间,
         */
        public Integer course_hour_trytime;
        /**
         * 课时id,
         */
        public String course_hour_id;
        /**
         * 课时名称,
         */
        public String course_hour_name;
        /**
         * 课时类型(0视频1音频),
         */
        public Integer course_hour_type;
        public String course_id;
        public String course_hour_time;
    }
}
