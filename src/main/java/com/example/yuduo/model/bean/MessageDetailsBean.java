/*
 * Holds the title, content and creation time of one message.
 */
package com.example.yuduo.model.bean;

public class MessageDetailsBean {

    public String create_time;
    public String content;
    public String title;
}
