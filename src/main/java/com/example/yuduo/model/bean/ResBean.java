/*
 * Envelope with private String fields, a no-argument constructor and one setter per field. code is
 * also a String, so status checks compare text rather than ints.
 */
package com.example.yuduo.model.bean;

/**
 * 接口返回的外层 {code, msg, data}；data 保留为 JSON 文本，由调用方再解析
 */
public class ResBean {

    private String code;
    private String msg;
    private String data;

    public ResBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
