/*
 * Covers registration from LoginAct's register link: a code request, then registration that logs
 * in and opens the parent choice. It also covers the local password and agreement checks that come
 * before a server-side code error, and the agreement page loaded from the server. openRegister
 * builds LoginAct directly and follows the intent its register tap starts. askCode types the phone
 * and waits for the server's code-sent toast.
 */
package com.example.yuduo.acct;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ChoiceSexAct;
import com.example.yuduo.ui.activity.H5Act;
import com.example.yuduo.ui.activity.LoginAct;
import com.example.yuduo.ui.activity.RegisterAct;
import com.example.yuduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.yuduo.acct.LoginTest.click;
import static com.example.yuduo.acct.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** LoginAct's 注册 → the RegisterAct the app starts. */
    private RegisterAct openRegister() {
        Backend.server();
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterAct.class, next).setup().get();
    }

    private void askCode(RegisterAct reg, String phone) {
        type(reg, R.id.edt_phone, phone);
        click(reg.findViewById(R.id.timeBtn));
        Backend.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerLogsInAndOpensParentChoice() {
        RegisterAct reg = openRegister();
        askCode(reg, "13900006611");
        TextView timeBtn = reg.findViewById(R.id.timeBtn);
        // Right after the send, the button shows 60s and is disabled.
        assertEquals("60s", timeBtn.getText().toString());
        assertTrue(!timeBtn.isEnabled());
        // The real code is taken from the store for that phone.
        type(reg, R.id.edt_yzm, Backend.server().store().smsCode("13900006611"));
        type(reg, R.id.edt_pwd, "secret1");
        click(reg.findViewById(R.id.rb_agreement));
        click(reg.findViewById(R.id.tv_register));
        Backend.await(() -> SPUtils.isLogin());
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(ChoiceSexAct.class.getName(), next.getComponent().getClassName());
        // Registration opens ChoiceSexAct with pageType 1 and save_ "true", and the new uid in
        // SPUtils must match the store row for the phone.
        assertEquals(1, next.getIntExtra("pageType", 0));
        assertEquals("true", next.getStringExtra("save_"));
        assertEquals(SPUtils.getUid(), Backend.server().store().userByMobile("13900006611").getString("user_id"));
    }

    @Test
    public void registerRulesAndServerErrors() {
        RegisterAct reg = openRegister();
        askCode(reg, "13900006612");
        // "000" is a wrong code, so only the server can reject it, and only after both local
        // checks pass.
        type(reg, R.id.edt_yzm, "000");
        type(reg, R.id.edt_pwd, "12345");
        click(reg.findViewById(R.id.tv_register));
        // Five characters is below the 6 to 16 range and is refused locally, so the toast is read
        // without waiting.
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_pwd, "123456");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.rb_agreement)).setChecked(true);
        click(reg.findViewById(R.id.tv_register));
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave no user row for that phone.
        assertNull(Backend.server().store().userByMobile("13900006612"));
    }

    @Test
    public void agreementShowsTheServerText() {
        RegisterAct reg = openRegister();
        click(reg.findViewById(R.id.tv_agreement));
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(H5Act.class.getName(), next.getComponent().getClassName());
        H5Act h5 = Robolectric.buildActivity(H5Act.class, next).setup().get();
        assertEquals("注册协议", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        WebView web = h5.findViewById(R.id.webView);
        // The page arrives through loadDataWithBaseURL once the text is fetched, so the test waits
        // for that call before checking its content.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }
}
