/*
 * Live summary; live_status is a nullable Integer and every other field is text.
 */
package com.example.yuduo.model.bean;

public class HomeHotLiveBean {

    public String publicity_cover;
    public String name;
    public String upper;
    public Integer live_status;
    public String start_date;
    public String live_id;
}
