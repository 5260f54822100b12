/*
 * Centered dialog with a share button and a cancel button; share goes to the caller's MyCallback
 * and cancel closes the dialog.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.example.yuduo.R;
import com.example.yuduo.ui.dialog.base.CenterDialog;

/**
 * 为好友购买成功，提示分享给好友
 */
public class PayFriendSuccessDialog extends CenterDialog {

    public interface MyCallback {
        void share();
    }

    private MyCallback myCallback;

    public void setMyCallback(MyCallback myCallback) {
        this.myCallback = myCallback;
    }

    public PayFriendSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // Inflated with no parent, then bound with ButterKnife so its bindings attach to this view
        // before it is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_friend_success, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // With no callback set, tapping share does nothing and the dialog stays open.
                if (myCallback != null) {
                    myCallback.share();
                }
                break;
            case R.id.tv_cancel:
                cancelDialog();
                break;
        }
    }
}
