/*
 * VIP content, price, share and friend-purchase calls, each returning a VipImpl. Only vipPrice,
 * shareVipUrl and the two friend-buy methods take a userId.
 */
package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.VipImpl;

public interface IVip {
    VipImpl vipAdvertLists();
    VipImpl vipHottestCourse();
    VipImpl vipLatestCourses();
    VipImpl vipArticleSelected();
    VipImpl vipReply();
    VipImpl vipPrice(String userId);
    VipImpl shareVipUrl(String userId, String orderId);
    VipImpl vipPriceServiceInfo();
    VipImpl vipFriendBuy(String userId, String vipId);
    VipImpl vipALiFriendBuy(String userId, String vipId);
}
