/*
 * Shows HTML content in a WebView. For pageType 1, the title is fixed and the agreement HTML is
 * fetched from the server. For any other pageType, the title and HTML come from intent extras and
 * are loaded directly. The back key first steps back through the WebView history, and the WebView
 * is destroyed together with the activity.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.H5Bean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView;

import butterknife.BindView;

public class H5Act extends BaseTitleActivity {
    @BindView(R.id.webView)
    MyWebView webView;
    private String titleName;
    private String content;
    private int pageType;

    @Override
    public int bindLayout() {

        return R.layout.act_h5_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleName = getIntent().getStringExtra("titleName");
        content=getIntent().getStringExtra("content");
        // Defaults to -1 when the extra is missing, so a plain launch with only titleName and
        // content takes the non-agreement branch.
        pageType=getIntent().getIntExtra("pageType",-1);
        if(pageType==1){
            tvTitle.setText("注册协议");
        }else{
            tvTitle.setText(titleName);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {
        if(pageType==1){
            getAgreement();
        }else{
            WebViewUtils.webViewLoadData(webView,content);
        }
    }

    @Override
    protected void onDestroy() {
        if(webView!=null){
            // Destroyed before super.onDestroy; the null check covers the case where the view was
            // never bound.
            webView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when there is page history; otherwise the default handling
            // runs, which normally closes the activity.
            if(webView!=null&&webView.canGoBack()) {
                webView.goBack();
                return true;
            }else{
                return super.onKeyDown(keyCode, event);
            }
        }
        // Keys other than back are passed through untouched.
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 注册协议
     */
    private void getAgreement(){
        showLoading();
        new LoginImpl().agreement().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                H5Bean bean = FastJsonUtils.getResult(s, H5Bean.class);
                // If parsing fails, the WebView stays blank, but the loading indicator is still
                // dismissed in _onFinished.
                if(bean!=null){
                    WebViewUtils.webViewLoadData(webView, bean.getContent());
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                dismissLoading();
            }
        });
    }
}
