package com.example.yuduo.model.bean;

import java.util.ArrayList;

/**
 * Description：  原生-我的咨询详情
 */
public class MineTationDetailsBean {

    public int id;
    public String manag_title;
    public String manag_time;
    public ArrayList<ManagReply> manag_reply;

    /**
     * The inner class is not static, so it needs an enclosing instance. Its manag_reply is a String.
     */
    public class ManagReply {
//        回复内容
        public String manag_reply;
//        回复人
        public String manipulate;
        public String manag_reply_time;
//        1客户回复,2商家回复
        public int type;
        public int manag_id;
    }
}
