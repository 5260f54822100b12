/*
 * Holds one banner record in public fields; every field, sort and status included, is a raw
 * string.
 */
package com.example.yuduo.model.bean;

public class SplashBannerBean {

    public String id;
    public String title;
    public String picture;
    public String url;
    public String sort;
    public String status;
    public String create_time;
}
