/*
 * Holds a version record in six private fields, each with a getter and setter.
 */
package com.example.yuduo.model.bean;

public class UpdateVerBean {

    /**
     * v_number is a String, so comparing versions needs parsing: compared as text, "10" sorts
     * before "9".
     */
    private String v_number;
    private String v_name;
    private String v_apk_url;
    private String v_content;
    /**
     * v_upgrade is a boxed Integer, so it is null when unset, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer v_upgrade;
    private String v_time;

    public String getV_number() {
        return v_number;
    }

    public void setV_number(String v_number) {
        this.v_number = v_number;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_apk_url() {
        return v_apk_url;
    }

    public void setV_apk_url(String v_apk_url) {
        this.v_apk_url = v_apk_url;
    }

    public String getV_content() {
        return v_content;
    }

    public void setV_content(String v_content) {
        this.v_content = v_content;
    }

    public Integer getV_upgrade() {
        return v_upgrade;
    }

    public void setV_upgrade(Integer v_upgrade) {
        this.v_upgrade = v_upgrade;
    }

    public String getV_time() {
        return v_time;
    }

    public void setV_time(String v_time) {
        this.v_time = v_time;
    }
}
