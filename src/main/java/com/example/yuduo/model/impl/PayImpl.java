/*
 * Sends the payment and share requests and hands each reply to one OnCallBack receiver. Every
 * request method clears the shared map, fills in its keys, posts with XUtils.Post and myCallback2,
 * and returns this. myCallback2 parses the reply into ResBean: code "1" passes its data part to
 * _onSuccess, and any other code goes to _onSuccessOther and closes the loading dialog.
 * setOnCallBack must run before a reply arrives, because the callbacks use the field without a
 * null check.
 */
package com.example.yuduo.model.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.ResBean;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.inter.IPay;
import com.example.yuduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PayImpl implements IPay {
    /**
     * Both callbacks read this field at reply time.
     */
    private OnCallBack onCallBack;
    /**
     * Shared by all request methods and cleared at the start of each, so keys such as purch_type
     * or token from one call do not leak into the next.
     */
    private Map<String, Object> map = new HashMap<>();

    public PayImpl() {

    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    public PayImpl wxpayOpenVipFriend(String userId, String vipId) {
        map.clear();
//        user_id:6  用户ID
//        vip_id：开通会员记录ID
        map.put("user_id", userId);
        map.put("vip_id", vipId);
        // The fixed purch_type of "2" is the only key that sets this apart from wxpayOpenVip; both
        // post to the same endpoint.
        map.put("purch_type", "2");
        XUtils.Post("https://api.example/index/weNumberChatPay", map, myCallback2);
        return this;
    }

    @Override
    public PayImpl wxpayOpenVip(String userId, String vipId) {
        map.clear();
//        user_id:6  用户ID
//        vip_id：开通会员记录ID
        map.put("user_id", userId);
        map.put("vip_id", vipId);
        XUtils.Post("https://api.example/index/weNumberChatPay", map, myCallback2);
        return this;
    }

    @Override
    public PayImpl wxpayBuyGoods(String userId, String token, String orderId) {
        map.clear();
//        user_id:6  用户ID
//        order_id  订单id
        map.put("user_id", userId);
        // The token comes from the caller here, while the Alipay VIP calls read it from SPUtils.
        map.put("token", token);
        map.put("order_id", orderId);
        XUtils.Post("https://api.example/index/weChatPay", map, myCallback2);
        return this;
    }

    @Override
    public PayImpl alipayOpenVipFriend(String userId, String vipId) {
        map.clear();
//        user_id:6  用户ID
//        vip_id：开通会员记录ID
//        token
        map.put("token", SPUtils.getLoginToken());
        map.put("user_id", userId);
        map.put("vip_id", vipId);
        // As with the WeChat pair, purch_type "2" is what sets this apart from alipayOpenVip.
        map.put("purch_type", "2");
        XUtils.Post("https://api.example/index/aliNumberPay", map, myCallback2);
        return this;
    }

    @Override
    public PayImpl alipayOpenVip(String userId, String vipId) {
        map.clear();
//        user_id:6  用户ID
//        vip_id：开通会员记录ID
//        token
        map.put("token", SPUtils.getLoginToken());
        map.put("user_id", userId);
        map.put("vip_id", vipId);
        XUtils.Post("https://api.example/index/aliNumberPay", map, myCallback2);
        return this;
    }

    @Override
    public PayImpl alipayBuyGoods(String userId, String orderId) {
        map.clear();
//        user_id:6  用户ID
//        order_id  订单id
        map.put("user_id", userId);
        // Sends no token, unlike wxpayBuyGoods.
        map.put("order_id", orderId);
        XUtils.Post("https://api.example/index/aliPay", map, myCallback2);
        return this;
    }

    @Override
    public PayImpl buyFriendShare(String userId, String orderId) {
        map.clear();
//        user_id:6  用户ID
//        order_id  订单id
        map.put("user_id", userId);
        map.put("order_id", orderId);
        XUtils.Post("https://api.example/index/shareUrl", map, myCallback2);
        return this;
    }

    @Override
    public PayImpl addAudio(String liveId, String audioUrl, String playtimeSeconds) {
        map.clear();
        // No user id or token is put in. All three values, including playtime_seconds, are strings
        // from the caller, and the endpoint sits under /web/ rather than /index/.
        map.put("live_id", liveId);
        map.put("audio_url", audioUrl);
        map.put("playtime_seconds", playtimeSeconds);
        XUtils.Post("https://api.example/web/addAudio", map, myCallback2);
        return this;
    }

    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            // Hands on the unparsed body.
            onCallBack._onSuccess(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onCallBack._onError(ex);
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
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

    private Callback.CommonCallback<String> myCallback2 = new Callback.CommonCallback<String>() {

        @Override
        public void onSuccess(String result) {
            ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
            // A null parse result goes to _onError and closes the loading dialog.
            if (resBean != null) {
                // Only the exact string "1" counts as success. "0" or a null code goes to
                // _onSuccessOther(code, msg).
                if ("1".equals(resBean.getCode())) {
                    onCallBack._onSuccess(resBean.getData());
                } else {
                    onCallBack._onSuccessOther(resBean.getCode(), resBean.getMsg());
                    BaseActivity.getInstance().dismissLoading();
                }
            } else {
                onCallBack._onError(new IllegalStateException("Response body could not be parsed"));
                BaseActivity.getInstance().dismissLoading();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onCallBack._onError(ex);
            // Only a "timeout" message or a failed connection gets a toast. The null check keeps
            // contains from throwing.
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            // The loading dialog is closed for every error.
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
