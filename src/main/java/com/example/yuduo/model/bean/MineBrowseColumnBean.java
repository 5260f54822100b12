package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 浏览记录-专栏
 */
public class MineBrowseColumnBean {

//    会员是否免费,1免费0不免费
    public int member_is_free;
//    浏览的id,
    public int browse_id;
    public String cover;
//    填写的简介,
    public String brief;
//    总文章,
    public String course_vrows;
//    总课程
    public Integer class_hour;
//    支付金额
    public String pay_price;
//    原价格
    public String under_price;
    public String name;
}
