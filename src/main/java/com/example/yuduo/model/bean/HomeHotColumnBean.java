/*
 * Serializable column summary with its prices and counts stored as text. It carries both course_id
 * and gement_id, plus member_is_free and is_free as nullable Integer flags.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class HomeHotColumnBean implements Serializable {
    /**
     * A fixed version id, so adding or removing fields does not by itself break stored forms.
     */
    private static final long serialVersionUID = -7539553197755690008L;

    public String brief;
    public String course_price;
    public String course_id;
    public String course_name;
    //    会员免费,
    public Integer member_is_free;
    public String course_under_price;
    public String course_list_cover;
    public String course_vrows;
//    是否免费,1是0.必不必须 非会员免费 2 .必不必须 会员免费
    public Integer is_free;
    public String class_hour;
    public String course_free_cover;
    public String gement_id;
}
