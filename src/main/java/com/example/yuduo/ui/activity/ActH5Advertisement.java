package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;

/**
 * 广告/轮播图的H5页面: loads the "url" extra. Type "1" comes from the start-up advert, whose screen
 * has already finished, so leaving this page goes on to MainAct.
 */
public class ActH5Advertisement extends BaseActivity {
    WebView webView;
    private String type;

    @Override
    public int bindLayout() {
        return R.layout.act_h5_advertisement;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        type = getIntent().getStringExtra("type");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void doBusiness() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            if ("1".equals(type)) {
                startActivity(new Intent(mContext, MainAct.class));
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
