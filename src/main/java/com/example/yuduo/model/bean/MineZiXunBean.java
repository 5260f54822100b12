/*
 * One consult list item with title, picture, time and avatar, plus an int notice count and int
 * ids.
 */
package com.example.yuduo.model.bean;

/**
 * Description：  我的咨询
 */
public class MineZiXunBean {

    public int notice_num;
    public int manag_user_id;
    public String manag_title;
    public String manag_picture;
    public int manag_id;
    public String manag_time;
    public String portrait;
}
