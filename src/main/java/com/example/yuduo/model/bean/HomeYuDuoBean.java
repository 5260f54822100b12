/*
 * Serializable article summary with title, cover, prices and counts as text. Its three flag fields
 * are Integer, so each reads null when absent rather than 0.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class HomeYuDuoBean implements Serializable {
    private static final long serialVersionUID = -1318840024774527391L;

    public String article_id;
    //    会员免费,
    public Integer article_member_is_free;
    public String article_title;
    public String article_vrows;
    public Integer article_is_free;
    //    是否是亲友购买,1是是,0否不是
    public Integer article_is_friends_buys;
    public String article_cover;
    public String thumbs_up;
    public String comment_count;
    public String article_price;
    public String article_under_price;
    public String brief;



}
