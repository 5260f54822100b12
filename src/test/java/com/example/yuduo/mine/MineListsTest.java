/*
 * Robolectric tests for the Mine list screens, each opened through its Mine tab entry with
 * ProfileTest's helpers. Most tests work out from the shared store which item a list should show
 * first, tap the first row and check that the started intent names the right detail screen and id.
 * tapFirstRowOfTab switches the ViewPager to a tab and finds the RecyclerView inside that page's
 * fragment view; newest sorts the store rows the way the lists order them. Balance, recharge,
 * downloads, live and redeem-code tests check their own screens.
 */
package com.example.yuduo.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.MineAccountAct;
import com.example.yuduo.ui.activity.MineBalanceAct;
import com.example.yuduo.ui.activity.MineBrowseAct;
import com.example.yuduo.ui.activity.MineBuyAct;
import com.example.yuduo.ui.activity.MineCollectAct;
import com.example.yuduo.ui.activity.MineCommentAct;
import com.example.yuduo.ui.activity.MineDownLoadAct;
import com.example.yuduo.ui.activity.MineDownLoadEditAct;
import com.example.yuduo.ui.activity.MineDuiHuanAct;
import com.example.yuduo.ui.activity.MineRedeemLogsAct;
import com.example.yuduo.ui.activity.MineZhiBoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Comparator;
import java.util.List;

import backend.Store;

