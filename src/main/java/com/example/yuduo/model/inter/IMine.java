/*
 * Profile, baby-file, download, collection, browse, purchase, order, balance, comment, Tation,
 * redeem, give-record, about and live operations. Every argument is a String and each call returns
 * a MineImpl.
 */
package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.MineImpl;

public interface IMine {
    MineImpl mineUserInfo(String userId);
    MineImpl mineUpDatePortrait(String userId, String portrait);
    MineImpl mineUpDateNikName(String userId, String nikname);
    MineImpl mineUpDateSex(String userId, String sex);
    MineImpl mineUpDateAddress(String userId, String province, String city, String county);
    MineImpl mineUpDateAge(String userId, String age);
    MineImpl mineShowBaByFile(String userId);
    MineImpl mineUpDateBaByFile(String userId, String babyinfo);
    MineImpl mineClearBaByFile(String userId, String userChildrenId);
    MineImpl mineDownLoadList(String userId);
    MineImpl mineDownLoadListContent(String userId, String downloadId);
    MineImpl mineCollectionList(String userId, String type);
    MineImpl mineAddCollection(String userId, String type, String collectionId);
    MineImpl mineCancelCollection(String userId, String type, String collectionId);
    /**
     * mineBrowseList and createOrder are the only methods here that take a token as well as the
     * userId.
     */
    MineImpl mineBrowseList(String userId, String token, String type);
    MineImpl minePurchaseList(String userId, String type);
    MineImpl createOrder(String userId, String token, String courseTypes, String courseId, String purchType);
    /**
     * Called by WXPayUtil.wxVipTationPay. Its success result must carry the prepay fields, and no
     * order_id is saved into payOrderId for it.
     */
    MineImpl wxVipTationPay(String userId);
    /**
     * Called by AliPayUtil.aliVipTationPay, whose callback reads order_info from the result and
     * does not save order_id.
     */
    MineImpl aliVipTationPay(String userId);
    MineImpl mineOrderList(String userId, String type);
    MineImpl mineDeleteOrder(String userId);
    MineImpl mineBalance(String userId);
    MineImpl mineUmptionLogs(String userId);
    MineImpl mineConfigPrice(String price);
    MineImpl minePayMentOrder(String userId, String productId, String payPrice);
    MineImpl mineCommentList(String userId, String type);
    MineImpl mineTationList(String userId);
    MineImpl mineTationDetails(String managId);
    MineImpl mineReply(String userId, String managId, String managReply, String managPicture);
    /**
     * managId comes before userId here and in the cancel call, the reverse of mineReply, so check
     * the argument order when calling.
     */
    MineImpl mineReplyThumbsUp(String managId, String userId);
    MineImpl mineCancelReplyThumbsUp(String managId, String userId);
    MineImpl mineLaunchTation(String userId, String managType, String managTitle, String managContent, String managPicture);
    MineImpl mineRedeemList(String userId);
    MineImpl mineRedeemCode(String userId, String redeemcode, String androidIosId);
    MineImpl mineGiveRecord(String userId, String status);
    MineImpl mineAboutUs();
    MineImpl vipTationPrice();
    MineImpl mineLive(String userId);
    MineImpl userLiveLists(String userId);
}
