/*
 * Walks each list screen reached from the home tab: courses, columns, activities, the free zone,
 * recommended reads and live shows. Each test opens its screen from the home entry and waits for a
 * known title. It then narrows or reorders the list through a category tab, a filter popup or a
 * date range. Finally it taps a row and checks the id the started detail screen receives. The
 * activities test adds a row for the current month to the store and removes it in finally, so
 * later tests find the table as before.
 */
package com.example.yuduo.lists;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ActivityDateAct;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ActivityListAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ArticleMoreAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.ColumnListAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.CourseListAct;
import com.example.yuduo.ui.activity.FreeZoneListAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.LiveListAct;
import com.example.yuduo.ui.fragment.LiveRecFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends Screens {

    @Test
    public void coursesByCategoryAndFilter() {
        CourseListAct act = open(home(true).findViewById(R.id.tv_course), CourseListAct.class);
        View root = root(act);
        see(root, "0-3岁宝宝语言启蒙");
        // The category tabs must appear in this order; the '|' separators come from texts.
        assertTrue(texts(root).contains("全部|早教启蒙|亲子阅读|营养健康|"));
        click(act.findViewById(R.id.img_right));
        // popup() measures and lays out the filter popup so its rows exist; the four choices must
        // appear in order.
        assertEquals("最热|最新|会员免费|免费|", texts(popup()));
        tap(popup(), "免费");
        // Waiting for the language course to drop out makes sure the free filter's reload has
        // finished before the next tap.
        Backend.await(() -> !texts(root).contains("0-3岁宝宝语言启蒙"));
        tap(root, "科学喂养二十讲");
        // column_id is passed as the string "2".
        assertEquals("2", started(CourseDetailAct.class).getStringExtra("column_id"));
    }

    @Test
    public void columnsByCategoryAndSort() {
        ColumnListAct act = open(home(true).findViewById(R.id.tv_hot_column_more), ColumnListAct.class);
        View root = root(act);
        see(root, "儿童心理成长");
        click(act.findViewById(R.id.img_right));
        assertEquals("最热|最新|价格从低到高|价格从高到低|", texts(popup()));
        tap(popup(), "价格从高到低");
        // Each choice reloads; the next waits for it, as answers may come back in any order.
        Backend.await(() -> texts(root).indexOf("家庭教育30问") < texts(root).indexOf("儿童心理成长"));
        tap(root, "育儿专栏");
        // The 育儿专栏 category removes 儿童心理成长 from the list.
        Backend.await(() -> !texts(root).contains("儿童心理成长"));
        String shown = texts(root);
        // The price sort chosen earlier is expected to still apply after the category change:
        // 雨朵育儿专栏 before 家庭教育30问.
        assertTrue(shown.indexOf("雨朵育儿专栏") < shown.indexOf("家庭教育30问"));
        tap(root, "家庭教育30问");
        assertEquals("23", started(ColumnDetailAct.class).getStringExtra("column_id"));
    }

    @Test
    public void activitiesByCategoryAndDateRange() {
        Calendar now = Calendar.getInstance();
        // Builds the "YYYY-MM-" prefix for the current month, with the month zero-padded;
        // appending "02" gives day 2.
        String month = String.format("%d-%02d-", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        // The table list is changed directly, and the added row is taken out again in finally.
        List<JSONObject> table = Backend.server().store().list("activities");
        JSONObject mine = new JSONObject();
        mine.put("id", 990);
        mine.put("category_id", 31);
        mine.put("activity_name", "本月亲子手工课");
        mine.put("activity_start_date", month + "02");
        mine.put("activity_end_date", month + "02");
        mine.put("activity_stop_date", month + "02");
        mine.put("activity_type", 2);
        mine.put("activity_address", "社区活动室");
        mine.put("activity_price", "10");
        table.add(mine);
        try {
            ActivityListAct list = open(home(true).findViewById(R.id.tv_activity), ActivityListAct.class);
            View root = root(list);
            see(root, "周末亲子农场一日游");
            // No activity in the unfiltered list may show the ended label.
            assertFalse(texts(root).contains("活动已结束"));
            tap(root, "亲子游");
            // Splitting the shown text on the title gives more than two pieces only when the title
            // occurs at least twice; a trailing empty piece cannot occur, because texts ends with
            // '|'.
            Backend.await(() -> texts(root).split("周末亲子农场一日游").length > 2);
            ActivityDateAct date = open(list.findViewById(R.id.img_right), ActivityDateAct.class);
            click(date.findViewById(R.id.tv_right));
            // Confirming before any day is picked is refused with a toast.
            toasted("请至少选择两个日期");
            View calendar = date.findViewById(R.id.calendarView);
            // Days 1 and 3 of the shown month enclose day 2, which is the date of the added
            // activity.
            tap(calendar, "1");
            tap(calendar, "3");
            click(date.findViewById(R.id.tv_right));
            // Confirming closes the date screen, and the list underneath is expected to reload for
            // the range.
            assertTrue(date.isFinishing());
            see(root, "本月亲子手工课");
            // The farm trip lies outside the chosen range, so it must disappear.
            Backend.await(() -> !texts(root).contains("周末亲子农场一日游"));
            tap(root, "本月亲子手工课");
            Intent detail = started(ActivityDetailAct.class);
            assertEquals("990", detail.getStringExtra("activity_id"));
            // Both the id and activity_type are passed as strings.
            assertEquals("2", detail.getStringExtra("activity_type"));
        } finally {
            table.remove(mine);
        }
    }

    @Test
    public void freeZoneTabs() {
        FreeZoneListAct act = open(home(true).findViewById(R.id.tv_free_zone_more), FreeZoneListAct.class);
        View root = root(act);
        see(root, "科学喂养二十讲");
        // The live tab switches the free zone to live shows.
        tap(root, "直播");
        see(root, "春季育儿答疑直播");
        tap(root, "春季育儿答疑直播");
        // The live detail receives its id in the ids extra.
        assertEquals("41", started(LiveDetailAct.class).getStringExtra("ids"));
    }

    @Test
    public void moreRecommendedReads() {
        ArticleMoreAct act = open(home(true).findViewById(R.id.tv_yuduo_more), ArticleMoreAct.class);
        View root = root(act);
        see(root, "如何给孩子讲绘本");
        tap(root, "如何给孩子讲绘本");
        // The article id is passed as the string "32".
        assertEquals("32", started(ArticleDetailAct.class).getStringExtra("article_id"));
    }

    @Test
    public void liveList() {
        LiveListAct act = open(home(true).findViewById(R.id.tv_live), LiveListAct.class);
        View root = root(act);
        see(root, "幼小衔接公开课");
        tap(root, "幼小衔接公开课");
        // follow builds the live detail from the started intent, and its screen must show the
        // title as well.
        LiveDetailAct detail = follow(LiveDetailAct.class);
        see(root(detail), "幼小衔接公开课");

        tap(root, "推荐");
        // The recommend tab's rows belong to LiveRecFrag's view, found among the activity's
        // fragments, so the next search and tap stay within that tab.
        View rec = act.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LiveRecFrag).findFirst().get().getView();
        see(rec, "春季育儿答疑直播");
        tap(rec, "春季育儿答疑直播");
        assertEquals("41", started(LiveDetailAct.class).getStringExtra("ids"));
    }
}
