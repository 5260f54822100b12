package com.example.yuduo.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The MyWebView of the course intro and live detail pages.
 */
public class MyWebView2 extends MyWebView {

    public MyWebView2(Context context) {
        super(context);
    }

    public MyWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
