/*
 * Covers live and activity detail screens: a live's status and entering its room, a recommended
 * live that replaces the current screen, and the collect star. It also checks an activity's
 * details, its share dialog, and an expired activity. live() opens the started LiveDetailAct and
 * waits for its title. star() reads which drawable resource the collect icon was created from, so
 * star_blue and star_hei tell the collected state apart. Collection state in the store is checked
 * for user 1 with type 5 for lives.
 */
package com.example.yuduo.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ActH5Live;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ActivityListAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.LiveListAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.yuduo.detail.Screens.click;
import static com.example.yuduo.detail.Screens.open;
import static com.example.yuduo.detail.Screens.row;
import static com.example.yuduo.detail.Screens.shows;
import static com.example.yuduo.detail.Screens.tapRow;
import static com.example.yuduo.detail.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LiveActivityDetailTest {

    /**
     * Takes an intent rather than a title, so it serves both a list tap and the intent a
     * recommended live starts.
     */
    private static LiveDetailAct live(Intent intent, String name) {
        LiveDetailAct act = open(LiveDetailAct.class, intent);
        Backend.await(() -> text(act, R.id.tv_course_title).equals(name));
        return act;
    }

    /**
     * getCreatedFromResId gives the resource id the icon was loaded from; the tests compare it
     * with star_blue and star_hei.
     */
    private static int star(Activity act) {
        return shadowOf(((ImageView) act.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void liveShowsStatusEntersTheRoomAndARecommendedLiveReplacesTheScreen() {
        Backend.server();
        Backend.logIn();
        LiveDetailAct act = live(tapRow(LiveListAct.class, "春季育儿答疑直播"), "春季育儿答疑直播");
        assertEquals("免费", text(act, R.id.tv_price));
        assertEquals("进入直播", text(act, R.id.tv_buy));
        // A free live shows 进入直播. The tap must start ActH5Live with liveId 41 and a url containing
        // broadcast.html.
        click(act.findViewById(R.id.tv_buy));
        Intent room = shadowOf(act).getNextStartedActivity();
        assertEquals(ActH5Live.class.getName(), room.getComponent().getClassName());
        assertEquals("41", room.getStringExtra("liveId"));
        assertTrue(room.getStringExtra("url").contains("broadcast.html"));

        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        Backend.await(() -> row(act.getWindow().getDecorView(), "幼小衔接公开课") != null);
        // Tapping a recommendation starts a new LiveDetailAct and finishes the current one. The
        // new paid live shows ¥19.9 and answers the buy tap with 直播未开始.
        row(act.getWindow().getDecorView(), "幼小衔接公开课").performClick();
        LiveDetailAct next = live(shadowOf(act).getNextStartedActivity(), "幼小衔接公开课");
        assertTrue(act.isFinishing());
        assertEquals("¥19.9", text(next, R.id.tv_price));
        click(next.findViewById(R.id.tv_buy));
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveStarFollowsTheStandIn() {
        Backend.server();
        Backend.logIn();
        LiveDetailAct act = live(tapRow(LiveListAct.class, "绘本共读分享会"), "绘本共读分享会");
        // The star starts black. After collecting, the store holds type 5, id 43, and a freshly
        // opened screen shows blue; uncollecting removes the entry.
        assertEquals(R.drawable.star_hei, star(act));
        click(act.findViewById(R.id.img_collect));
        Backend.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.server().store().collected(Backend.server().store().find("users", "user_id", 1), 5, 43));
        LiveDetailAct again = live(tapRow(LiveListAct.class, "绘本共读分享会"), "绘本共读分享会");
        assertEquals(R.drawable.star_blue, star(again));
        click(again.findViewById(R.id.img_collect));
        Backend.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Backend.server().store().collected(Backend.server().store().find("users", "user_id", 1), 5, 43));
    }

    @Test
    public void activityShowsItsDetailsAndSharesThroughTheDialog() {
        Backend.server();
        // No logIn here, so the details and share dialog are checked as a guest.
        ActivityDetailAct act = open(ActivityDetailAct.class, tapRow(ActivityListAct.class, "周末亲子农场一日游"));
        Backend.await(() -> text(act, R.id.tv_activity_title).equals("周末亲子农场一日游"));
        assertTrue(shows(act, "2030-05-18~2030-05-18"));
        assertTrue(shows(act, "2030-05-15"));
        assertTrue(shows(act, "线下活动"));
        assertTrue(shows(act, "杭州市余杭区开心农场"));
        assertTrue(shows(act, "亲子游"));
        assertTrue(shows(act, "¥99"));

        click(act.findViewById(R.id.img_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The QQ target toasts QQ, and the WeChat target must leave the dialog closed.
        click(share.findViewById(R.id.tv_qq));
        assertEquals("QQ", ShadowToast.getTextOfLatestToast());
        click(act.findViewById(R.id.img_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void activityStarShowsTheUsersCollection() {
        Backend.server();
        Backend.logIn();
        ActivityDetailAct act = open(ActivityDetailAct.class, tapRow(ActivityListAct.class, "周末亲子农场一日游"));
        Backend.await(() -> text(act, R.id.tv_activity_title).equals("周末亲子农场一日游"));
        // User 1 starts with this activity collected, so the first tap uncollects it and turns the
        // star black, and the second collects it again.
        assertEquals(R.drawable.star_blue, star(act));
        click(act.findViewById(R.id.img_collect));
        Backend.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.star_hei, star(act));
        click(act.findViewById(R.id.img_collect));
        Backend.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pastActivitySaysItHasExpired() {
        Backend.server();
        // The expired activity is recognised only by its 活动已过期 toast; the opened screen itself is
        // not used.
        open(ActivityDetailAct.class, tapRow(ActivityListAct.class, "春日公园野餐会"));
        Backend.await(() -> "活动已过期".equals(ShadowToast.getTextOfLatestToast()));
    }
}
