/*
 * Exposes through getters the inherited id, price, name, brief, content, the two covers, is_free
 * and live_status, and adds four fields of its own. is_collection and is_purchase are booleans,
 * while is_member_free and browse are ints, so the first two are tested directly and the others
 * compared as numbers.
 */
package com.example.yuduo.model.bean;

/**
 * 直播详情：LiveDetailsBean 的字段加上用户相关的状态
 */
public class LiveDetailBean extends LiveDetailsBean {

    public boolean is_collection;
    public boolean is_purchase;
    public int is_member_free;
    public int browse;

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPublicity_cover() {
        return publicity_cover;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getLive_status() {
        return live_status;
    }

    public int getIs_member_free() {
        return is_member_free;
    }

    public boolean isIs_purchase() {
        return is_purchase;
    }

    public String getName() {
        return name;
    }

    public String getDetails_cover() {
        return details_cover;
    }

    public String getBrief() {
        return brief;
    }

    public int getBrowse() {
        return browse;
    }

    public String getContent() {
        return content;
    }
}
