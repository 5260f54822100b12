/*
 * Shows the about page: initView puts the app's version name in the version text, and doBusiness
 * requests the about data and uses it to fill the web view, email and address.
 * AboutUsAct_ViewBinding assigns the view fields that these methods read. The private
 * tag-stripping helper turns HTML into plain text with regular expressions.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.AboutUsBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AboutUsAct extends BaseTitleActivity {

    MyWebView wb_about_company_introduce;
    TextView tvAppVersion;
    TextView tvEmail;
    TextView tvAddress;

    @Override
    public int bindLayout() {
        return R.layout.act_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("关于我们");
        String localVersionName = AppUtils.getAppVersionName();
        // Example: a version name of 1.2.0 is shown as v1.2.0.
        tvAppVersion.setText(String.format("v%s", localVersionName));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescales resources so the layout's design width counts as 750 units. It runs on each
        // resume, so the scaling is applied again whenever the activity comes back.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {
        getData();
    }

    private void getData() {
        new MineImpl().mineAboutUs().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // A null result means parsing failed, and then the three views keep their layout
                // values.
                AboutUsBean aboutUsBean = FastJsonUtils.getResult(result, AboutUsBean.class);
                if (aboutUsBean != null) {
                    // content is loaded as HTML into the web view, while mailbox and address go
                    // into plain text views.
                    WebViewUtils.webViewLoadData(wb_about_company_introduce, aboutUsBean.content);
                    tvEmail.setText(aboutUsBean.mailbox);
                    tvAddress.setText(aboutUsBean.address);
                }
            }
        });
    }

    /**
     * 去掉html标签
     */
    private String getHTMLStr(String htmlStr) {
        //将<br/>转换为换行
        Pattern p_br = Pattern.compile("<br/>", Pattern.CASE_INSENSITIVE);
        Matcher m_br = p_br.matcher(htmlStr);
        htmlStr = m_br.replaceAll("\n");

        //将&nbsp;替换为\b\b
        Pattern p_nbsp = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE);
        Matcher m_nbsp = p_nbsp.matcher(htmlStr);
        htmlStr = m_nbsp.replaceAll("\b\b");

        // This runs last. The <br/> and &nbsp; replacements must come first, or this pattern would
        // delete <br/> with no newline. Example: "a<br/><b>b</b>" gives "a\nb". Note that "\b" in
        // Java is a backspace character, not a space.
        String regEx_html = "<[^>]+>";
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");
        return htmlStr;
    }

}
