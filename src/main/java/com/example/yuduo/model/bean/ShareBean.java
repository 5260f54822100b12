/*
 * Carries a single url string in a public field, with no accessors.
 */
package com.example.yuduo.model.bean;

public class ShareBean {

    public String url;
}
