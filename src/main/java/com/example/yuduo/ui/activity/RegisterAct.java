/*
 * Handles phone-number registration. onViewClicked validates input before requesting an SMS code
 * or submitting the form, and it also opens the agreement page. sendYzm requests the code and
 * starts the TimeButton countdown when the reply is OK. register submits phone, password and code,
 * and on success stores the user id, token and logged-in flag in SPUtils. It then posts a MyEvent
 * with code 40 on the default EventBus, opens ChoiceSexAct and calls MyApp.removeAllActivity. The
 * view fields are filled by RegisterAct_ViewBinding and are null before it runs and after unbind.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.LoginBean;
import com.example.yuduo.model.bean.ResBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.TimeButton;

import org.greenrobot.eventbus.EventBus;

public class RegisterAct extends BaseTitleActivity {

    /**
     * Package-private so the binding class in the same package can assign these fields.
     */
    EditText edtPhone;
    EditText edtYzm;
    TimeButton timeBtn;
    EditText edtPwd;
    CheckBox rbAgreement;

    @Override
    public int bindLayout() {
        return R.layout.act_register;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("注册");
    }

    @Override
    public void doBusiness() {

    }

    /**
     * The network check comes first, so with no connection every click, the agreement link
     * included, only shows a toast.
     */
    public void onViewClicked(View view) {
        if (!NetworkUtils.isConnected()){
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.timeBtn:
                // The code button is disabled while input is checked and the request runs. Each
                // early return re-enables it so the user can try again.
                timeBtn.setClickable(false);
                // Empty input is rejected before the format check, so each case gets its own
                // message.
                if (TextUtils.isEmpty(getText(edtPhone))) {
                    ToastUtils.showShort("请输入手机号");
                    timeBtn.setClickable(true);
                    return;
                }
                if (!RegexUtils.isMobileExact(getText(edtPhone))) {
                    ToastUtils.showShort("手机号格式不正确");
                    timeBtn.setClickable(true);
                    return;
                }
                sendYzm();
                break;
            // Checks run in a fixed order and stop at the first failure, so only one toast
            // appears: phone present, phone format, code present, password present, password
            // length, agreement ticked.
            case R.id.tv_register:
                if (TextUtils.isEmpty(getText(edtPhone))) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(getText(edtPhone))) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(getText(edtYzm))) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(getText(edtPwd))) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // The length bounds are inclusive: passwords of 6 and 16 characters pass, while 5
                // or 17 characters are rejected.
                if (getText(edtPwd).length() < 6 || getText(edtPwd).length() > 16) {
                    ToastUtils.showShort("密码长度为6-16位");
                    return;
                }
                if (!rbAgreement.isChecked()) {
                    ToastUtils.showShort("请阅读并同意注册协议");
                    return;
                }
                register();
                break;
            case R.id.tv_agreement:
                intent = new Intent(mContext, H5Act.class);
                intent.putExtra("pageType", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Receives the agreement box's new state from the binding's checked-change listener.
     */
    public void onViewCheckedChanged(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.rb_agreement:
                if (checked) {
                    rbAgreement.setChecked(true);
                } else {
                    rbAgreement.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Requests a code for the entered phone with type "R". The button stays disabled until a reply
     * or an error arrives.
     */
    private void sendYzm() {
        new LoginImpl().sendYzm(getText(edtPhone), "R").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
                timeBtn.setClickable(true);
                // The reply code is upper-cased before the comparison, so "ok" also counts as
                // success. A body that does not parse, or any other code, re-enables the button
                // with no countdown and no toast.
                if (resBean != null && "OK".equals(resBean.getCode().toUpperCase())) {
                    timeBtn.setClickable(true);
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

            @Override
            public void _onError(Throwable ex) {
                super._onError(ex);
                // On a request error the button is re-enabled so the user can retry.
                timeBtn.setClickable(true);
            }
        });
    }

    /**
     * A plain success means the phone is already registered, so only a toast is shown. The
     * other-result path treats the number as free and continues with sendYzm for type 1 or
     * register for type 2.
     */
    private void isRegister(int type) {
        showLoading();
        new LoginImpl().isRegister(getText(edtPhone))
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        ToastUtils.showShort("该手机号已注册,不能重复注册");
                        dismissLoading();
                    }

                    @Override
                    public void _onSuccessOther(String erroCode, String erroMsg) {
                        super._onSuccessOther(erroCode, erroMsg);
                        if (type == 1) {
                            sendYzm();
                        } else if (type == 2) {
                            register();
                        }
                    }
                });
    }

    private void register() {
        // The loading indicator shown here is hidden in _onFinished, whatever the outcome.
        showLoading();
        new LoginImpl().register(getText(edtPhone), getText(edtPwd), getText(edtYzm))
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        SPUtils.setLogoVisi("VISIBLE");

                        LoginBean loginBean = FastJsonUtils.getResult(result, LoginBean.class);
                        // Login state is saved only when the body parses into a LoginBean. If
                        // parsing returns null, nothing is stored and the screen stays open.
                        if (loginBean != null) {
                            SPUtils.setUid(loginBean.getUser_id());
                            SPUtils.setLoginToken(loginBean.getToken());
                            SPUtils.setLoginState(true);
                            MyEvent myEvent=new MyEvent();
                            myEvent.setCode(40);
                            EventBus.getDefault().post(myEvent);
                            Intent intent=new Intent(mContext, ChoiceSexAct.class);
                            intent.putExtra("pageType",1);
                            intent.putExtra("save_","true");
                            intent.putExtra("isFinsh","isFinsh");
                            startActivity(intent);
                            // Runs after startActivity, so ChoiceSexAct is already requested when
                            // MyApp.removeAllActivity is called.
                            MyApp.removeAllActivity();
                        }
                    }

                    @Override
                    public void _onSuccessOther(String erroCode, String erroMsg) {
                        super._onSuccessOther(erroCode, erroMsg);
                        // For non-success replies, the message sent with the reply is shown as it
                        // is.
                        ToastUtils.showShort(erroMsg.toString());
                    }

                    @Override
                    public void _onFinished() {
                        super._onFinished();
                        dismissLoading();
                    }
                });
    }
}
