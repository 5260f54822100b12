/*
 * Holds one hot-search keys string, exposed as a public field and through accessors.
 */
package com.example.yuduo.model.bean;

public class SearchHotBean {

    public String keys;

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }
}
