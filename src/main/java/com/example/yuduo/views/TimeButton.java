/*
 * start() disables the button and shows a count of seconds. A main-looper handler lowers the count
 * once a second, then restores the label and enables the button.
 */
package com.example.yuduo.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 验证码倒计时按钮: start() disables it and shows "60s" ... "1s", then restores the text and enables it.
 */
public class TimeButton extends Button {
    private static final int SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence originalText;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                setText(originalText);
                setEnabled(true);
                setClickable(true);
                return;
            }
            setText(left + "s");
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // The label is saved only when no count is running, so a restart mid-count keeps the real
        // label and not "42s".
        if (left <= 0) {
            originalText = getText();
        }
        handler.removeCallbacks(tick);
        setEnabled(false);
        setClickable(false);
        left = SECONDS;
        // The first tick runs at once: "60s" shows now, "1s" shows 59 seconds later, and one more
        // second after that the label returns.
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending tick once the view leaves its window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
