/*
 * One download record; totals, prices, cover and title are text, while download_type, download_id,
 * id and user_id are ints that default to 0.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 下载
 */
public class MineDownLoadBean {

//    下载类型,
    public int download_type;
//    总ID
    public int download_id;
//    总课程数目
    public String download_total;
//    已完成
    public String download_already;
    public String download_price;
    public String download_class_hour;
    public String download_cover;
    public String download_browse;
    public String download_title;
    public String download_before_price;
    public int id;
//    用户id,
    public int user_id;

}
