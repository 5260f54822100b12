/*
 * Robolectric tests that edit user 1's profile through UserInfoAct and ChildrenInfoAct, reached
 * from MainAct's 我的 tab, and check both the screen and the store. Its static helpers, mineEntry,
 * click, open, find, wheel, dialogView, awaitToast and me, are also used by MineListsTest. save
 * copies user 1's record before each test and restore writes those fields back afterward, because
 * the store outlives a single test. mineEntry also stores the MainAct it built when it is given a
 * test instance, which the sex test needs to read the tab icon.
 */
package com.example.yuduo.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.ui.activity.ChildrenInfoAct;
import com.example.yuduo.ui.activity.ChoiceSexAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.activity.UserInfoAct;
import com.example.yuduo.ui.fragment.MainMineFrag;
import com.example.yuduo.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set by mineEntry only when it is given this instance.
     */
    private MainAct main;

    /** Logged in: MainAct → 我的 tab → the entry with this id; returns the intent the app starts. */
    static Intent mineEntry(ProfileTest t, int id) {
        // Starts the backend, logs in, opens MainAct, switches to 我的 and waits until the user info
        // has loaded, so the entry views show real data.
        Backend.server();
        Backend.logIn();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        if (t != null) t.main = main;
        click(main.findViewById(R.id.tv_mine));
        Backend.await(() -> MineUserInfoBean.getUserInfo() != null);
        View mine = null;
        // If more than one MainMineFrag is present, the last one's view is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMineFrag) mine = f.getView();
        }
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(mine.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps a view, then lets the main looper run (ButterKnife's debounce re-enables clicks on it). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the intent targets another screen, before any activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T act = Robolectric.buildActivity(type, intent).setup().get();
        Backend.await(() -> true);
        return act;
    }

    static View find(View v, String text) {
        // Unlike the media test's find, this one does not skip hidden views.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static NumberPicker wheel(View v, int n) {
        // Called with n of 0 it returns the first NumberPicker found depth-first.
        if (v instanceof NumberPicker) return n == 0 ? (NumberPicker) v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = wheel(((ViewGroup) v).getChildAt(i), n);
                if (w != null) return w;
            }
        }
        return null;
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void awaitToast(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JSONObject me() {
        return Backend.server().store().user(1);
    }

    private UserInfoAct userInfo() {
        return open(UserInfoAct.class, mineEntry(this, R.id.iv_mine_login_portrait));
    }

    private JSONObject saved;

    @Before
    public void save() {
        // Copies user 1's record before the test edits it.
        saved = (JSONObject) me().clone();
    }

    /** The store is shared by every test of the JVM: user 1's profile goes back as it was. */
    @After
    public void restore() {
        // putAll writes the saved fields back; a key added during the test and absent from the
        // saved copy stays.
        me().putAll(saved);
    }

    @Test
    public void avatarFromThePickerIsUploadedAndShownInTheMineHeader() throws Exception {
        // The picker intent is expected right after the avatar tap, with these permissions already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoAct act = userInfo();
        click(act.findViewById(R.id.img_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A temporary .png file whose name must appear in the portrait URL the backend stores
        // after the upload.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        awaitToast("头像更新成功");
        String url = me().getString("portrait");
        assertTrue(url, url.contains(png.getName()));
        // The Mine header's user info must get the same URL.
        Backend.await(() -> url.equals(MineUserInfoBean.getUserInfo().portrait));
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneRefused() {
        UserInfoAct act = userInfo();
        click(act.findViewById(R.id.rl_nick));
        View dialog = dialogView();
        // Confirming an empty nickname is refused with a toast; the spaces around the typed name
        // are trimmed before it is saved as "nikname".
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_nick)).setText("  雨朵爸爸 ");
        click(dialog.findViewById(R.id.tv_confirm));
        awaitToast("昵称更新成功");
        assertEquals("雨朵爸爸", me().getString("nikname"));
        assertEquals("雨朵爸爸", ((TextView) act.findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void ageIsPickedFromTheDecades() {
        UserInfoAct act = userInfo();
        click(act.findViewById(R.id.rl_age));
        // Wheel value 3 is saved as "00后", both in the store and on the screen.
        wheel(dialogView(), 0).setValue(3);
        click(find(dialogView(), "确定"));
        awaitToast("年龄更新成功");
        assertEquals("00后", me().getString("age"));
        assertEquals("00后", ((TextView) act.findViewById(R.id.tv_age)).getText().toString());
    }

    @Test
    public void sexChangeAlsoSwitchesTheTabIcon() {
        UserInfoAct act = userInfo();
        Backend.settle(); // the profile MainAct asked for lands first, not after the change
        click(act.findViewById(R.id.rl_gender));
        // Wheel value 0 saves sex 1, updates the saved user sex and switches MainAct's tab icon to
        // main_bottom_duo_boy.
        wheel(dialogView(), 0).setValue(0);
        click(find(dialogView(), "确定"));
        awaitToast("性别更新成功");
        assertEquals(1, me().getIntValue("sex"));
        assertEquals(1, SPUtils.getUserSex());
        ImageView icon = main.findViewById(R.id.iv);
        assertEquals(R.drawable.main_bottom_duo_boy, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void regionIsPickedFromTheAddressData() {
        UserInfoAct act = userInfo();
        click(act.findViewById(R.id.rl_address));
        // The dialog's 确定 only shows once the address data has loaded; the default choice saves
        // 北京市 北京市 东城区, with 东城区 as the county.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && find(dialogView(), "确定") != null);
        click(find(dialogView(), "确定"));
        awaitToast("地址更新成功");
        assertEquals("北京市 北京市 东城区", ((TextView) act.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("东城区", me().getString("county"));
    }

    private static RecyclerView.ViewHolder row(ChildrenInfoAct act, int i) {
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // Waits until row i is bound before returning its holder.
        Backend.await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i);
    }

    private ActivityController<ChildrenInfoAct> children() {
        UserInfoAct info = userInfo();
        click(info.findViewById(R.id.rl_my_baby));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ChildrenInfoAct.class.getName(), next.getComponent().getClassName());
        // The start of ChildrenInfoAct is only recorded, so it is built from that intent.
        return Robolectric.buildActivity(ChildrenInfoAct.class, next).setup();
    }

    @Test
    public void childSexIsEditedThenSaved() {
        ChildrenInfoAct act = children().get();
        // Saving with nothing changed is refused.
        click(act.findViewById(R.id.tv_save));
        assertEquals("请选择需要修改的信息", ShadowToast.getTextOfLatestToast());
        int sex = me().getJSONArray("babies").getJSONObject(0).getIntValue("baby_sex");
        click(row(act, 0).itemView.findViewById(R.id.rl_sex));
        // Picks the other value: with a stored sex of 1 the wheel goes to 1, otherwise to 0;
        // either way the stored baby_sex must differ from the old one after saving.
        wheel(dialogView(), 0).setValue(sex == 1 ? 1 : 0);
        click(find(dialogView(), "确定"));
        click(act.findViewById(R.id.tv_save));
        awaitToast("修改成功");
        assertNotEquals(sex, me().getJSONArray("babies").getJSONObject(0).getIntValue("baby_sex"));
    }

    @Test
    public void childIsAddedThroughPlusThenDeleted() {
        ActivityController<ChildrenInfoAct> ctl = children();
        ChildrenInfoAct act = ctl.get();
        // The size after adding is read from this same array, so the count check holds only if the
        // store changes this array in place.
        JSONArray babies = me().getJSONArray("babies");
        int before = babies.size();
        click(act.findViewById(R.id.img_right));
        ChoiceSexAct sex = open(ChoiceSexAct.class, shadowOf(act).getNextStartedActivity());
        // The new child goes through ChoiceSexAct and its dialogs; when saved, ChoiceSexAct
        // finishes and the store holds one more child.
        click(sex.findViewById(R.id.iv_left_1));
        click(find(dialogView(), "确定"));
        click(dialogView().findViewById(R.id.tv_save));
        awaitToast("添加成功");
        assertTrue(sex.isFinishing());
        assertEquals(before + 1, babies.size());
        // Pausing and resuming reloads the list, which must then show the new child.
        ctl.pause().resume();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        Backend.await(() -> rv.getAdapter().getItemCount() == before + 1);
        // The new child is the last row, at index before; confirming the delete brings the list
        // and the store back to the old count.
        click(row(act, before).itemView.findViewById(R.id.tv_baby_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(((android.app.AlertDialog) confirm).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        awaitToast("清除成功");
        Backend.await(() -> rv.getAdapter().getItemCount() == before);
        assertEquals(before, babies.size());
    }
}
