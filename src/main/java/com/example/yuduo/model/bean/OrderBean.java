/*
 * Carries a single order_id string in a public field.
 */
package com.example.yuduo.model.bean;

public class OrderBean {

    public String order_id;
}
