/*
 * Drives the login screens through their UI under Robolectric against the in-process Backend:
 * phone-and-password login, a rejected password, an empty phone, WeChat without WeChat installed,
 * and a WeChat profile that must bind a phone. Tests reach LoginAct through openLogin, then check
 * both the SPUtils session and the Backend store. The static helpers click, started, withText and
 * type are shared with the other account tests.
 */
package com.example.yuduo.acct;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.ui.activity.BindPhoneAct;
import com.example.yuduo.ui.activity.LoginAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.utils.UMUtils;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** MainAct logged out → Mine tab → 登录/注册 → popup 手机号登录 → the LoginAct the app starts. */
    private LoginAct openLogin() {
        Backend.server();
        SPUtils.setIsFirstInto(false);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Each tap works on what the previous one produced: the popup exists only after the
        // login/register entry was clicked and the looper idled.
        click(main.findViewById(R.id.tv_mine));
        click(main.findViewById(R.id.tv_mine_login_register));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.bt_phone_login));
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginAct.class, next).setup().get();
    }

    static void click(View v) {
        // Idling the looper runs work the app posted, such as a started activity or a toast,
        // before the test reads it.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity of class c, passing over the others it started meanwhile. */
    static Intent started(Activity from, Class<?> c) {
        // One-slot array because the lambda cannot assign a local; it carries the match out of the
        // polled condition.
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            // Each poll drains the queue. Intents of other classes, or with no component, are
            // consumed and lost to later calls.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The view in v's tree whose text is t. */
    static View withText(View v, String t) {
        // Depth-first in child order with the root checked first, so the first match wins; null
        // comes back when no view has exactly that text.
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), t);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The id must name an EditText in a's layout, or the cast throws.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        LoginAct login = openLogin();
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_pwd, "123456");
        click(login.findViewById(R.id.tv_login));
        // Login finishes asynchronously, so the test waits for a session before reading the
        // started MainAct.
        Backend.await(() -> SPUtils.isLogin());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        assertEquals("1", SPUtils.getUid());
        // The saved token must resolve on the server to user 1, matching the uid string "1".
        assertEquals(1, Backend.server().store().userByToken(SPUtils.getLoginToken()).getIntValue("user_id"));
        assertTrue(SPUtils.getBabyInfo() != null);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginAct login = openLogin();
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_pwd, "badpass");
        click(login.findViewById(R.id.tv_login));
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!SPUtils.isLogin());
        assertNull(SPUtils.getUid());
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginAct login = openLogin();
        // Nothing is typed, so the refusal comes before any request and the toast is read without
        // waiting.
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(!SPUtils.isLogin());
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSo() {
        LoginAct login = openLogin();
        click(login.findViewById(R.id.tv_wechat_login));
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(!SPUtils.isLogin());
    }

    /** The WeChat profile the auth listener would hand over → AuthLogin → BindPhoneAct → bound, logged in. */
    @Test
    public void weChatUserBindsAPhone() throws Exception {
        LoginAct login = openLogin();
        // thirdLogin is private, so it is reached by reflection; a null target works because it is
        // static.
        Method third = UMUtils.class.getDeclaredMethod("thirdLogin", String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class);
        third.setAccessible(true);
        third.invoke(null, "微信妈妈", "2", "浙江", "杭州", "", "", "openid-acct-1", "unionid-acct-1", "1");
        // The uid is taken once BindPhoneAct starts, so the test can later check that binding
        // keeps the same user.
        Intent toBind = started(login, BindPhoneAct.class);
        String uid = SPUtils.getUid();
        BindPhoneAct bind = Robolectric.buildActivity(BindPhoneAct.class, toBind).setup().get();
        assertTrue(!SPUtils.isLogin());
        type(bind, R.id.edt_phone, "13900006601");
        click(bind.findViewById(R.id.timeBtn));
        Backend.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS code is read back from the Backend store for that number.
        type(bind, R.id.edt_yzm, Backend.server().store().smsCode("13900006601"));
        type(bind, R.id.edt_new_pwd, "abcdef");
        click(bind.findViewById(R.id.tv_confirm));
        Backend.await(() -> SPUtils.isLogin());
        started(bind, MainAct.class);
        // The row found by the new phone must carry the WeChat openid and the chosen password.
        assertEquals(uid, SPUtils.getUid());
        JSONObject u = Backend.server().store().userByMobile("13900006601");
        assertEquals("openid-acct-1", u.getString("openid"));
        assertEquals("abcdef", u.getString("password"));
    }
}
