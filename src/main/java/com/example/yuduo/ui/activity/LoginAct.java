/*
 * Phone-and-password sign-in screen. Taps reach onViewClicked, which checks the inputs and calls
 * login, or opens registration, password reset or WeChat sign-in. login sends the credentials
 * through LoginImpl. On a parsed reply it stores the user id, token and logged-in flag, posts an
 * event, opens MainAct and then closes the other activities.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.LoginBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.utils.UMUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录. The view fields are filled by LoginAct_ViewBinding.
 */
public class LoginAct extends BaseTitleActivity {

    EditText edtPhone;
    EditText edtPwd;

    @Override
    public int bindLayout() {
        return R.layout.act_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("登录");
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Called by LoginAct_ViewBinding for the four bound ids; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty phone, then a number RegexUtils does not accept as a mobile, then empty
                // password.
                if (TextUtils.isEmpty(getText(edtPhone))) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(getText(edtPhone))) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(getText(edtPwd))) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                login();
                break;
            case R.id.tv_register:
                ActivityUtils.startActivity(RegisterAct.class);
                break;
            case R.id.tv_forget_pwd:
                ActivityUtils.startActivity(ForgetPwdAct.class);
                break;
            case R.id.tv_wechat_login:
                // login_mode "1": WeChat
                UMUtils.login(SHARE_MEDIA.WEIXIN, "1");
                break;
        }
    }

    /**
     * The network check comes before showLoading, so an offline tap only shows a toast and opens
     * no dialog.
     */
    private void login() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        showLoading();
        new LoginImpl().login(getText(edtPhone), getText(edtPwd))
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        // If the reply cannot be parsed into a LoginBean, nothing is stored and
                        // the user stays on this screen.
                        LoginBean loginBean = FastJsonUtils.getResult(result, LoginBean.class);
                        if (loginBean != null) {
                            // The id, token and login flag are saved before the event is posted,
                            // so subscribers that react to it can read them.
                            SPUtils.setUid(loginBean.getUser_id());
                            SPUtils.setLoginToken(loginBean.getToken());
                            SPUtils.setLoginState(true);

                            MyEvent myEvent = new MyEvent();
                            // The event carries code 40 and is posted on the default EventBus, so
                            // any registered subscriber receives it.
                            myEvent.setCode(40);
                            EventBus.getDefault().post(myEvent);

                            // "2" makes MainHomeFrag open the parent/baby set-up (ChoiceSexAct).
                            SPUtils.setBabyInfo(loginBean.getIs_body_info() + "");

                            // The transition override follows startActivity, because Android
                            // applies it to the launch just made.
                            ActivityUtils.startActivity(MainAct.class);
                            BaseActivity.getInstance().overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                            MyApp.removeAllActivity();
                        }
                    }

                    @Override
                    public void _onSuccessOther(String erroCode, String erroMsg) {
                        super._onSuccessOther(erroCode, erroMsg);
                        ToastUtils.showShort(erroMsg);
                    }

                    @Override
                    public void _onFinished() {
                        super._onFinished();
                        dismissLoading();
                    }
                });
    }
}
