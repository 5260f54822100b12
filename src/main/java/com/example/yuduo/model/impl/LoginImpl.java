/*
 * Sends login, registration, verification-code, password-reset, third-party login and
 * phone-binding requests as form POSTs. Each method clears the shared map, adds its own keys,
 * starts the request and returns this at once. Replies flow through myCallback, which passes the
 * raw body to the OnCallBack listener, or through myCallback2, which unwraps the ResBean envelope
 * and separates code "1" from all other codes. setOnCallBack has to be called before any reply
 * arrives, since neither callback checks onCallBack for null.
 */
package com.example.yuduo.model.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.ResBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.inter.ILogin;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class LoginImpl implements ILogin {

    private OnCallBack onCallBack;
    /**
     * Shared by all request methods and cleared at the start of each, so every request carries
     * only its own keys; for example, isRegister after login sends only mobile, without password.
     */
    private Map<String, Object> map = new HashMap<>();

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    public LoginImpl login(String phone, String pwd) {
        map.clear();
        map.put("mobile", phone);
        map.put("password", pwd);
        XUtils.PostNoToken("https://api.server.example/index/userLogin", map, myCallback2);
        return this;
    }

    @Override
    public LoginImpl register(String phone, String pwd, String yzm) {
        map.clear();
        map.put("mobile", phone);
        map.put("password", pwd);
        map.put("code", yzm);
        XUtils.PostNoToken("https://api.server.example/index/useRegister", map, myCallback2);
        return this;
    }

    @Override
    public LoginImpl sendYzm(String phone, String type) {
        map.clear();
        map.put("mobile", phone);
        map.put("code", type);
        XUtils.PostNoToken("https://api.server.example/index/ConfigSmsCode", map, myCallback);
        return this;
    }

    @Override
    public LoginImpl addBabyInfo(String uid, String sex, String birth, String data) {
        map.clear();
        map.put("user_id", uid);
        map.put("sex", sex);
        map.put("children_number", birth);
        map.put("babyinfo",data );
        XUtils.Post("https://api.server.example/index/useTinueRegister", map, myCallback2);
        return this;
    }

    @Override
    public LoginImpl forgetPwd(String phone, String yzm, String pwd) {
        map.clear();
        map.put("mobile", phone);
        map.put("code", yzm);
        map.put("password", pwd);
        XUtils.PostNoToken("https://api.server.example/index/userRetrievePassword", map, myCallback2);
        return this;
    }

    @Override
    public LoginImpl agreement() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/registerAgree", map, myCallback);
        return this;
    }

    @Override
    public LoginImpl wechatLogin(String name, String sex, String province, String city, String portrait, String token, String openid, String unionid, String mode) {
        map.clear();
        map.put("nickname", name);
        map.put("sex", sex);
        map.put("province", province);
        map.put("city", city);
        map.put("portrait", portrait);
        map.put("openid", openid);
        map.put("unionid", unionid);
        map.put("login_mode", mode);
        XUtils.PostNoToken("https://api.server.example/index/AuthLogin", map, myCallback);
        return this;
    }

    @Override
    public LoginImpl bindPhone(String phone, String pwd, String yzm, String uid) {
        map.clear();
        map.put("mobile", phone);
        map.put("password", pwd);
        map.put("code", yzm);
        map.put("user_id", uid);
        XUtils.PostNoToken("https://api.server.example/index/userBindMobile", map, myCallback);
        return this;
    }

    @Override
    public LoginImpl isRegister(String phone) {
        map.clear();
        map.put("mobile", phone);
        XUtils.PostNoToken("https://api.server.example/index/isRegister", map, myCallback2);
        return this;
    }

    @Override
    public LoginImpl isBindMobile(String uid) {
        map.clear();
        map.put("user_id", uid);
        XUtils.PostNoToken("https://api.server.example/index/isBindMobile", map, myCallback2);
        return this;
    }

    /**
     * Raw pass-through: a successful body is forwarded unparsed, and the loading indicator is left
     * alone on success.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            onCallBack._onSuccess(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onCallBack._onError(ex);
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            BaseActivity.getInstance().dismissLoading();
        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {
            onCallBack._onFinished();
        }
    };

    // Unwraps the ResBean envelope; code "1" means success
    private Callback.CommonCallback<String> myCallback2 = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
            // A null parse result is reported to _onError as an IllegalStateException, and any
            // code other than "1", null included, goes to _onSuccessOther. Only these two paths
            // dismiss the loading indicator.
            if (resBean != null) {
                if ("1".equals(resBean.getCode())) {
                    onCallBack._onSuccess(resBean.getData());
                } else {
                    onCallBack._onSuccessOther(resBean.getCode(), resBean.getMsg());
                    BaseActivity.getInstance().dismissLoading();
                }
            } else {
                onCallBack._onError(new IllegalStateException("Response body could not be parsed"));
                BaseActivity.getInstance().dismissLoading();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // The listener is told first; a toast appears only when the message is exactly timeout
            // or contains Failed to connect to, and the loading indicator is dismissed either way.
            onCallBack._onError(ex);
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            BaseActivity.getInstance().dismissLoading();
        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {
            onCallBack._onFinished();
        }
    };
}
