/*
 * Mutable payload posted on EventBus. Subscribers branch on code and read only the fields that
 * code uses. In the shown code, AliPayUtil posts it with code 2 and sets nothing else, so every
 * other field keeps its default: 0 for the ints and null for the references.
 */
package com.example.yuduo.bus;

import com.example.yuduo.model.bean.SearchBean;

/**
 * EventBus 通用事件，按 code 区分
 */
public class MyEvent {

    private int code;
    private String info;
    private int sex;
    private String category_id;
    private int index;
    private SearchBean searchBean;

    public MyEvent() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(SearchBean searchBean) {
        this.searchBean = searchBean;
    }
}
