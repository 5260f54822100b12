/*
 * Base class for dialogs centered on the screen at four fifths of the screen width. It uses the
 * same constructor-time init and the same guarded show, dismiss and cancel methods as
 * BottomDialog. Here dialog is private, so subclasses can reach it only through these methods.
 */
package com.example.yuduo.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.yuduo.R;

/**
 * @Description: CenterDialog
 */
public abstract class CenterDialog {

    private Dialog dialog;
    protected Context context;

    public CenterDialog(Context context) {
        this.context = context;
        // As in BottomDialog, initView runs before the subclass's fields are initialized.
        init();
    }

    private void init() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        }

        // Integer arithmetic multiplies first, then divides: a screen 1080 pixels wide gives
        // 1080*4/5 = 864.
        int width = ScreenUtils.getScreenWidth() * 4 / 5;
        dialog.setContentView(initView(), new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // CENTER gravity keeps the window in the middle of the screen whatever the content
            // height.
            window.setGravity(Gravity.CENTER);
        }

        dialog.setCanceledOnTouchOutside(true);
    }

    public abstract View initView();

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void cancelDialog() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