import static com.example.yuduo.mine.ProfileTest.awaitToast;
import static com.example.yuduo.mine.ProfileTest.click;
import static com.example.yuduo.mine.ProfileTest.me;
import static com.example.yuduo.mine.ProfileTest.mineEntry;
import static com.example.yuduo.mine.ProfileTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    private static Store store() {
        return Backend.server().store();
    }

    /**
     * Depth-first search that returns the first RecyclerView under v, or null when there is none.
     */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = list(((ViewGroup) v).getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    /** Taps the first row of the list once it shows; returns the intent the app then starts. */
    static Intent tapFirstRow(Activity act, RecyclerView rv) {
        // Waits until row 0 is bound, since the list fills only after the backend answers.
        Backend.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        return shadowOf(act).getNextStartedActivity();
    }

    /** Opens the tab at this index of a Mine list screen and taps its first row. */
    static Intent tapFirstRowOfTab(Activity act, int tab) {
        ViewPager pager = act.findViewById(R.id.viewPager);
        // Switches without smooth scrolling, so the page is current before the list is looked up
        // in it.
        pager.setCurrentItem(tab, false);
        Backend.await(() -> true);
        return tapFirstRow(act, list(((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()));
    }

    /** Newest first, as the lists show them. */
    private static Object newest(String table, int type, String typeKey, String timeKey, String idKey) {
        // Only user 1's rows of the given type; the time values are compared as strings, so they
        // must share one fixed format for this to match time order.
        List<JSONObject> rows = store().where(table, o -> o.getIntValue("user_id") == 1 && o.getIntValue(typeKey) == type);
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString(timeKey)).reversed());
        return rows.get(0).get(idKey);
    }

    private static void assertOpens(Class<?> type, String key, Object id, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The id is turned into a string because the detail screens read it as a string extra,
        // while store ids may be numbers.
        assertEquals(String.valueOf(id), intent.getStringExtra(key));
    }

    @Test
    public void balanceAndSpendingLog() {
        // No ProfileTest instance is passed, as this test does not need MainAct afterward.
        MineBalanceAct act = open(MineBalanceAct.class, mineEntry(null, R.id.tv_balance));
        TextView money = act.findViewById(R.id.tv_show_money);
        // The shown balance is the stored balance with a ¥ prefix.
        Backend.await(() -> ("¥" + me().getString("balance")).equals(money.getText().toString()));
        RecyclerView rv = act.findViewById(R.id.rv_mine_balance);
        Backend.await(() -> rv.getChildCount() > 0);
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_balance_money)).getText().toString().startsWith("¥"));
    }

    @Test
    public void rechargeConfirmsThePriceOfTheChosenAmount() {
        // Starts with 120 in the "mBalance" extra; choosing the 36 option and confirming adds it,
        // so the label reads 120 + 36 = 156.
        MineAccountAct act = open(MineAccountAct.class, new Intent().setClassName("com.example.yuduo",
                MineAccountAct.class.getName()).putExtra("mBalance", 120));
        assertEquals("120育点", ((TextView) act.findViewById(R.id.mine_yu_dian)).getText().toString());
        click(act.findViewById(R.id.rbtn_three_six));
        click(act.findViewById(R.id.btn_que_ren_pay));
        awaitToast("你已充值36");
        assertEquals("156育点", ((TextView) act.findViewById(R.id.mine_yu_dian)).getText().toString());
    }

    @Test
    public void purchasedArticleOpensItsDetail() {
        MineBuyAct act = open(MineBuyAct.class, mineEntry(null, R.id.tv_buy));
        // The first type 3 purchase is expected to be the first row of tab 3, opening the article
        // with that id.
        Object id = store().purchases(me()).stream().filter(p -> p.getIntValue("type") == 3).findFirst().get().get("id");
        assertOpens(ArticleDetailAct.class, "article_id", id, tapFirstRowOfTab(act, 3));
    }

    @Test
    public void browsedColumnOpensItsDetail() {
        MineBrowseAct act = open(MineBrowseAct.class, mineEntry(null, R.id.tv_browse));
        // The newest type 2 browse record is the first row of tab 1.
        Object id = newest("browses", 2, "type", "time", "browse_id");
        assertOpens(ColumnDetailAct.class, "column_id", id, tapFirstRowOfTab(act, 1));
    }

    @Test
    public void collectedActivityOpensItsDetail() {
        MineCollectAct act = open(MineCollectAct.class, mineEntry(null, R.id.tv_collect));
        // The newest type 4 collection is the first row of tab 2 and opens the activity detail.
        Object id = newest("collections", 4, "type", "create_time", "collection_id");
        assertOpens(ActivityDetailAct.class, "activity_id", id, tapFirstRowOfTab(act, 2));
        // the collected activity (52) is still running: its stop date is ahead
        ViewPager pager = act.findViewById(R.id.viewPager);
        TextView label = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView()).getChildAt(0).findViewById(R.id.tv_activity);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("进行中", label.getText().toString());
    }

    @Test
    public void articleCommentOpensTheArticle() {
        MineCommentAct act = open(MineCommentAct.class, mineEntry(null, R.id.tv_comment));
        // The newest type 3 comment opens the article it was made on, through its content_id.
        Object id = newest("comments", 3, "type", "comments_time", "content_id");
        assertOpens(ArticleDetailAct.class, "article_id", id, tapFirstRowOfTab(act, 2));
    }

    @Test
    public void downloadsListAndManage() {
        MineDownLoadAct act = open(MineDownLoadAct.class, mineEntry(null, R.id.tv_download));
        ViewPager pager = act.findViewById(R.id.viewPager);
        RecyclerView rv = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView());
        Backend.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // The list shows one row per download of user 1 in the store.
        assertEquals(store().where("downloads", d -> d.getIntValue("user_id") == 1).size(), rv.getAdapter().getItemCount());
        // The manage button inside a row opens the edit screen.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mine_downLoad_manage));
        assertEquals(MineDownLoadEditAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myLiveOpensLiveDetail() {
        MineZhiBoAct act = open(MineZhiBoAct.class, mineEntry(null, R.id.tv_live));
        Intent next = tapFirstRow(act, act.findViewById(R.id.recyclerView));
        assertEquals(LiveDetailAct.class.getName(), next.getComponent().getClassName());
        // The "ids" extra must name a type 5 content item in the store.
        assertTrue(store().content(5, next.getStringExtra("ids")) != null);
    }

    @Test
    public void redeemACodeOnceThenSeeItInTheHistory() {
        MineDuiHuanAct act = open(MineDuiHuanAct.class, mineEntry(null, R.id.tv_dui_huan));
        // An empty code is refused at once, before any request.
        click(act.findViewById(R.id.tv_liJi_duiHuan));
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        // The article must not be owned yet, so a successful redeem visibly grants ownership; the
        // code is made unique with nanoTime because the store is shared by every test in the JVM.
        Object article = store().list("articles").stream().filter(a -> !store().owns(me(), 3, a.get("id"))).findFirst().get().get("id");
        String code = "MINE" + System.nanoTime();
        // The code goes straight into the store's list with used_by 0, so the backend treats it as
        // unused.
        store().list("redeem_codes").add(JSONObject.parseObject("{\"code\":\"" + code + "\",\"type\":3,\"course_id\":" + article
                + ",\"used_by\":0,\"hange_time\":\"\",\"android_ios_id\":\"\"}"));
        ((EditText) act.findViewById(R.id.edit_dui_huan_code)).setText(code);
        click(act.findViewById(R.id.tv_liJi_duiHuan));
        awaitToast("兑换成功");
        assertTrue(store().owns(me(), 3, article));
        // Redeeming the same code again is refused as already used.
        click(act.findViewById(R.id.tv_liJi_duiHuan));
        awaitToast("兑换码已被使用");
        // tv_right opens the redeem history, whose first row opens the redeemed article.
        click(act.findViewById(R.id.tv_right));
        MineRedeemLogsAct logs = open(MineRedeemLogsAct.class, shadowOf(act).getNextStartedActivity());
        assertOpens(ArticleDetailAct.class, "article_id", article, tapFirstRow(logs, logs.findViewById(R.id.recyclerView)));
    }
}
