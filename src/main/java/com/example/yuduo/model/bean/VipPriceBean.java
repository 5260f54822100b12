package com.example.yuduo.model.bean;

public class VipPriceBean {

    /**
     * Boxed Integer fields stay null when a key is missing, while the int fields fall back to 0.
     */
    public Integer vip_id;
    public String title;
    public String favorable_price;
    public Integer status;
    public Integer packageX;
    public int vip_mpany;
    public int is_automatic;
    public String vip_price;
    public String first_charge;
}
