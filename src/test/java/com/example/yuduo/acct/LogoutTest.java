/*
 * Logs in, opens settings from the Mine tab and confirms the quit dialog. It then checks that the
 * session values are cleared, that the MainAct started afterwards shows the logged-out Mine
 * layout, and that its settings screen hides the quit button.
 */
package com.example.yuduo.acct;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.activity.SetAct;
import com.example.yuduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.yuduo.acct.LoginTest.click;
import static com.example.yuduo.acct.LoginTest.started;
import static com.example.yuduo.acct.LoginTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logOutFromSettingsOpensMineLoggedOut() {
        Backend.server();
        Backend.logIn();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(main.findViewById(R.id.tv_mine));
        click(main.findViewById(R.id.iv_mine_set));
        SetAct set = Robolectric.buildActivity(SetAct.class, started(main, SetAct.class)).setup().get();
        View quit = set.findViewById(R.id.btn_quitLogin);
        // The quit button is asserted visible first, so the later GONE check shows the change
        // comes from logging out.
        assertEquals(View.VISIBLE, quit.getVisibility());
        click(quit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text in the dialog's decor view, since no id is used
        // for it.
        click(withText(confirm.getWindow().getDecorView(), "确定"));
        assertFalse(SPUtils.isLogin());
        assertNull(SPUtils.getUid());
        assertNull(SPUtils.getLoginToken());

        // The MainAct restart is read from SetAct's queue. Building it from that intent gives the
        // screen the app would show after logout.
        Intent back = started(set, MainAct.class);
        MainAct after = Robolectric.buildActivity(MainAct.class, back).setup().get();
        assertFalse(after.findViewById(R.id.tv_mine).isEnabled());
        assertEquals(View.VISIBLE, after.findViewById(R.id.rel_quit_login).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.rel_login).getVisibility());
        click(after.findViewById(R.id.iv_mine_set));
        SetAct loggedOut = Robolectric.buildActivity(SetAct.class, started(after, SetAct.class)).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.btn_quitLogin).getVisibility());
    }
}
