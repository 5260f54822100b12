/*
 * Holds a picture, a url, an integer type and an untyped sort value.
 */
package com.example.yuduo.model.bean;

public class ActivityIndexUrlBean {

    public Object sort;
    public String url;
    public String picture;
    public int type;
}
