/*
 * Centered prompt shown before a membership payment. Clicks routed in from its binding class
 * either cancel the dialog, through the close or cancel views, or hand the tv_continue_pay or
 * tv_pay_friend choice to MyCallback.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.example.yuduo.R;
import com.example.yuduo.ui.dialog.base.CenterDialog;

/**
 * 开通会员提示
 */

public class OpenVipTipsDialog extends CenterDialog {

    public interface MyCallback {
        void continuePay();

        void payFriend();
    }


    private MyCallback myCallback;

    public void setMyCallback(MyCallback myCallback) {
        this.myCallback = myCallback;
    }

    public OpenVipTipsDialog(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_vip_tips, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                cancelDialog();
                break;
            case R.id.tv_continue_pay:
                // Neither callback branch dismisses the dialog, and myCallback must be set before
                // these views are clicked.
                myCallback.continuePay();
                break;
            case R.id.tv_pay_friend:
                myCallback.payFriend();
                break;
            case R.id.tv_cancel:
                cancelDialog();
                break;
        }

    }
}
