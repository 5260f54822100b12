/*
 * Banner item; url_type and inside_id are ints that default to 0, and the rest is text.
 */
package com.example.yuduo.model.bean;

public class HomeTopBannerBean {

    public String create_time;
    public String sort;
    public String url;
    public String id;
    public String status;
    public String picture;
    public String title;
    public int url_type;
    public int inside_id;

}
