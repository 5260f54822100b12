/*
 * Shows the consultation explanation page. initView sets the title, and doBusiness requests the
 * explanation from HomeImpl. The success callback parses the response into a ConsultInfoBean and
 * loads its content into the web view. Width adaptation is applied again on every resume.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.ConsultInfoBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView;

import butterknife.BindView;

public class MineZiXunExplainAct extends BaseTitleActivity {

    @BindView(R.id.mwv)
    MyWebView mwv;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("咨询说明");
    }

    @Override
    public void doBusiness() {
        getZiXunExplain();
    }

    /**
     * 获取咨询说明
     */
    private void getZiXunExplain() {
        new HomeImpl().consultInfo().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                ConsultInfoBean result = FastJsonUtils.getResult(response,ConsultInfoBean.class);
                // The parsed bean's content string goes through WebViewUtils into mwv, which the
                // binding has already filled in.
                WebViewUtils.webViewLoadData(mwv,result.getContent());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after super.onResume, so it is applied again whenever the screen returns to
        // the front; 750 is the design width that layout sizes are scaled against.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_mine_zi_xun_explain;
    }
}
