/*
 * Robolectric tests of password reset from the login screen. openForget clicks 忘记密码 on a LoginAct
 * kept in a field and builds the ForgetPwdAct it started. One test seeds a user, requests a code,
 * reads it from the store, sets a new password and logs in with it on that same LoginAct. The
 * other checks that an unknown phone gets no code.
 */
package com.example.yuduo.acct;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ForgetPwdAct;
import com.example.yuduo.ui.activity.LoginAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.yuduo.acct.LoginTest.click;
import static com.example.yuduo.acct.LoginTest.started;
import static com.example.yuduo.acct.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private LoginAct login;

    /** LoginAct's 忘记密码 → the ForgetPwdAct the app starts. */
    private ForgetPwdAct openForget() {
        // Sets yuduo.server and clears what earlier tests left behind before LoginAct is built.
        Backend.server();
        login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        return Robolectric.buildActivity(ForgetPwdAct.class, started(login, ForgetPwdAct.class)).setup().get();
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        JSONObject u = new JSONObject();
        u.put("user_id", 6621);
        u.put("mobile", "13900006621");
        u.put("password", "oldpass");
        u.put("is_body_info", 1);
        u.put("babies", new JSONArray());
        // The user is added straight to the store's users list, with the fields a login reads.
        Backend.server().store().list("users").add(u);
        ForgetPwdAct forget = openForget();
        type(forget, R.id.edt_phone, "13900006621");
        click(forget.findViewById(R.id.timeBtn));
        Backend.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the backend store, where the send request left it.
        type(forget, R.id.edt_yzm, Backend.server().store().smsCode("13900006621"));
        type(forget, R.id.edt_new_pwd, "newpass1");
        click(forget.findViewById(R.id.tv_confirm));
        // Success finishes ForgetPwdAct; the toast is checked once it is finishing.
        Backend.await(() -> forget.isFinishing());
        assertEquals("密码重置成功，请使用新密码登录", ShadowToast.getTextOfLatestToast());

        // The LoginAct from openForget is still open, so logging in goes through it.
        type(login, R.id.edt_phone, "13900006621");
        type(login, R.id.edt_pwd, "newpass1");
        click(login.findViewById(R.id.tv_login));
        started(login, MainAct.class);
        assertTrue(SPUtils.isLogin());
        assertEquals("6621", SPUtils.getUid());
    }

    @Test
    public void unknownPhoneIsNotRegistered() {
        ForgetPwdAct forget = openForget();
        type(forget, R.id.edt_phone, "13900006629");
        click(forget.findViewById(R.id.timeBtn));
        Backend.await(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // A null code shows that nothing was stored for the unregistered number.
        assertNull(Backend.server().store().smsCode("13900006629"));
    }
}
