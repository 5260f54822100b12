/*
 * Opens a live-stream page in a web view, building its address from the intent's url and liveId
 * extras and the stored user id.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.utils.SPUtils;

public class AcLive extends BaseTitleActivity {


    X5WebView webView;
    private String url = "";
    private String liveId = "";

    @Override
    public int bindLayout() {
        return R.layout.act_live;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("直播详情");
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("liveId"))) {
            // liveId stays empty when the extra is missing or empty, so the request still carries
            // an empty live_id.
            liveId = getIntent().getStringExtra("liveId");
        }
    }

    @Override
    public void doBusiness() {
        // url must already end with ? or &, because live_id is appended with no separator.
        webView.loadUrl(url + "live_id=" + liveId +
                "&user_id=" + SPUtils.getUid() + "&view=1");
    }
}
