package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.VipImpl;

public interface IVip {
    VipImpl vipAdvertLists();
    VipImpl vipHottestCourse();
    VipImpl VIPvipHottestCourse();
    VipImpl vipArticleSelected();
    VipImpl vipReply();
    VipImpl vipPrice(String userId);
    VipImpl breeDpointPayVip(String userId, String orderId);
    VipImpl vipPriceServiceInfo();
    VipImpl vipFriendBuy(String userId, String vipId);
    VipImpl vipALiFriendBuy(String userId, String vipId);
}
