/*
 * Shows one system message. The message id comes from the "mgs_id" extra, and doBusiness requests
 * its details along with the device's unique id. On a parsed response it fills the title and time
 * and loads the content into the WebView. If parsing gives null, the views are left unchanged.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.MessageDetailsBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.utils.WebViewUtils;

/**
 * 消息详情
 */
public class MessDetailsAct extends BaseTitleActivity {


    @BindView(R.id.tv_mess_details_title)
    TextView tvMessDetailsTitle;
    @BindView(R.id.tv_mess_details_time)
    TextView tvMessDetailsTime;
    @BindView(R.id.wv_mess_cotent)
    WebView wvMessCotent;

    private String mMsg_id;



    @Override
    public int bindLayout() {
        return R.layout.activity_mess_details;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("消息");
        // The extra key is spelled "mgs_id", so callers must use exactly that key or the id is
        // null.
        mMsg_id = getIntent().getStringExtra("mgs_id");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void doBusiness() {
        MessageDetailsSuccess();

    }

    private void MessageDetailsSuccess() {
        // Sends the message id together with the device id, and fills the views only when the
        // response parses into a bean.
        new HomeImpl().systemsMsgDetails(this.mMsg_id, DeviceUtils.getUniqueDeviceId()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String data) {
                MessageDetailsBean bean = FastJsonUtils.getResult(data, MessageDetailsBean.class);
                if (bean != null) {
                    tvMessDetailsTitle.setText(bean.title);
                    tvMessDetailsTime.setText(bean.create_time);
                    // The content is loaded into the WebView as data through the helper rather
                    // than shown as plain text.
                    WebViewUtils.webViewLoadData(wvMessCotent, bean.content);
                }
            }
        });
    }
}
