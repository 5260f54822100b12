/*
 * Holds one picture and the url paired with it.
 */
package com.example.yuduo.model.bean;

public class HomeAdverListsBean {
    public String url;
    public String picture;
}
