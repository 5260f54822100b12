package com.example.yuduo.model.bean;

/**
 * Bound from the picture key, and null when the response omits it.
 */
public class VipTopImageBean {

    public String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
