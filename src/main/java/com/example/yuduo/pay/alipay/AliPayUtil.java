/*
 * Each entry point asks the server for a signed order through PayImpl or MineImpl and shares one
 * callback that parses the JSON result. For VIP purchases, that callback writes order_id into
 * BaseActivity's payOrderId before paying, so a current BaseActivity must exist at that point.
 * pay() runs the blocking SDK call on a daemon thread and hands its map back to the main looper,
 * where onPayResult either posts the success event or shows a toast and dismisses loading.
 */
package com.example.yuduo.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付：向服务端取签名后的订单 data {"order_id", "order_info"}，交给支付宝 SDK，
 * SDK 返回 resultStatus "9000" 时发 MyEvent(code 2)
 */
public class AliPayUtil {

    public static void alipayBuyGoods(final Context context, String orderId) {
        // isVip is false, so payOrderId is left untouched for goods orders.
        new PayImpl().alipayBuyGoods(SPUtils.getUid(), orderId).setOnCallBack(payCallBack(context, false));
    }

    /**
     * Both VIP purchase variants pass true, so the server's order_id is saved before the SDK
     * opens.
     */
    public static void alipayOpenVipFriend(Context context, String vipId) {
        new PayImpl().alipayOpenVipFriend(SPUtils.getUid(), vipId).setOnCallBack(payCallBack(context, true));
    }

    public static void alipayOpenVip(Context context, String vipId) {
        new PayImpl().alipayOpenVip(SPUtils.getUid(), vipId).setOnCallBack(payCallBack(context, true));
    }

    public static void aliVipTationPay(Context context) {
        new MineImpl().aliVipTationPay(SPUtils.getUid()).setOnCallBack(payCallBack(context, false));
    }

    private static OnCallBack payCallBack(final Context context, final boolean isVip) {
        return new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                JSONObject data = JSON.parseObject(result);
                if (isVip) {
                    BaseActivity.getInstance().payOrderId = data.getString("order_id");
                }
                pay(context, data.getString("order_info"));
            }
        };
    }

    /** 支付宝 SDK 会阻塞，放在后台线程 */
    private static void pay(Context context, final String orderInfo) {
        // A non-Activity context falls back to the current BaseActivity, since PayTask needs an
        // Activity to host its UI.
        final Activity activity = context instanceof Activity ? (Activity) context : BaseActivity.getInstance();
        final Handler handler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its own loading UI. The call returns only
                // once the user finishes or leaves the payment.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        });
        // Marked daemon, so this thread alone does not keep the VM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    /** SDK 的支付结果（主线程） */
    public static void onPayResult(Map<String, String> result) {
        // A null map goes to the else branch instead of throwing.
        if (result != null && "9000".equals(result.get("resultStatus"))) {
            MyEvent event = new MyEvent();
            event.setCode(2);
            EventBus.getDefault().post(event);
        } else {
            // Status "6001" shows the cancel message; every other status, and a null map, shows
            // the failure message.
            ToastUtils.showShort("6001".equals(result == null ? null : result.get("resultStatus")) ? "支付已取消" : "支付失败");
            if (BaseActivity.getInstance() != null) {
                BaseActivity.getInstance().dismissLoading();
            }
        }
    }
}
