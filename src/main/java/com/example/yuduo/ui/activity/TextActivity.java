/*
 * Activity on the H5 advertisement layout whose WebView is bound by its binding class; its view
 * setup and business hooks have empty bodies.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;

public class TextActivity extends BaseActivity {

    private static final int ReqCode = 123;
    private Runnable PermissionCall;
    private boolean HasPermission;
    WebView webView;
    private String url = "";
    private String liveId = "";
    @Override
    public int bindLayout() {
        // The binding requires this layout to contain a WebView with id webView.
        return R.layout.act_h5_advertisement;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {



    }

    @Override
    public void doBusiness() {


    }
}
