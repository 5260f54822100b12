/*
 * Shows a bottom-sheet style login prompt over the given activity and sets that window's alpha to
 * 0.7 while the prompt is open. One popup and its inflated view are kept in static fields and
 * reused. The phone-login button starts LoginAct and closes the prompt, and the finish icon only
 * closes it. On any dismiss, the listener sets alpha back to 1 and nulls both fields, so the next
 * call inflates a fresh view.
 */
package com.example.yuduo.ui.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.LoginAct;

public class LoginPopuUtils {
    private static PopupWindow loginPopup;
    private static View loginInflate;


    public static void loginPopu(final Activity mContext, View view) {
        // Built when none is held. The popup and view are released again when it is dismissed.
        if (null == loginPopup) {
            loginInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_login, null);
            loginPopup = new PopupWindow();
            loginPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            loginPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            loginPopup.setContentView(loginInflate);
            loginPopup.setBackgroundDrawable(null);
            loginPopup.setOutsideTouchable(true);
            loginPopup.setFocusable(true);
        }
        // The alpha is applied to the whole activity window, not to the popup, so the page behind
        // the prompt shows at 70 percent.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        loginPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Listeners are set again on each call, so the click handlers use the activity from the
        // latest call and not the one that first built the popup.
        loginInflate.findViewById(R.id.bt_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha is set back here as well as in the dismiss listener, so it is reset before
                // LoginAct comes up.
                ActivityUtils.startActivity(new Intent(mContext, LoginAct.class));
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });
        loginInflate.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });
        // This is the one place the static fields are cleared, and every way of closing the
        // prompt, outside taps included, passes through it.
        loginPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
                loginPopup.dismiss();
                loginPopup = null;
                loginInflate = null;
            }
        });

    }

}
