/*
 * Summary of one consult entry; counts such as thumbsup and browse are strings.
 */
package com.example.yuduo.model.bean;

public class HomeHotConsultBean {

    public String manag_picture;
    public String manag_title;
    public String thumbsup;
    public String manag_id;
    public String manag_time;
    public String browse;
}
