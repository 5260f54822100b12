/*
 * Runs a purchase. Pay shows a payment-method dialog with the price, and the chosen method
 * triggers createOrder. createOrder asks the server for an order and hands its id to Alipay or
 * WeChat Pay. Both methods share the dialog held in a static field, so createOrder relies on Pay
 * having run first.
 */
package com.example.yuduo.utils;

import android.content.Context;

import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.dialog.PayTypeDialog;

public class PayDialog {
    private static PayTypeDialog payTypeDialog;
    public static void Pay(final Context mContext, String price, final String activity_id, final String purseType, final String payType) {
        payTypeDialog = new PayTypeDialog(mContext);
        payTypeDialog.setTvPrice(price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payment) {
                payTypeDialog.dismissDialog();
                createOrder(payment, mContext, activity_id, purseType, payType);
            }
        });
        payTypeDialog.showDialog();
    }
    /**
     * 生成订单
     *
     * @param payment 1微信 2支付宝
     */
    public static void createOrder(final int payment, final Context mContext, final String activity_id, final String purseType, final String payType) {
        // payTypeDialog is set only by Pay, so calling createOrder without a prior Pay gives a
        // null reference here.
        payTypeDialog.dismissDialog();
        BaseActivity.getInstance().showLoading("生成订单中..");
        new MineImpl(). createOrder(SPUtils.getUid(), SPUtils.getLoginToken(), payType, activity_id, purseType).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {
                OrderBean order = FastJsonUtils.getResult(t, OrderBean.class);
                if (order != null) {
                    // Payment 2 goes to Alipay and every other value goes to WeChat Pay; if the
                    // order parses to null, no payment starts.
                    if(payment == 2)    AliPayUtil.alipayBuyGoods(mContext, order.order_id);
                    else   WXPayUtil.wxpayBuyGoods(mContext ,order.order_id);
                }
            }
        });
    }

}
