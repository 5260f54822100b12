package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 要点: the key-points HTML of the current lesson, sent by PlayAudioFrag / PlayVideoFrag as MyEvent
 * code 20 once the lesson has loaded.
 */
public class TextFrag extends BaseLazyFragment {
    MyWebView2 webView;

    public static TextFrag newInstance(Bundle data) {
        TextFrag fragment = new TextFrag();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_column_introduce;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // Registered as soon as the view exists, not in the lazy doBusiness: the lesson usually
        // loads while this tab is still hidden.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        if (event.getCode() == 20 && webView != null) {
            WebViewUtils.webViewLoadData(webView, event.getInfo());
        }
    }
}
