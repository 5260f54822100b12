/*
 * Follows the same flow as AliPayUtil for WeChat. Each entry point fetches prepay parameters from
 * the server, and the shared callback parses them and, for VIP purchases, saves order_id into
 * BaseActivity.payOrderId. pay() then builds a PayReq and sends it through the WeChat API. Nothing
 * here waits for the payment outcome; only a failed hand-off is handled locally.
 */
package com.example.yuduo.pay.wxpay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：向服务端取预支付参数 data {"partnerid", "prepayid", "package", "noncestr", "timestamp",
 * "sign", "order_id"}，交给微信 SDK。结果由 wxapi.WXPayEntryActivity 接收，
 * errCode 0 时发 MyEvent(code 1)
 */
public class WXPayUtil {
    /** 占位的微信开放平台 AppID */
    public static final String APP_ID = "wx0000000000000000";

    public static void wxpayBuyGoods(Context context, String orderId) {
        // Only the goods purchase sends the login token along with the uid.
        new PayImpl().wxpayBuyGoods(SPUtils.getUid(), SPUtils.getLoginToken(), orderId)
                .setOnCallBack(payCallBack(context, false));
    }

    public static void wxpayOpenVipFriend(Context context, String vipId) {
        new PayImpl().wxpayOpenVipFriend(SPUtils.getUid(), vipId).setOnCallBack(payCallBack(context, true));
    }

    public static void wxpayOpenVip(Context context, String vipId) {
        new PayImpl().wxpayOpenVip(SPUtils.getUid(), vipId).setOnCallBack(payCallBack(context, true));
    }

    public static void wxVipTationPay(Context context) {
        new MineImpl().wxVipTationPay(SPUtils.getUid()).setOnCallBack(payCallBack(context, false));
    }

    private static OnCallBack payCallBack(final Context context, final boolean isVip) {
        return new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                JSONObject data = JSON.parseObject(result);
                if (isVip) {
                    BaseActivity.getInstance().payOrderId = data.getString("order_id");
                }
                pay(context, data);
            }
        };
    }

    private static void pay(Context context, JSONObject data) {
        // A new IWXAPI is created and registered for every payment rather than kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = data.getString("partnerid");
        req.prepayId = data.getString("prepayid");
        // package is a Java keyword, so the SDK names this field packageValue.
        req.packageValue = data.getString("package");
        req.nonceStr = data.getString("noncestr");
        req.timeStamp = data.getString("timestamp");
        req.sign = data.getString("sign");
        // isWXAppInstalled is checked first, so sendReq runs only when the app is present. Either
        // failure shows the same install prompt and dismisses the loading dialog.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            ToastUtils.showShort("请先安装微信");
            BaseActivity.getInstance().dismissLoading();
        }
    }
}
