/*
 * Shows a full-screen popup that asks the user either to buy a paid consultation or to open a
 * membership, then drives the follow-up. Type "1" leads through showPayDialog to a PayTypeDialog
 * and then to createOrder's payment call, while any other type starts OpenVipAct. The only state
 * is the static payTypeDialog, which each showPayDialog call replaces.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yuduo.R;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.activity.OpenVipAct;

public class ConsultationDialog {

    /**
     * type must be non-null because equals is called on it. money appears in the prompt only for
     * type "1"; for example, 30 puts "30元/次" into the text.
     */
    public static void payDialog(Context mContext, View view, String type  ,int money) {
        View vContent = View.inflate(mContext, R.layout.dialog_vip_consultation, null);
        final PopupWindow popupWindow = new PopupWindow(vContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvCancel = vContent.findViewById(R.id.tv_cancel);
        TextView tvDismiss = vContent.findViewById(R.id.tv_dismiss);
        TextView tvText = vContent.findViewById(R.id.tv_text);
        if(type.equals("1")){
            tvText.setText("你的会员权益已用完，需购买咨询次数" + money + "元/次是否购买？");
        }else {
            tvText.setText(R.string.open_vip);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (type.equals("1")) {
                    // Only type "1" reaches here, so on this path showPayDialog always takes its
                    // price branch.
                    showPayDialog(mContext,money,type);
                } else {
                    Intent intent = new Intent(mContext, OpenVipAct.class);
                    mContext.startActivity(intent);
                }
            }
        });
        popupWindow.setTouchable(true);
        // Focusable gives the popup input focus while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Held statically so the pay callback can dismiss the same dialog it was registered on; a
     * later showPayDialog call overwrites it.
     */
    private static PayTypeDialog payTypeDialog;

    public static void showPayDialog(Context mContext, int money, String type) {
        payTypeDialog = new PayTypeDialog(mContext);
        if (type.equals("1")) {

            payTypeDialog.setTvPrice(money + "");
        } else {
            payTypeDialog.setConsultation();
        }

        // On a choice, the dialog is dismissed first and the order is then created with the
        // selected payment code.
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payment) {
                payTypeDialog.dismissDialog();
                createOrder(payment, mContext);
            }
        });

        payTypeDialog.showDialog();
    }

    /**
     * payment 2 goes to Alipay; every other value, including PayTypeDialog's default of 1, goes to
     * WeChat Pay. money is not passed on.
     */
    public static void createOrder(int payment, Context mContext) {
        if (payment == 2) {
            AliPayUtil.aliVipTationPay(mContext);
        } else {
            WXPayUtil.wxVipTationPay(mContext);
        }
    }
}
