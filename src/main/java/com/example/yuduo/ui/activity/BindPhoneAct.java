/*
 * Binds a phone number to the current account. The user asks for a verification code through the
 * timer button, then submits phone, code and new password. Both buttons go through one click
 * handler that checks the network and the inputs before calling LoginImpl. A successful bind
 * stores the returned user id, token and flags through SPUtils, posts a MyEvent, opens MainAct and
 * clears the activity stack.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.BindPhoneBean;
import com.example.yuduo.model.bean.ResBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.TimeButton;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 绑定手机号
 */

public class BindPhoneAct extends BaseTitleActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_yzm)
    EditText edtYzm;
    @BindView(R.id.timeBtn)
    TimeButton timeBtn;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Filled from the launching intent in initView, and -1 when the extra is missing.
     */
    private Integer is_body_info;
    private boolean isRegister = false;


    @Override
    public int bindLayout() {
        return R.layout.act_bind_phone;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        is_body_info = getIntent().getIntExtra("is_body_info", -1);
        tvTitle.setText("绑定手机号");
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @OnClick({R.id.timeBtn, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The network check runs before any input check, so an offline tap on either button only
        // shows a toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        switch (view.getId()) {
            case R.id.timeBtn:

                // Sending a code needs a non-empty number that RegexUtils.isMobileExact accepts,
                // and either failure shows a toast and sends nothing.
                if (TextUtils.isEmpty(getText(edtPhone))) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (!RegexUtils.isMobileExact(getText(edtPhone))) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                sendYzm();

                break;
            case R.id.tv_confirm:

                // The checks run in the order phone, code, password and stop at the first failure,
                // so a tap shows at most one toast.
                if (TextUtils.isEmpty(getText(edtPhone))) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(getText(edtYzm))) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(getText(edtNewPwd))) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }

                // Accepts 6 to 16 characters inclusive, so a length of 5 or 17 is rejected while 6
                // and 16 pass.
                if (getText(edtNewPwd).length() < 6 || getText(edtNewPwd).length() > 16) {
                    ToastUtils.showShort("密码长度为6-16位");
                    return;
                }

                bindPhone();

                break;
        }
    }

    private void sendYzm() {
        // Sends the entered number with the fixed type "R", and the countdown starts only after
        // the server replies.
        new LoginImpl().sendYzm(getText(edtPhone), "R")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resdata) {
                        ResBean mResBean = FastJsonUtils.getResult(resdata, ResBean.class);
                        if (mResBean != null) {

                            // The code is compared ignoring case, so "ok" also counts, while any
                            // other code gives no toast and no countdown.
                            if ("OK".equals(mResBean.getCode().toUpperCase())) {
                                if (timeBtn.isClickable()) {//倒计时结束可以继续生效
                                    timeBtn.start();
                                }

                                ToastUtils.showShort("验证码发送成功");
                            }
                        }
                    }

                    @Override
                    public void _onFinished() {
                        super._onFinished();
                        dismissLoading();
                    }
                });
    }

    private void bindPhone() {
        // The loading indicator shown here is hidden in _onFinished whatever the result.
        showLoading();
        // Passes phone, password and code in that order, plus the uid currently stored in SPUtils.
        new LoginImpl().bindPhone(getText(edtPhone), getText(edtNewPwd), getText(edtYzm), SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resdata) {
                        BindPhoneBean mBindPhoneBean = FastJsonUtils.getResult(resdata, BindPhoneBean.class);
                        if (mBindPhoneBean != null) {

                            // The id and token from the reply replace the stored ones before the
                            // login flag is set, so later SPUtils reads see the bound account.
                            SPUtils.setUid(mBindPhoneBean.getData().getUser_id());
                            SPUtils.setLoginToken(mBindPhoneBean.getData().getToken());
                            SPUtils.setLoginState(true);

                            MyEvent mMyEvent = new MyEvent();
                            // Posts code 40 on the default EventBus for subscribers elsewhere.
                            mMyEvent.setCode(40);
                            EventBus.getDefault().post(mMyEvent);


                            // Stored as a string, so a value of 1 becomes "1".
                            SPUtils.setBabyInfo(mBindPhoneBean.getData().getIs_body_info() + "");

                            // The transition is applied to BaseActivity.getInstance() right after
                            // MainAct is started, and only after that is the activity stack
                            // cleared.
                            ActivityUtils.startActivity(MainAct.class);

                            BaseActivity.getInstance().overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                            MyApp.removeAllActivity();//别忘了清空activity栈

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
