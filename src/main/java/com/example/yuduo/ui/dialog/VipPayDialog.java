/*
 * Shows a full-screen popup with a given message over the window of an anchor view; the popup's
 * tv_dismiss view closes it. Each payDialog call builds a new PopupWindow, so repeated calls stack
 * separate popups.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yuduo.R;

public class VipPayDialog {

    public static void payDialog(Context context, View view, String data) {
        View popupView = View.inflate(context, R.layout.dialog_vip_pay, null);
        // MATCH_PARENT in both directions makes the popup cover the whole screen, so its tinted
        // background works as a dim overlay behind the content.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvText = popupView.findViewById(R.id.tv_text);
        TextView tvDismiss = popupView.findViewById(R.id.tv_dismiss);
        tvText.setText(data);
        //获取焦点
        popupWindow.setTouchable(true);
        // Focusable lets the popup take key and touch input, including the back key, instead of
        // the screen underneath it.
        popupWindow.setFocusable(true);

        //设置背景颜色透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));

        // The anchor view only supplies the window to attach to; it must already be attached, and
        // the content is centered with zero offsets.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


}
