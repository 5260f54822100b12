/*
 * Sends the VIP-page requests and hands each reply to one OnCallBack receiver. Each request method
 * clears the shared map, fills in any keys, sends it with XUtils.Post or PostNoToken and
 * myCallback, and returns this for chaining. Every request uses myCallback, so the receiver always
 * gets the raw response body and does its own parsing. setOnCallBack must run before a reply
 * arrives, because the callbacks use the field without a null check.
 */
package com.example.yuduo.model.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.ResBean;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.inter.IVip;
import com.example.yuduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class VipImpl implements IVip {
    /**
     * Read by the callbacks when a reply arrives, not when the request is sent.
     */
    private OnCallBack onCallBack;
    /**
     * Cleared at the start of each request, so the methods that add no fields post an empty form.
     */
    private Map<String, Object> map = new HashMap<>();

    public VipImpl() {

    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    public VipImpl vipAdvertLists() {
        map.clear();
        XUtils.PostNoToken("https://api.example/index/vipAdvertLists", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipHottestCourse() {
        // 最热课程
        map.clear();
        XUtils.PostNoToken("https://api.example/index/vipHottestCourse", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipLatestCourses() {
        // 最新课程
        map.clear();
        XUtils.PostNoToken("https://api.example/index/vipLatestCourses", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipArticleSelected() {
        map.clear();
        XUtils.PostNoToken("https://api.example/index/vipArticleSelected", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipReply() {
        map.clear();
        XUtils.PostNoToken("https://api.example/index/vipReply", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipPrice(String userId) {
        map.clear();
        // Only user_id is sent. Unlike the list calls above, this one goes through Post.
        map.put("user_id", userId);
        XUtils.Post("https://api.example/index/vipLists", map, myCallback);
        return this;
    }

    @Override
    public VipImpl shareVipUrl(String userId, String orderId) {
        map.clear();
//        user_id:9 用户id
//        order_id:1 订单id
        map.put("user_id", userId);
        map.put("order_id", orderId);
        XUtils.Post("https://api.example/index/shareVipUrl", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipPriceServiceInfo() {
        map.clear();
//        type 文档类型
        map.put("type", "2");
        XUtils.Post("https://api.example/index/vipExplain", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipFriendBuy(String userId, String vipId) {
        map.clear();
//        user_id:6  用户ID
//        vip_id：开通会员记录ID
        map.put("user_id", userId);
        map.put("vip_id", vipId);
        // Same keys and endpoint as PayImpl.wxpayOpenVipFriend, but the reply comes back through
        // myCallback as a raw body rather than as parsed data.
        map.put("purch_type", "2");
        XUtils.Post("https://api.example/index/weNumberChatPay", map, myCallback);
        return this;
    }

    @Override
    public VipImpl vipALiFriendBuy(String userId, String vipId) {
        map.clear();
        // The login token is read from SPUtils and put in first; insertion order has no effect in
        // a HashMap.
        map.put("token", SPUtils.getLoginToken());
//        user_id:6  用户ID
//        vip_id：开通会员记录ID
        map.put("user_id", userId);
        map.put("vip_id", vipId);
        map.put("purch_type", "2");
        XUtils.Post("https://api.example/index/aliNumberPay", map, myCallback);
        return this;
    }

    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            // No parsing: the body goes straight to the receiver.
            onCallBack._onSuccess(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onCallBack._onError(ex);
            // A "timeout" message, or one containing "Failed to connect to", shows the timeout
            // toast. A null message skips both tests safely.
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            // Closes the loading dialog on every error.
            BaseActivity.getInstance().dismissLoading();
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            // Forwarded unchanged, so the receiver can finish up after either outcome.
            onCallBack._onFinished();
        }
    };

    private Callback.CommonCallback<String> myCallback2 = new Callback.CommonCallback<String>() {

        @Override
        public void onSuccess(String result) {
            // Parses the body into ResBean. A code of exactly "1" sends only the data part to
            // _onSuccess; any other code goes to _onSuccessOther.
            ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
            // If getResult returns null, _onError is called and the loading dialog closed.
            if (resBean != null) {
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
}
