/*
 * Tests course and column detail screens reached by tapping rows in CourseListAct and
 * ColumnListAct. It covers the header, price and buy bar, and the lesson list on the second
 * ViewPager page. It also checks trial versus paid lessons, column comments on the third page, and
 * collecting a course. Screens supplies the helpers that open a started activity, find rows and
 * text, and detect popups and login prompts. collected asks the store whether user 1 has collected
 * an item of a given type and id.
 */
package com.example.yuduo.detail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.ColumnListAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.CourseListAct;
import com.example.yuduo.ui.activity.MediaAct;
import com.example.yuduo.ui.activity.OpenVipAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.example.yuduo.detail.Screens.asksToLogIn;
import static com.example.yuduo.detail.Screens.click;
import static com.example.yuduo.detail.Screens.idle;
import static com.example.yuduo.detail.Screens.open;
import static com.example.yuduo.detail.Screens.popup;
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
public class CourseColumnDetailTest {

    private static CourseDetailAct course(String name) {
        CourseDetailAct act = open(CourseDetailAct.class, tapRow(CourseListAct.class, name));
        Backend.await(() -> text(act, R.id.tv_course_title).equals(name));
        return act;
    }

    /**
     * Looks up user 1 in users by user_id, then asks the store. The course star test uses type 1,
     * id 3.
     */
    static boolean collected(int type, int id) {
        return Backend.server().store().collected(Backend.server().store().find("users", "user_id", 1), type, id);
    }

    @Test
    public void courseShowsHeaderBadgeBuyBarAndLessons() {
        Backend.server();
        Backend.logIn();
        CourseDetailAct act = course("0-3岁宝宝语言启蒙");
        assertTrue(text(act, R.id.tv_look).endsWith("人"));
        assertTrue(shows(act, "语言"));
        assertEquals("¥29.9", text(act, R.id.tv_price));
        assertTrue(shows(act, "会员免费"));
        assertTrue(shows(act, "立即购买"));
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Selecting page 1 shows the lessons. The third lesson title is awaited before the first
        // is checked.
        Backend.await(() -> shows(act, "第三节 绘本里的词汇"));
        assertTrue(shows(act, "第一节 听懂宝宝的咿呀"));
    }

    @Test
    public void lessonOpensWhenTrialElseAsksToBuyAndLoggedOutAsksToLogIn() {
        Backend.server();
        CourseDetailAct guest = course("0-3岁宝宝语言启蒙");
        ((ViewPager) guest.findViewById(R.id.viewPager)).setCurrentItem(1);
        Backend.await(() -> row(guest.getWindow().getDecorView(), "第一节") != null);
        // A guest tapping a lesson row must be asked to log in.
        assertTrue(asksToLogIn(row(guest.getWindow().getDecorView(), "第一节")));

        Backend.logIn();
        CourseDetailAct act = course("0-3岁宝宝语言启蒙");
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        Backend.await(() -> row(act.getWindow().getDecorView(), "第三节") != null);
        // The third lesson is paid, so a popup asks to buy or open VIP. The first is open and
        // starts MediaAct with course_hour_id 101.
        row(act.getWindow().getDecorView(), "第三节").performClick();
        assertTrue(shows(popup().getContentView(), "本课程为付费课程，请购买或开通vip后观看"));
        row(act.getWindow().getDecorView(), "第一节").performClick();
        Intent media = shadowOf(act).getNextStartedActivity();
        assertEquals(MediaAct.class.getName(), media.getComponent().getClassName());
        assertEquals("101", media.getStringExtra("course_hour_id"));
    }

    @Test
    public void columnShowsItsTabsAndTakesACommentAtTheTop() {
        Backend.server();
        Backend.logIn();
        ColumnDetailAct act = open(ColumnDetailAct.class, tapRow(ColumnListAct.class, "家庭教育30问"));
        Backend.await(() -> text(act, R.id.tv_course_title).equals("家庭教育30问"));
        assertEquals("¥39", text(act, R.id.tv_price));
        assertTrue(shows(act, "专栏内容"));
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(2);
        // After the third page is selected and idled, an empty send only toasts. The comments
        // count is taken after that, so the single new row comes from the second send.
        idle(300);
        click(act.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        int before = Backend.server().store().list("comments").size();
        ((EditText) act.findViewById(R.id.edt_evaluate)).setText("兴趣班这一篇很受用");
        click(act.findViewById(R.id.tv_send));
        Backend.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Backend.server().store().list("comments").size());
        Backend.await(() -> row(act.getWindow().getDecorView(), "兴趣班这一篇很受用") != null);
    }

    @Test
    public void courseStarFollowsTheStandInAndVipButtonOpensOpenVip() {
        Backend.server();
        Backend.logIn();
        CourseDetailAct act = course("亲子共读的方法");
        // Each collect tap's toast is awaited before the store is checked. The first tap adds type
        // 1, id 3, and the second removes it.
        click(act.findViewById(R.id.img_collect));
        Backend.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected(1, 3));
        click(act.findViewById(R.id.img_collect));
        Backend.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected(1, 3));

        CourseDetailAct paid = course("0-3岁宝宝语言启蒙");
        // The VIP button must start OpenVipAct, and the unbought paid course must not show 已购买.
        click(paid.findViewById(R.id.tv_huiyuan));
        assertEquals(OpenVipAct.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shows(paid, "已购买"));
    }
}
