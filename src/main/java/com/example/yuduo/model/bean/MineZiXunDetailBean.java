/*
 * Detail of one consult: content, title, time, a picture list and a list of ManagReplyBean
 * replies; thumbsup is a nullable Integer, while is_thumbs_up is a plain boolean.
 */
package com.example.yuduo.model.bean;

import java.util.List;

public class MineZiXunDetailBean {

    public String manag_content;
    public boolean is_thumbs_up;
    public int id;
    public Integer thumbsup;
    public String manag_title;
    public String manag_picture_title;
    public String manag_time;
    public List<String> manag_picture;
    public List<ManagReplyBean> manag_reply;

    /**
     * Static nested, so replies can be created without an enclosing detail bean.
     */
    public static class ManagReplyBean {
//        回复人
        public String manipulate;
        public int manag_user_id;
//        回复内容
        public String manag_reply;
        public String portrait;
//        1客户回复,2商家回复
        public int type;
        public int manag_id;
        public String manag_reply_time;
        public String nikname;
    }
}
