/*
 * Lazily loaded fragment that shows a course description in a web view. initView stores the
 * course_details argument, and doBusiness passes it to WebViewUtils for loading.
 */
package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView2;

/**
 * -----------精品课程-----------> 课程介绍
 * <p>
 */

public class ColumnIntroduceFrag extends BaseLazyFragment {


    MyWebView2 webView;
    private String course_details;

    public static ColumnIntroduceFrag newInstance(Bundle args) {
        ColumnIntroduceFrag fragment = new ColumnIntroduceFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_column_introduce;
    }

    @Override
    public void initView(Bundle state, View root) {
        if (getArguments() != null) {
            // Stays null when the fragment has no arguments, and that null is still passed on in
            // doBusiness.
            course_details = getArguments().getString("course_details");
        }
    }

    @Override
    public void doBusiness() {
        // Content loads only when the lazy fragment reaches its doBusiness step, not when the view
        // is created.
        WebViewUtils.webViewLoadData(webView, course_details);
    }
}
