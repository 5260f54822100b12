/*
 * Opens MainAct as a launch would, switches among its five bottom tabs, and checks the lists each
 * tab loads from the test backend and the screen each tap starts. The static helpers share one
 * rule: pending started intents are drained before a tap, so that next() returns only the intent
 * that tap started. Taps go through click, which idles the main looper afterwards, and waits on
 * server data go through Backend.await. Some tests edit seeded Store records in place and restore
 * them in finally; others add records under ids of their own. A few tests tweak login state or
 * preferences first to reach the logged-out and popup paths.
 */
package com.example.yuduo.tabs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.fragment.MainCourseFrag;
import com.example.yuduo.ui.fragment.MainFindFrag;
import com.example.yuduo.ui.fragment.MainHomeFrag;
import com.example.yuduo.ui.fragment.MainMineFrag;
import com.example.yuduo.ui.fragment.MainVipFrag;
import com.example.yuduo.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainAct and its five tabs, opened as SplashAct opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The two arrays line up by index, tab view and the fragment it should show; the VIP entry is
     * its ll_vip container rather than a label, so label checks use their own array.
     */
    static final int[] TABS = {R.id.tv_home, R.id.tv_course, R.id.ll_vip, R.id.tv_find, R.id.tv_mine};
    static final Class<?>[] FRAGS = {MainHomeFrag.class, MainCourseFrag.class, MainVipFrag.class, MainFindFrag.class, MainMineFrag.class};

    /**
     * Always logs in first and, for a logged-out run, only clears the login flag afterwards, so
     * whatever else logIn stored stays in place.
     */
    static MainAct open(boolean loggedIn) {
        Backend.server();
        Backend.logIn();
        if (!loggedIn) SPUtils.setLoginState(false);
        // An explicit intent for MainAct, as a launch screen would send, with no extras.
        MainAct act = Robolectric.buildActivity(MainAct.class, new Intent(RuntimeEnvironment.getApplication(), MainAct.class)).setup().get();
        return act;
    }

    /** Taps a bottom tab (the home tab's quick entries reuse some of these ids) and waits for its lists. */
    static View tab(MainAct act, int i, int waitFor) {
        // The lookup goes through the bottom bar container first, so findViewById returns the
        // bar's view and not a home-page entry that reuses the same id.
        click(act.findViewById(R.id.rl).findViewById(TABS[i]));
        // The root comes from whichever fragment is shown after the tap.
        View root = shown(act).getView();
        // waitFor of 0 skips waiting; a RecyclerView counts as loaded once it has any child rows,
        // while any other view counts once it is visible.
        if (waitFor != 0) Backend.await(() -> {
            View v = root.findViewById(waitFor);
            return v instanceof RecyclerView ? ((RecyclerView) v).getChildCount() > 0 : v.getVisibility() == View.VISIBLE;
        });
        // Intents started while the tab loaded are discarded, so a later next() sees only what the
        // test's own taps start.
        drain();
        return root;
    }

    static Fragment shown(MainAct act) {
        // A fragment counts as shown only if it sits in the frameLayout container and is not
        // hidden; returns null when none qualifies, which makes callers fail with a
        // NullPointerException.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (!f.isHidden() && f.getId() == R.id.frameLayout) return f;
        return null;
    }

    /**
     * Walks the tree depth first and appends each visible TextView's text followed by '|', so two
     * labels "A" and "B" give "A|B|". A hidden or gone view returns empty before its children are
     * visited, so contains checks match only what a user could see.
     */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes taps again only after that). */
    static void click(View v) {
        v.performClick();
        // Idling runs the work posted during the tap, so its effects are in place before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void settle() {
        // Runs work still queued on the main looper before the next test starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent next() {
        // Each call removes and returns the oldest started intent the shadow application still
        // holds, or null once there are none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Calls next() until it returns null.
     */
    static void drain() {
        while (next() != null) ;
    }

    /** Clicks each view and checks the screen each one opens. */
    static void opens(View root, Object... idThenClass) {
        // Arguments come in pairs of view id and expected activity class; an odd count makes
        // idThenClass[i + 1] throw ArrayIndexOutOfBoundsException on the last id.
        for (int i = 0; i < idThenClass.length; i += 2) {
            drain();
            click(root.findViewById((Integer) idThenClass[i]));
            Intent next = next();
            // The failure message names the view's resource entry and the latest toast, which is
            // often the refusal that was shown instead of a screen.
            assertNotNull("nothing opened for " + root.getResources().getResourceEntryName((Integer) idThenClass[i]) + " " + ShadowToast.getTextOfLatestToast(), next);
            assertEquals(((Class<?>) idThenClass[i + 1]).getName(), next.getComponent().getClassName());
        }
    }

    /**
     * Returns the index-th attached child view, which is not the adapter position once the list
     * scrolls, and null when fewer rows are attached.
     */
    static View row(View root, int rv, int index) {
        return ((RecyclerView) root.findViewById(rv)).getChildAt(index);
    }

    @Test
    public void tabsSwitchTheCentreIconFollowsSexAndBackTwiceExits() {
        // The seeded user record is changed in place, so MainAct reads sex 1 from the server; the
        // finally puts the old value back for the tests that follow.
        JSONObject user = Backend.server().store().user(1);
        int sex = user.getIntValue("sex");
        user.put("sex", 1);
        try {
            MainAct act = open(true);
            ImageView centre = act.findViewById(R.id.iv);
            // The user data loads after a response, so the test waits until the centre icon was
            // created from main_bottom_duo_boy, the image expected for sex 1.
            Backend.await(() -> centre.getDrawable() != null && shadowOf(centre.getDrawable()).getCreatedFromResId() == R.drawable.main_bottom_duo_boy);
            assertEquals(user.getString("nikname"), MineUserInfoBean.getUserInfo().nikname);
            int[] labels = {R.id.tv_home, R.id.tv_course, R.id.tv_vip, R.id.tv_find, R.id.tv_mine};
            // Visits the tabs from last to first; after each tap exactly the tapped tab's label is
            // disabled and all the others are enabled.
            for (int i = TABS.length - 1; i >= 0; i--) {
                tab(act, i, 0);
                assertEquals(FRAGS[i], shown(act).getClass());
                for (int j = 0; j < labels.length; j++)
                    assertEquals(i != j, act.findViewById(R.id.rl).findViewById(labels[j]).isEnabled());
            }
            // An event with code 37 and sex 2 must switch the centre icon to main_bottom_duo; it
            // is asserted without waiting, so the handler has to run before post returns.
            MyEvent girl = new MyEvent();
            girl.setCode(37);
            girl.setSex(2);
            EventBus.getDefault().post(girl);
            assertEquals(R.drawable.main_bottom_duo, shadowOf(centre.getDrawable()).getCreatedFromResId());

            // The first back press only shows a toast and leaves the activity running; the second
            // press comes straight after and must finish it.
            act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            assertFalse(act.isFinishing());
            act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(act.isFinishing());
        } finally {
            user.put("sex", sex);
        }
    }

    @Test
    public void homeFeedShowsEachListAndOpensDetails() {
        MainAct act = open(true);
        View home = tab(act, 0, R.id.rv_new_course);
        Backend.await(() -> ((RecyclerView) home.findViewById(R.id.rv_yuduo)).getChildCount() > 0
                && ((RecyclerView) home.findViewById(R.id.rv_free_zone)).getChildCount() > 0);
        // Waits for each title separately, since the sections fill in from separate responses.
        for (String s : new String[] {"亲子共读的方法", "雨朵育儿专栏", "春季育儿答疑直播", "宝宝夜醒频繁的五个原因", "宝宝一岁了还不会叫妈妈正常吗？"})
            Backend.await(() -> texts(home).contains(s));
        Backend.await(() -> home.findViewById(R.id.iv_home_advertising).getVisibility() == View.VISIBLE);
        // tab() drained the start-up intents, so each next() below is the intent of the row tapped
        // just before it.
        click(row(home, R.id.rv_new_course, 0));
        assertEquals("com.example.yuduo.ui.activity.CourseDetailAct", next().getComponent().getClassName());
        click(row(home, R.id.rv_hot_column, 0));
        assertEquals("com.example.yuduo.ui.activity.ColumnDetailAct", next().getComponent().getClassName());
        click(row(home, R.id.rv_yuduo, 0));
        assertEquals("com.example.yuduo.ui.activity.ArticleDetailAct", next().getComponent().getClassName());
    }

    @Test
    public void emptyListHidesItsSection() {
        // Marking course 2 as not free (is_free 2) leaves the free zone with no items, so its
        // section is expected to be gone; the finally sets it back to 1 for the other tests.
        JSONObject free = Backend.server().store().find("courses", "id", 2);
        free.put("is_free", 2);
        try {
            MainAct act = open(true);
            View home = tab(act, 0, R.id.rv_new_course);
            Backend.await(() -> home.findViewById(R.id.ll_rv_free_zone).getVisibility() == View.GONE);
            // Because texts skips views that are not visible, the section heading must drop out of
            // the collected text once its container is gone.
            assertFalse(texts(home).contains("免费专区"));
        } finally {
            free.put("is_free", 1);
        }
    }

    @Test
    public void unreadBadgeShowsTheCountAnd99PlusAbove98() {
        Backend.server();
        List<JSONObject> users = Backend.server().store().list("users");
        // Parsing the JSON string of user 0 gives an independent copy, so changing its id and
        // mobile leaves the seeded user untouched.
        JSONObject u = JSONObject.parseObject(users.get(0).toJSONString());
        int id = 7001;
        u.put("user_id", id);
        u.put("mobile", "13800007001");
        users.add(u);
        // Adds 99 messages with status 2 for the new user; 99 is the smallest count above 98, so
        // the badge should show "99+" rather than the number.
        for (int i = 0; i < 99; i++) {
            JSONObject m = new JSONObject();
            m.put("msg_id", 70000 + i);
            m.put("user_id", id);
            m.put("status", 2);
            m.put("content", "消息" + i);
            Backend.server().store().list("user_messages").add(m);
        }
        // logIn signs in as user 1; the uid and a token issued for 7001 then replace it, so the
        // messages counted are those of the new user.
        Backend.logIn();
        SPUtils.setUid("" + id);
        SPUtils.setLoginToken(Backend.server().store().issueToken(id));
        // Built directly rather than through open(), which would log in as user 1 again.
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        TextView badge = act.findViewById(R.id.tv_msg_num);
        Backend.await(() -> badge.getVisibility() == View.VISIBLE && "99+".equals(badge.getText().toString()));
    }

    @Test
    public void popupAdvertOpensItsCourseAndOverlayDialogOpensSettings() {
        // With both stored flags emptied, opening MainAct is expected to show the overlay dialog
        // and then the advert popup.
        SPUtils.setLogoVisi("");
        SPUtils.setSuspensionWindows("");
        MainAct act = open(true);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        drain();
        // The dialog's confirm button must start the system screen for the overlay permission.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());

        // Other popups may show as well, so the wait is for a showing popup whose content holds
        // iv_img.
        Backend.await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.iv_img) != null;
        });
        PopupWindow advert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        drain();
        // Tapping the advert must open the course detail screen for column_id "1" and close the
        // popup.
        click(advert.getContentView().findViewById(R.id.rl));
        Intent course = next();
        assertEquals("com.example.yuduo.ui.activity.CourseDetailAct", course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("column_id"));
        assertFalse(advert.isShowing());
    }

    @Test
    public void homeQuickEntriesAndMoreLinksOpenTheirLists() {
        MainAct act = open(true);
        View home = tab(act, 0, R.id.rv_new_course);
        String a = "com.example.yuduo.ui.activity.";
        try {
            // The root is the home page, so ids such as tv_course here find its quick entries, not
            // the bottom tabs that reuse them.
            opens(home, R.id.tv_msg, Class.forName(a + "MessageAct"), R.id.rl_search, Class.forName(a + "SearchAct"),
                    R.id.tv_course, Class.forName(a + "CourseListAct"), R.id.tv_activity, Class.forName(a + "ActivityListAct"),
                    R.id.tv_live, Class.forName(a + "LiveListAct"), R.id.tv_consult, Class.forName(a + "MineZiXunAct"),
                    R.id.tv_hot_column_more, Class.forName(a + "ColumnListAct"), R.id.tv_free_zone_more, Class.forName(a + "FreeZoneListAct"),
                    R.id.tv_yuduo_more, Class.forName(a + "ArticleMoreAct"), R.id.tv_hot_consult_more, Class.forName(a + "MineZiXunAct"));
        } catch (ClassNotFoundException e) {
            // Turns a missing activity class into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void likingAHotConsultationCountsOnceAtTheServer() {
        Backend.server();
        // This added consultation has 4 likes and an empty likes list; the test taps row 0 and
        // expects this record's count to move, so its high browse count is what is expected to put
        // it first in the hot list.
        JSONObject m = new JSONObject();
        m.put("manag_id", 7100);
        m.put("manag_user_id", 1);
        m.put("manag_type", 1);
        m.put("manag_title", "点赞测试的咨询");
        m.put("manag_content", "内容");
        m.put("manag_pictures", new JSONArray());
        m.put("manag_time", "2024-06-02 09:00:00");
        m.put("browse", 99999);
        m.put("thumbsup", 4);
        m.put("likes", new JSONArray());
        m.put("replies", new JSONArray());
        Backend.server().store().list("consultations").add(m);
        MainAct act = open(true);
        View home = tab(act, 0, R.id.rv_hot_consult);
        TextView zan = row(home, R.id.rv_hot_consult, 0).findViewById(R.id.tv_zan);
        click(zan);
        Backend.await(() -> "5".equals(zan.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The server raised the count in this same object, since the Store holds it by reference,
        // so m itself is read to check the server side.
        assertEquals(5, m.getIntValue("thumbsup"));
        // A second like must be refused with a toast and leave the server count at 5.
        click(zan);
        Backend.await(() -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, m.getIntValue("thumbsup"));
    }

    @Test
    public void courseTabListsAndLinks() throws Exception {
        MainAct act = open(true);
        // Waits on the recommended course list, then also on the recommended column list before
        // reading text.
        View course = tab(act, 1, R.id.rv_rec_course);
        Backend.await(() -> ((RecyclerView) course.findViewById(R.id.rv_rec_column)).getChildCount() > 0);
        assertTrue(texts(course).contains("0-3岁宝宝语言启蒙"));
        assertTrue(texts(course).contains("雨朵育儿专栏"));
        String a = "com.example.yuduo.ui.activity.";
        opens(course, R.id.img_search, Class.forName(a + "SearchAct"), R.id.tv_rec_course_more, Class.forName(a + "CourseListAct"),
                R.id.tv_rec_column_more, Class.forName(a + "ColumnListAct"), R.id.tv_rec_live_more, Class.forName(a + "LiveListAct"),
                R.id.tv_yuduo_more, Class.forName(a + "ArticleMoreAct"));
        click(row(course, R.id.rv_rec_course, 0));
        assertEquals(a + "CourseDetailAct", next().getComponent().getClassName());
    }

    @Test
    public void vipTabListsAndItsImageOpensOpenVip() throws Exception {
        MainAct act = open(true);
        View vip = tab(act, 2, R.id.rv_vip_new_course);
        // Both the VIP title and a live title must be visible, which shows that more than one list
        // has loaded.
        Backend.await(() -> texts(vip).contains("育朵会员") && texts(vip).contains("春季育儿答疑直播"));
        String a = "com.example.yuduo.ui.activity.";
        opens(vip, R.id.img_vip_top, Class.forName(a + "OpenVipAct"), R.id.tv_hot_consult_more, Class.forName(a + "MineZiXunAct"));
        click(row(vip, R.id.rv_vip_new_course, 0));
        assertEquals(a + "CourseDetailAct", next().getComponent().getClassName());
    }

    @Test
    public void findTabCardsOpenTheirScreens() throws Exception {
        MainAct act = open(true);
        // The activity list is awaited by tab(), the consultation list and the activity title by
        // the wait that follows.
        View find = tab(act, 3, R.id.rv_activity);
        Backend.await(() -> ((RecyclerView) find.findViewById(R.id.rv_find_consult)).getChildCount() > 0
                && texts(find).contains("幼小衔接公开课"));
        String a = "com.example.yuduo.ui.activity.";
        click(row(find, R.id.rv_activity, 0));
        assertEquals(a + "ActivityDetailAct", next().getComponent().getClassName());
        click(row(find, R.id.rv_find_consult, 0));
        assertEquals(a + "MineZiXunDetailAct", next().getComponent().getClassName());
        opens(find, R.id.tv_find_act_more, Class.forName(a + "ActivityListAct"), R.id.tv_find_live_more, Class.forName(a + "LiveListAct"),
                R.id.tv_find_consult_more, Class.forName(a + "MineZiXunAct"));
    }

    @Test
    public void mineTabShowsTheProfileAndOpensEachEntry() throws Exception {
        MainAct act = open(true);
        // No list to wait for here; the profile name is awaited instead, as the user info arrives
        // after a response.
        View mine = tab(act, 4, 0);
        Backend.await(() -> "小雨妈妈".equals(((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString()));
        // The logged-in seed user is expected to have no membership, so the label and button show
        // the no-member state.
        assertEquals("无会员", ((TextView) mine.findViewById(R.id.tv_mine_vip_time)).getText().toString());
        assertEquals("开通会员", ((TextView) mine.findViewById(R.id.btn_mine_open_vip)).getText().toString());
        String a = "com.example.yuduo.ui.activity.";
        Object[] entries = {R.id.iv_mine_login_portrait, "UserInfoAct", R.id.btn_mine_open_vip, "OpenVipAct", R.id.tv_balance, "MineBalanceAct",
                R.id.tv_order, "MineOrderAct", R.id.tv_buy, "MineBuyAct", R.id.tv_browse, "MineBrowseAct", R.id.tv_download, "MineDownLoadAct",
                R.id.tv_live, "MineZhiBoAct", R.id.tv_collect, "MineCollectAct", R.id.tv_comment, "MineCommentAct", R.id.tv_zi_xun, "MyMessageAct",
                R.id.tv_dui_huan, "MineDuiHuanAct", R.id.tv_give, "MineGiveAct", R.id.iv_mine_set, "SetAct"};
        // Starts at index 1 and steps by 2, so only the simple class names are replaced by their
        // classes and the ids are left as they are.
        for (int i = 1; i < entries.length; i += 2) entries[i] = Class.forName(a + entries[i]);
        opens(mine, entries);
    }

    @Test
    public void loggedOutTheGatedEntriesOpenTheLoginPopupButSettingsOpens() throws Exception {
        // Logged in first and then flagged as logged out, so only the login state flag differs
        // from the other tests.
        MainAct act = open(false);
        View mine = tab(act, 4, 0);
        // The rel_quit_login view is expected to be visible on the Mine tab while logged out.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rel_quit_login).getVisibility());
        // A gated entry shows the login popup and starts no activity.
        click(mine.findViewById(R.id.tv_order));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(null, next());
        // Settings is not gated, so it must still open while logged out.
        opens(mine, R.id.iv_mine_set, Class.forName("com.example.yuduo.ui.activity.SetAct"));
        // The login popup is closed first, so the isShowing check after the VIP tap passes only if
        // that tap shows the popup again.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        View vip = tab(act, 2, 0);
        click(vip.findViewById(R.id.img_vip_top));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(null, next());
    }
}
