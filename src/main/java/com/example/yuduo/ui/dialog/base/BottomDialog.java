/*
 * Base class for dialogs that slide up from the bottom edge at full width. The constructor calls
 * init, which creates the Dialog with a transparent frame style, installs the view returned by the
 * subclass's initView, and sets a bottom animation and the window position. The show, dismiss and
 * cancel methods act only when the current showing state calls for it.
 */
package com.example.yuduo.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.yuduo.R;

/**
 * @Description: 底部弹窗
 */
public abstract class BottomDialog {
    protected Dialog dialog;
    protected Context context;

    public BottomDialog(Context context) {
        this.context = context;
        // init calls the abstract initView from inside this constructor, so a subclass's own field
        // initializers and constructor body have not run yet when initView executes.
        init();
    }

    private void init() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        }
        // Content is full width and as tall as it needs to be; the window attributes below are set
        // to match.
        dialog.setContentView(initView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.bottom_anim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.x = 0;
            // A y offset equal to the full screen height pushes the window as far toward the
            // bottom edge as it can go.
            layoutParams.y = ScreenUtils.getScreenHeight();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Applies the edited attributes to the window.
            dialog.onWindowAttributesChanged(layoutParams);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    public abstract View initView();

    public void showDialog() {
        // The isShowing check makes repeated showDialog calls do nothing instead of showing the
        // dialog again.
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
            // Unlike dismiss, cancel also triggers any cancel listener set on the dialog.
            dialog.cancel();
        }
    }
}
