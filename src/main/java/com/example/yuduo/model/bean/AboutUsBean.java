/*
 * Holds four public text fields: content, address, remarks and mailbox.
 */
package com.example.yuduo.model.bean;

public class AboutUsBean {

    public String content;
    public String address;
    public String remarks;
    public String mailbox;

}
