/*
 * Holds a boolean code, a message and a data string.
 */
package com.example.yuduo.model.bean;

public class MineOtherAllBean {

    public boolean code;
    public String msg;
    public String data;
}
