/*
 * Serializable live summary; upper and live_status are nullable Integer, while id is an int that
 * defaults to 0.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class LiveListBean implements Serializable {
    private static final long serialVersionUID = 8723788189310593768L;

    public Integer live_status;
    public String publicity_cover;
    public String name;
    public Integer upper;
    public String live_id;
    public String start_date;
    public int id;
}
