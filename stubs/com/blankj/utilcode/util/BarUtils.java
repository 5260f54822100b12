// Stand-in for AndroidUtilCode (com.blankj:utilcode, not served by any registry here in a pre-AndroidX form): status bar colour, mode, visibility and margins.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private static final int KEY_OFFSET = -123;

    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    /**
     * In this stub the bar is painted with Window.setStatusBarColor and the content stays below
     * it, while AndroidUtilCode makes the bar transparent, lays the content out beneath it and
     * paints a coloured view of status-bar height in its place.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (isLightMode) vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(vis);
    }

    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        if (isVisible) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Adds the status bar height to the top margin once (a tag remembers it). */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (Boolean.TRUE.equals(view.getTag(KEY_OFFSET))) return;
        shiftTop(view, getStatusBarHeight());
        view.setTag(KEY_OFFSET, true);
    }

    public static void subtractMarginTopEqualStatusBarHeight(View view) {
        if (!Boolean.TRUE.equals(view.getTag(KEY_OFFSET))) return;
        shiftTop(view, -getStatusBarHeight());
        view.setTag(KEY_OFFSET, false);
    }

    private static void shiftTop(View view, int delta) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.topMargin += delta;
        view.setLayoutParams(mlp);
    }
}
