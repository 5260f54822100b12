/*
 * Holds one search-history entry: its keys text and its search_id.
 */
package com.example.yuduo.model.bean;

public class SearchHistoryBean {

    public String keys;
    public String search_id;
}
