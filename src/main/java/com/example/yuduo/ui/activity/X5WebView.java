/*
 * A WebView from the com.tencent.smtt SDK, built from XML attributes, that installs its own
 * settings and client on construction so that every page opens inside it.
 */
package com.example.yuduo.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 基于X5内核的WebView
 */
public class X5WebView extends WebView {

    TextView title;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The client field initializer runs after super() and before this body, so client is
        // already set here.
        setWebViewClient(client);
        initWebViewSettings();
        getView().setClickable(true);
    }

    private void initWebViewSettings() {
        // Turns off password saving and file access. LOAD_CACHE_ELSE_NETWORK serves any cached
        // copy, even a stale one, and uses the network only when no cached copy exists.
        WebSettings webSetting = this.getSettings();
        //是否保存密码
        webSetting.setSavePassword(false);
        //是否允许访问文件
        webSetting.setAllowFileAccess(false);
        //设置缓存在存储卡的最大容量
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置可以使用缓存
        webSetting.setAppCacheEnabled(true);
        //关于布局方面的设置
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否支持缩放
        webSetting.setSupportZoom(false);
        //设置是否显示缩放按钮
        webSetting.setBuiltInZoomControls(true);
        //设置使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is loaded in this same view, and returning true tells the SDK that the
            // navigation is already handled.
            view.loadUrl(url);
            return true;
        }
    };
}
