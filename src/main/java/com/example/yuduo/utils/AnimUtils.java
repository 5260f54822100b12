/*
 * Dims a window to alpha 0.7 while a popup shows and sets it back to 1 when the popup closes.
 */
package com.example.yuduo.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗显示时调暗背景，关闭时恢复
 */
public class AnimUtils {

    public static void changeLight2Show(Window window) {
        setAlpha(window, 0.7f);
    }

    public static void changeLight2close(Window window) {
        setAlpha(window, 1f);
    }

    private static void setAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // The changed params take effect only when written back with setAttributes.
        window.setAttributes(params);
    }
}
