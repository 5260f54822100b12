/*
 * Resets a forgotten password by phone number. Both buttons go through onViewClicked, which checks
 * the network and the form before calling isRegister with a type. isRegister asks the server
 * whether the number is registered, and on success it chains to sendYzm for type 1 or forgetPwd
 * for type 2. All requests read the phone field again at the moment they are sent, so the user
 * should not change it between sending the code and confirming.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.ResBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.views.TimeButton;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgetPwdAct extends BaseTitleActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_yzm)
    EditText edtYzm;
    @BindView(R.id.timeBtn)
    TimeButton timeBtn;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;

    @Override
    public int bindLayout() {

        return R.layout.act_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("忘记密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so layout sizes are recomputed against a 750-unit design width each
        // time the screen comes back to the front.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.timeBtn, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The network check comes before the switch, so with no connection neither button
        // validates anything or sends a request.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        switch (view.getId()) {
            // Sending a code needs only a valid phone number; the code and password fields are not
            // checked on this path.
            case R.id.timeBtn:
                if (TextUtils.isEmpty(getText(edtPhone))) {
                    ToastUtils.showShort("请输入手机号");
                } else if (!RegexUtils.isMobileExact(getText(edtPhone))) {
                    ToastUtils.showShort("手机号格式不正确");
                } else {
                    isRegister(1);
                }
                break;
            case R.id.tv_confirm:    //确定
                if (TextUtils.isEmpty(getText(edtPhone))) {
                    ToastUtils.showShort("请输入手机号");
                } else if (!RegexUtils.isMobileExact(getText(edtPhone))) {
                    ToastUtils.showShort("手机号格式不正确");
                } else if (TextUtils.isEmpty(getText(edtYzm))) {
                    ToastUtils.showShort("请输入验证码");
                } else if (TextUtils.isEmpty(getText(edtNewPwd))) {
                    ToastUtils.showShort("请输入新密码");
                } else if (getText(edtNewPwd).length() < 6 || getText(edtNewPwd).length() > 16) {
                    ToastUtils.showShort("密码长度为6-16位");
                } else {
                    isRegister(2);
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendYzm() {
        // The second argument "R" is passed through unchanged to the request.
        new LoginImpl().sendYzm(getText(edtPhone),"R").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                ResBean bean = FastJsonUtils.getResult(s, ResBean.class);
                // The code is upper-cased before comparing, so "ok" also counts as success; any
                // other code gives no countdown and no toast here.
                if (bean != null && "OK".equals(bean.getCode().toUpperCase())) {
                    // Skips start() while the button is not clickable, so tapping again does not
                    // restart a countdown that is already shown.
                    if (timeBtn.isClickable()) {
                        timeBtn.start();
                    }
                    ToastUtils.showShort("验证码发送成功");
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                dismissLoading();
            }
        });

    }
    /**
     * 是否注册
     */
    private void isRegister(int type) {
        showLoading();
        // A plain success response means the number is registered; any other server code arrives
        // in _onSuccessOther and only shows the "not registered" toast.
        new LoginImpl().isRegister( getText(edtPhone)).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                // Type 1 comes from the code button and type 2 from confirm; any other value makes
                // the check a no-op.
                if(type==1){
                    sendYzm();
                }else if(type==2){
                    forgetPwd();
                }
            }
            @Override
            public void _onSuccessOther(String code, String message) {
                super._onSuccessOther(code, message);
                ToastUtils.showShort("手机号未注册");
            }
        });
    }
    /**
     * 忘记密码
     */
    private void forgetPwd() {
        // Shows loading again, since the check in isRegister has already finished; this request's
        // _onFinished dismisses it.
        showLoading();
        new LoginImpl().forgetPwd(getText(edtPhone), getText(edtYzm), getText(edtNewPwd)).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                ToastUtils.showShort("密码重置成功，请使用新密码登录");
                // Closes the screen only after a successful reset, returning to whatever screen
                // opened it.
                finish();
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                dismissLoading();
            }
        });

    }
}
