/*
 * Shows a live's introduction text in a web view. initView stores the course_details string from
 * the arguments, and doBusiness later hands it to WebViewUtils to load. The text must therefore be
 * in the arguments given to newInstance.
 */
package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView2;

/**
 * 介绍
 */
public class LiveDetailFrag extends BaseLazyFragment {
    MyWebView2 webView;

    @Override
    public int bindLayout() {
        return R.layout.frag_column_introduce;
    }


    @Override
    public void initView(Bundle savedInstanceState, View root) {
        if (getArguments() != null) {
            // This stays null when the arguments are missing, and that null is what doBusiness
            // passes on.
            course_details = getArguments().getString("course_details");
        }
    }

    private String course_details;

    public static LiveDetailFrag newInstance(Bundle bundle) {
        LiveDetailFrag fragment = new LiveDetailFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
        WebViewUtils.webViewLoadData(webView, course_details);
    }

}
