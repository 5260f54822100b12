/*
 * Serializable holder of three string fields, birthday, baby_sex and user_children_id, with a
 * debug-style toString.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class ActivityBabyDownBean implements Serializable {

    public String birthday;
    public String baby_sex;
    public String user_children_id;

    /**
     * Prints baby_sex before birthday; a null field shows as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "ActivityBabyDownBean{" +
                "baby_sex='" + baby_sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", user_children_id='" + user_children_id + '\'' +
                '}';
    }
}
