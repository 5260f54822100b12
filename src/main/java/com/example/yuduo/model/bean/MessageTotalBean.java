/*
 * Holds a single message count, an int that reads 0 when absent.
 */
package com.example.yuduo.model.bean;

/**
 * Description：  首页-消息总数
 */
public class MessageTotalBean {

    public int count;
}
