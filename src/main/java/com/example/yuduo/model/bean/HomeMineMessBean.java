/*
 * Holds an amount, a purchase time and a name, all as strings.
 */
package com.example.yuduo.model.bean;

public class HomeMineMessBean {

    public String money;
    public String purchase_time;
    public String name;
}
