/*
 * Detail of one live session; id, live_status, duration and is_free are primitive ints that
 * default to 0, and live_label holds plain string labels.
 */
package com.example.yuduo.model.bean;

import java.util.List;

public class LiveDetailsBean {

    public String publicity_cover;
    public String price;
    public String details_cover;
    public String under_price;
    /**
     * 1 free, 2 paid, like the is_free flags in other beans.
     */
    public int is_free;
    public String brief;
    public List<String> live_label;
    public int id;
    public int live_status;
    public int duration;
    public String name;
    public String content;

    /**
     * Returns the list itself, so a caller that changes it also changes this bean's labels.
     */
    public List<String> getLive_label() {
        return live_label;
    }

    public void setLive_label(List<String> live_label) {
        this.live_label = live_label;
    }
}
