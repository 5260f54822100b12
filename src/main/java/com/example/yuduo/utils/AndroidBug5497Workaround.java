/*
 * Listens to every global layout of the activity's content view and compares the visible window
 * frame with the root view height. When the soft keyboard covers more than a quarter of the
 * screen, the content's height is set to the visible bottom edge. Otherwise the content goes back
 * to MATCH_PARENT.
 */
package com.example.yuduo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏页面 adjustResize 不生效时，按键盘之外的可见高度调整内容高度
 */
public class AndroidBug5497Workaround {
    private final View content;
    private final FrameLayout.LayoutParams params;
    private int lastHeight;

    /**
     * Call once after setContentView, since it reads the first child of android.R.id.content. The
     * layout listener keeps the instance alive.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int visible = r.bottom;
        // Skips an empty frame and unchanged heights, so the layout pass that requestLayout causes
        // does not resize again.
        if (visible <= 0 || visible == lastHeight) return;
        // Example: root 1920 and visible bottom 1000 give 920 > 480, so the height becomes 1000; a
        // bottom of 1920 restores MATCH_PARENT.
        int full = content.getRootView().getHeight();
        // 键盘占去四分之一以上高度时视为弹出
        params.height = full - visible > full / 4 ? visible : FrameLayout.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        lastHeight = visible;
    }
}
