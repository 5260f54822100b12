/*
 * Builds form requests for the account area and routes every reply to one OnCallBack receiver.
 * Each request method clears the shared map, puts in the keys its endpoint takes, passes it to
 * XUtils.Post, Get or PostNoToken with one of two callbacks, and returns this for chaining.
 * myCallback hands the response body on as a raw string, while myCallback2 parses it into ResBean
 * and splits on the code "1". Both callbacks read the onCallBack field when they fire, so
 * setOnCallBack has to run before any reply arrives, and one receiver sees the results of every
 * request made on the instance.
 */
package com.example.yuduo.model.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.ResBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.inter.IMine;
import com.example.yuduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * Mine 详情
 */
public class MineImpl implements IMine {
    /**
     * Receiver for both callbacks. Every callback method uses it without a null check, so a reply
     * that arrives before setOnCallBack would throw a NullPointerException.
     */
    private OnCallBack onCallBack;
    /**
     * One parameter map shared by all request methods. Each method clears it before filling it, so
     * keys left from an earlier call, such as province or token, are not sent to the next
     * endpoint.
     */
    private Map<String, Object> map = new HashMap<>();

    public MineImpl() {

    }

    /**
     * The callbacks read this field when a reply arrives, so a receiver set here also gets the
     * replies of requests already sent.
     */
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    public MineImpl mineUserInfo(String userId) {
        // Replies go through myCallback, so the receiver gets the body as an unparsed string.
        // Nothing in this class closes the loading dialog on success.
        map.clear();
//        user_id:1  用户id
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userInfo", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineUpDatePortrait(String userId, String portrait) {
        // Goes through myCallback2. For code "1" the receiver gets only the data part of the
        // reply; for any other code it gets _onSuccessOther with the server message.
        map.clear();
//        user_id:1  用户id；string
//        portrait  头像；string
        map.put("user_id", userId);
        map.put("portrait", portrait);
        XUtils.Post("https://api.example/index/updatePortrait", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl mineUpDateNikName(String userId, String nikname) {
        // The reply is parsed by myCallback2, as in mineUpDatePortrait.
        map.clear();
//        user_id:1  用户id；string
//        nikname  昵称；string
        map.put("user_id", userId);
        map.put("nikname", nikname);
        XUtils.Post("https://api.example/index/updateNikname", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl mineUpDateSex(String userId, String sex) {
        map.clear();
//        user_id:1  用户id；string
//        sex  性别
        map.put("user_id", userId);
        map.put("sex", sex);
        XUtils.Post("https://api.example/index/updateSex", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl mineUpDateAddress(String userId, String province, String city, String county) {
        // All four location parts go in one request. A null argument is still stored, since
        // HashMap accepts null values.
        map.clear();
//        user_id:1  用户id；string
//        province  省；string
//        city  市；string
//        county  区；string
        map.put("user_id", userId);
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        XUtils.Post("https://api.example/index/updateAddress", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl mineUpDateAge(String userId, String age) {
        // This profile update uses myCallback, so here the receiver gets the raw body. The
        // portrait, nickname, sex and address updates get parsed data instead.
        map.clear();
//        user_id:1  用户id；string
//        age  年龄
        map.put("user_id", userId);
        map.put("age", age);
        XUtils.Post("https://api.example/index/updateAge", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineShowBaByFile(String userId) {
        map.clear();
//        user_id:6 用户ID
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userBabyArchives", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineUpDateBaByFile(String userId, String babyinfo) {
        // babyinfo is sent as one string, and any structure inside it is up to the caller.
        map.clear();
//        user_id:2  用户id；string
//        babyinfo  宝宝信息
        map.put("user_id", userId);
        map.put("babyinfo", babyinfo);
        XUtils.Post("https://api.example/index/updateBabyBirthday", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineClearBaByFile(String userId, String userChildrenId) {
        map.clear();
//        user_id:6  用户id；string
//        user_children_id:9 删除批次id；string
        map.put("user_id", userId);
        map.put("user_children_id", userChildrenId);
        XUtils.Post("https://api.example/index/userEmptyArchives", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineDownLoadList(String userId) {
        map.clear();
//        user_id:18 用户id
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userDownloadLists", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineDownLoadListContent(String userId, String downloadId) {
        map.clear();
//        user_id:18 用户id
//        download_id:1 下载id
        map.put("user_id", userId);
        map.put("download_id", downloadId);
        XUtils.Post("https://api.example/index/userDownloadCurriculum", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineCollectionList(String userId, String type) {
        map.clear();
//        user_id:15 用户id
//        type 类型
        map.put("user_id", userId);
        map.put("type", type);
        XUtils.Post("https://api.example/index/userCollectionLists", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineAddCollection(String userId, String type, String collectionId) {
        // Unlike mineCancelCollection, this adds the login token read from SPUtils to the form.
        // type and collectionId are passed through unchanged.
        map.clear();
//        user_id:6 用户ID
//        type 类型
//        collection_id:4 课程ID、图文ID
        map.put("user_id", userId);
        map.put("token", SPUtils.getLoginToken());
        map.put("type", type);
        map.put("collection_id", collectionId);
        XUtils.Post("https://api.example/index/userCreateCollection", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl mineCancelCollection(String userId, String type, String collectionId) {
        // Same keys as mineAddCollection, minus the token. The reply is also parsed by
        // myCallback2.
        map.clear();
//        user_id:6 用户ID
//        type  类型
//        collection_id:4  课程ID、图文ID
        map.put("user_id", userId);
        map.put("type", type);
        map.put("collection_id", collectionId);
        XUtils.Post("https://api.example/index/userCancelCollection", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl mineBrowseList(String userId, String token, String type) {
        // Here the token is a parameter supplied by the caller rather than read from SPUtils.
        map.clear();
//        user_id:6 用户ID
//        type 类型
        map.put("user_id", userId);
        map.put("token", token);
        map.put("type", type);
        XUtils.Post("https://api.example/index/userBrowse", map, myCallback);
        return this;
    }

    @Override
    public MineImpl minePurchaseList(String userId, String type) {
        map.clear();
//        user_id:1  用户id
//        type  类型
        map.put("user_id", userId);
        map.put("type", type);
        XUtils.Post("https://api.example/index/userPurchase", map, myCallback);
        return this;
    }

    @Override
    public MineImpl createOrder(String userId, String token, String courseTypes, String courseId, String purchType) {
        // All five fields, token and purch_type included, come from the caller. myCallback2 parses
        // the reply, so on code "1" the receiver gets resBean.getData() instead of the whole body.
        map.clear();
//        user_id:1 用户id
//        course_types 类型
//        course_id:1 课程id、会员套餐id
        map.put("user_id", userId);
        map.put("token", token);
        map.put("course_types", courseTypes);
        map.put("course_id", courseId);
        map.put("purch_type", purchType);
        XUtils.Post("https://api.example/index/generateOrder", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl wxVipTationPay(String userId) {
        // Only user_id is sent. The reply is parsed by myCallback2, as for aliVipTationPay below.
        map.clear();
//        user_id:6  用户ID
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/wxVipTationPay", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl aliVipTationPay(String userId) {
        map.clear();
//        user_id:6  用户ID
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/aliVipTationPay", map, myCallback2);
        return this;
    }

    @Override
    public MineImpl mineOrderList(String userId, String type) {
        map.clear();
//        user_id:1 用户id
//        type  类型
        map.put("user_id", userId);
        map.put("type", type);
        XUtils.Post("https://api.example/index/userOrder", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineDeleteOrder(String userId) {
        map.clear();
//        user_id:6 用户id
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userDelOrder", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineBalance(String userId) {
        map.clear();
//        user_id:19 用户id；
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userBalance", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineUmptionLogs(String userId) {
        map.clear();
//        user_id:6 用户id
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userUmptionLogs", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineConfigPrice(String price) {
        // The only request in this class sent with XUtils.Get. price is a string, for example "1".
        map.clear();
//        price:1 输入的金额
        map.put("price", price);
        XUtils.Get("https://api.example/index/configPrice", map, myCallback);
        return this;
    }

    @Override
    public MineImpl minePayMentOrder(String userId, String productId, String payPrice) {
        // pay_price is passed as given, and no amount is computed here.
        map.clear();
//        user_id:1 用户id；
//        product_id:1 课程ID、音频ID、文档ID；
//        pay_price:1 实际支付金额
        map.put("user_id", userId);
        map.put("product_id", productId);
        map.put("pay_price", payPrice);
        XUtils.Post("https://api.example/index/UserPaymentOrder", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineCommentList(String userId, String type) {
        map.clear();
//        user_id:1  用户id
//        type  类型
        map.put("user_id", userId);
        map.put("type", type);
        XUtils.Post("https://api.example/index/userComment", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineTationList(String userId) {
        map.clear();
//        user_id:6 用户id
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userTation", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineTationDetails(String managId) {
        // The user id comes from SPUtils.getUid() rather than from a parameter, so the stored id
        // is always the one sent.
        map.clear();
//        user_id:6 用户ID
//        manag_id:5 手册ID
        map.put("user_id", SPUtils.getUid());
        map.put("manag_id", managId);
        XUtils.PostNoToken("https://api.example/index/userTationDetails", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineReply(String userId, String managId, String managReply, String managPicture) {
        map.clear();
//        user_id:1 用户id
//        manag_id:1 手册id
//        manag_reply  手册回复；string
//        manag_picture  手册图片；string
        map.put("user_id", userId);
        map.put("manag_id", managId);
        map.put("manag_reply", managReply);
        map.put("manag_picture", managPicture);
        XUtils.Post("https://api.example/index/userReply", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineReplyThumbsUp(String managId, String userId) {
        // Takes managId first and userId second, the reverse of mineReply. The login token from
        // SPUtils is added to the form before the request goes out through PostNoToken.
        map.clear();
//        user_id:6 用户id
//        manag_id:2 回复id；
//        token 用户鉴权唯一标识码
        map.put("user_id", userId);
        map.put("manag_id", managId);
        map.put("token", SPUtils.getLoginToken());
        XUtils.PostNoToken("https://api.example/index/replyThumbsUp", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineCancelReplyThumbsUp(String managId, String userId) {
        // Same argument order and keys as mineReplyThumbsUp; only the endpoint differs.
        map.clear();
//        user_id:1 用户id
//        manag_id:1  回复id
//        token 用户鉴权唯一标识码
        map.put("user_id", userId);
        map.put("manag_id", managId);
        map.put("token", SPUtils.getLoginToken());
        XUtils.PostNoToken("https://api.example/index/cancelReplyThumbsUp", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineLaunchTation(String userId, String managType, String managTitle, String managContent, String managPicture) {
        // All five values, including manag_picture, are sent as strings exactly as the caller
        // passes them.
        map.clear();
//        user_id:1 用户id
//        manag_type  手册分类
//        manag_title  标题
//        manag_content  手册内容
//        manag_picture  手册图片；string
        map.put("user_id", userId);
        map.put("manag_type", managType);
        map.put("manag_title", managTitle);
        map.put("manag_content", managContent);
        map.put("manag_picture", managPicture);
        XUtils.Post("https://api.example/index/userLaunchTation", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineRedeemList(String userId) {
        map.clear();
//        user_id:19 用户id，
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userRedeemCodeLogs", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineRedeemCode(String userId, String redeemcode, String androidIosId) {
        // androidIosId is passed through under the key android_ios_id.
        map.clear();
//        user_id:19 用户id，
//        redeemcode 兑换码，
//        android_ios_id
        map.put("user_id", userId);
        map.put("redeemcode", redeemcode);
        map.put("android_ios_id", androidIosId);
        XUtils.Post("https://api.example/index/userRedeemCode", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineGiveRecord(String userId, String status) {
        // status is sent unchanged beside user_id.
        map.clear();
        map.put("user_id", userId);
        map.put("status", status);
        XUtils.Post("https://api.example/index/userGiveLists", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineAboutUs() {
        // The map is sent right after clearing, so this request carries no form fields.
        map.clear();
        XUtils.PostNoToken("https://api.example/index/indexAbout", map, myCallback);
        return this;
    }

    @Override
    public MineImpl vipTationPrice() {
        // Sends the same empty form as mineAboutUs.
        map.clear();
        XUtils.PostNoToken("https://api.example/index/vipTationPrice", map, myCallback);
        return this;
    }

    @Override
    public MineImpl mineLive(String userId) {
        map.clear();
//        user_id:1 用户id
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/liveLists", map, myCallback);
        return this;
    }

    @Override
    public MineImpl userLiveLists(String userId) {
        map.clear();
//        user_id:1 用户id
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/userLiveLists", map, myCallback);
        return this;
    }

    /**
     * Used by most request methods. It does no parsing: on success the body goes straight to the
     * receiver.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            onCallBack._onSuccess(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // The receiver hears of the error before the toast and the dialog close.
            onCallBack._onError(ex);
            // equals is null-safe, and the null check guards contains. A message of "timeout", or
            // one containing "Failed to connect to", shows the timeout toast; any other message
            // shows none.
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            // Closes the loading dialog on every error, whatever the message.
            BaseActivity.getInstance().dismissLoading();
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            onCallBack._onFinished();
        }
    };
    /**
     * Unwraps the ResBean envelope for the calls that pass this callback.
     */
    private Callback.CommonCallback<String> myCallback2 = new Callback.CommonCallback<String>() {

        @Override
        public void onSuccess(String result) {
            ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
            // When getResult returns null, the receiver gets _onError and the loading dialog is
            // closed.
            if (resBean != null) {
                // The code is compared as a string, so only exactly "1" counts as success. "01", "
                // 1" or a null code all go to _onSuccessOther.
                if ("1".equals(resBean.getCode())) {
                    onCallBack._onSuccess(resBean.getData());
                } else {
                    onCallBack._onSuccessOther(resBean.getCode(), resBean.getMsg());
                    // On a non-"1" code the dialog is closed here. On code "1" closing it is left
                    // to the receiver.
                    BaseActivity.getInstance().dismissLoading();
                }
            } else {
                onCallBack._onError(new IllegalStateException("Response body could not be parsed"));
                BaseActivity.getInstance().dismissLoading();
            }
        }

        // Same as myCallback's handler, plus one extra toast for server errors.
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onCallBack._onError(ex);
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            // A message of exactly "Internal Server Error" cannot match the timeout test above, so
            // at most one toast is shown.
            if ("Internal Server Error".equals(ex.getMessage())) {
                ToastUtils.showShort("服务器异常");
            }

            BaseActivity.getInstance().dismissLoading();
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            onCallBack._onFinished();
        }
    };
}
