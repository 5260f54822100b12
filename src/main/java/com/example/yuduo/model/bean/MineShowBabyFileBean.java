/*
 * Serializable child record with int sex and id fields and a JSON-style toString.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class MineShowBabyFileBean implements Serializable{

    public String birthday;
    public int baby_sex;
    public int user_children_id;

    /**
     * Builds a JSON-like object from birthday and baby_sex only, quoting the int, so baby_sex 1
     * gives "baby_sex":"1"; user_children_id is left out.
     */
    @Override
    public String toString() {
        return "{" +
                "\"birthday\":" + "\"" + birthday + "\"" +
                ", \"baby_sex\":" + "\"" + baby_sex + "\"" +
                '}';
    }

    private static final long serialVersionUID = -3604589144125998842L;
}
