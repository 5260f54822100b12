/*
 * The view is built in the constructor, so setContent works before or after show.
 */
package com.example.yuduo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.example.yuduo.R;

/**
 * 全局加载框：转圈加一行文字
 */
public class LoadingDialog extends Dialog {

    private TextView tvContent;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects a window feature request once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Outside taps leave it open; the back key can still cancel it, as cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_loading_content);
    }

    /**
     * 设置提示文字，显示中也会立即更新
     */
    public void setContent(String title) {
        tvContent.setText(title);
    }
}
