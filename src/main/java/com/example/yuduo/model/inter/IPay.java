/*
 * Payment calls returning PayImpl. The wxpay and alipay methods are driven by WXPayUtil and
 * AliPayUtil, which read the order or prepay fields from the success result.
 */
package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.PayImpl;

public interface IPay {
    PayImpl wxpayOpenVipFriend(String userId, String vipId);
    PayImpl wxpayOpenVip(String userId, String vipId);
    PayImpl wxpayBuyGoods(String userId, String token, String orderId);
    PayImpl alipayOpenVipFriend(String userId, String vipId);
    PayImpl alipayOpenVip(String userId, String vipId);
    PayImpl alipayBuyGoods(String userId, String orderId);
    PayImpl buyFriendShare(String userId, String orderId);
    PayImpl addAudio(String liveId, String audioUrl, String playtimeSeconds);
}
