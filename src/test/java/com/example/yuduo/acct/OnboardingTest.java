/*
 * Walks a logged-in user with no baby info through the first-run choices that MainAct opens: the
 * parent identity, the number of children, then one or two baby screens. babyScreen inserts the
 * user straight into the Backend store and keeps it in u. The assertions read u afterwards, so
 * they rely on the server updating that same object in the users list.
 */
package com.example.yuduo.acct;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ChoiceChildrenAct;
import com.example.yuduo.ui.activity.ChoiceSexAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.yuduo.acct.LoginTest.click;
import static com.example.yuduo.acct.LoginTest.started;
import static com.example.yuduo.acct.LoginTest.withText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Reads a TextView's text by id; the id must name a TextView in a's layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JSONObject u;

    /** A user logged in without baby info: MainAct's home tab opens the parent choice, then children, then the baby screen. */
    private ChoiceSexAct babyScreen(int id) {
        u = new JSONObject();
        u.put("user_id", id);
        // For id 6631 the mobile becomes "1390006631".
        u.put("mobile", "139000" + id);
        u.put("password", "pass66");
        u.put("is_body_info", 2);
        u.put("babies", new JSONArray());
        Backend.server().store().list("users").add(u);
        SPUtils.setUid(String.valueOf(id));
        // The token is issued by the store for this id and saved with the uid and login state
        // before MainAct is built.
        SPUtils.setLoginToken(Backend.server().store().issueToken(id));
        SPUtils.setLoginState(true);
        SPUtils.setIsFirstInto(false);
        SPUtils.setBabyInfo("2");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();

        // The same ChoiceSexAct class serves as both the parent choice and the baby screen; the
        // title and labels tell which one was started.
        ChoiceSexAct parent = Robolectric.buildActivity(ChoiceSexAct.class, started(main, ChoiceSexAct.class)).setup().get();
        assertEquals("选择您的身份", text(parent, R.id.tv_title));
        assertEquals("宝妈", text(parent, R.id.tv_left_1));
        click(parent.findViewById(R.id.iv_left_1));
        ChoiceChildrenAct children = Robolectric.buildActivity(ChoiceChildrenAct.class,
                started(parent, ChoiceChildrenAct.class)).setup().get();
        click(children.findViewById(R.id.tv_one));
        ChoiceSexAct baby = Robolectric.buildActivity(ChoiceSexAct.class, started(children, ChoiceSexAct.class)).setup().get();
        assertEquals("选择宝宝的性别", text(baby, R.id.tv_title));
        assertEquals("小朵", text(baby, R.id.tv_right_1));
        return baby;
    }

    /** Taps the girl (right) or boy (left), confirms today as birthday, and answers the dialog with the button id. */
    private static void pickBaby(ChoiceSexAct baby, int side, int answer) {
        // Order matters: the side tap opens the birthday dialog, and its confirm opens the next
        // dialog, which getLatestDialog then returns for the answer tap.
        click(baby.findViewById(side));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(ShadowDialog.getLatestDialog().findViewById(answer));
    }

    @Test
    public void parentAndBabyAreSaved() {
        ChoiceSexAct baby = babyScreen(6631);
        pickBaby(baby, R.id.iv_right_1, R.id.tv_save);
        started(baby, MainAct.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", SPUtils.getBabyInfo());
        // The mother on the left gives sex 2 and the girl on the right gives baby_sex 2, with
        // is_body_info moving from 2 to 1.
        assertEquals(2, u.getIntValue("sex"));
        assertEquals(1, u.getIntValue("is_body_info"));
        assertEquals(2, u.getJSONArray("babies").getJSONObject(0).getIntValue("baby_sex"));
    }

    @Test
    public void continueAddsASecondBabyThenSaves() {
        ChoiceSexAct first = babyScreen(6632);
        pickBaby(first, R.id.iv_left_1, R.id.tv_continue_add);
        ChoiceSexAct second = Robolectric.buildActivity(ChoiceSexAct.class, started(first, ChoiceSexAct.class)).setup().get();
        assertEquals("选择宝宝的性别", text(second, R.id.tv_title));
        pickBaby(second, R.id.iv_right_1, R.id.tv_save);
        started(second, MainAct.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, u.getJSONArray("babies").size());
        assertEquals(2, u.getIntValue("sex"));
        assertEquals(1, u.getIntValue("is_body_info"));
        // The first baby, picked on the left, is stored first with baby_sex 1.
        assertEquals(1, u.getJSONArray("babies").getJSONObject(0).getIntValue("baby_sex"));
    }
}
