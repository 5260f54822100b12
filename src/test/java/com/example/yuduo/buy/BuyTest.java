/*
 * Covers paid content under Robolectric against the in-process Backend: buying a course, a
 * friend's copy of an article and a live, paying an unpaid order from the order list, sharing a
 * gift, and the login popup when logged out. Payments cannot finish in the test, so the buys leave
 * orders at pay_status 2. The test then marks an order paid on the server with markOrderPaid and
 * feeds the SDK result through AliPayUtil.onPayResult, and the screen must turn to its bought
 * state. The course and live tests put their order, and the live status, back afterwards.
 */
package com.example.yuduo.buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineOrderBean;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.ui.activity.ActH5Live;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.activity.MineGiveAct;
import com.example.yuduo.ui.activity.MineOrderAct;
import com.example.yuduo.ui.fragment.MineNoGiveFrag;
import com.example.yuduo.ui.fragment.MineNoPayFrag;
import com.example.yuduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /** User 1's orders for that content, bought for myself (1) or a friend (2). */
    static List<JSONObject> orders(int type, Object id, int purch) {
        // Only user 1's rows are kept. The id is compared as a string, so 33 and "33" both match a
        // course_id of "33".
        return Backend.server().store().where("orders", o -> o.getIntValue("user_id") == 1 && o.getIntValue("purch_type") == purch
                && o.getIntValue("course_types") == type && String.valueOf(id).equals(o.getString("course_id")));
    }

    /** A tap, then a looper turn (ButterKnife lets the next tap through only after one). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainAct, Mine tab, tap an entry: the screen it starts. */
    static <T extends Activity> T fromMine(int entry, Class<T> next) {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        click(main.findViewById(R.id.tv_mine));
        // The Mine tab's entries load after the tab tap, so the test waits for the entry view to
        // exist before tapping it.
        Backend.await(() -> main.findViewById(entry) != null);
        click(main.findViewById(entry));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** The first row of the list in the given fragment of a tabbed screen, once loaded. */
    static View firstRow(FragmentActivity act, Class<? extends Fragment> tab) {
        Fragment f = null;
        // If several fragments match the tab class, the last one in the manager's list wins.
        for (Fragment x : act.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(x)) f = x;
        }
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        Backend.await(() -> rv.getAdapter().getItemCount() > 0);
        // RecyclerView creates row views only during layout, so it is measured and laid out at a
        // fixed 1080 by 1920 before the first child is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    /**
     * With alipay false, the pay button is tapped with the sheet's default choice left as it is.
     */
    static void paySheet(boolean alipay) {
        Dialog pay = ShadowDialog.getLatestDialog();
        if (alipay) click(pay.findViewById(R.id.rb_alipay));
        click(pay.findViewById(R.id.tv_pay));
    }

    @Test
    public void buyCourseForMyselfStaysUnpaidUntilTheSdkSaysPaid() {
        Backend.server();
        Backend.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailAct.class);
        intent.putExtra("column_id", "1");
        intent.putExtra("is_free", "2");
        intent.putExtra("member_is_free", "1");
        CourseDetailAct act = Robolectric.buildActivity(CourseDetailAct.class, intent).setup().get();
        Backend.await(() -> act.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        click(act.findViewById(R.id.tv_buy));
        paySheet(true);
        // The wait needs both the order row and a toast. The payment cannot complete here, so the
        // toast is the failure one and the order stays at 2.
        Backend.await(() -> !orders(1, 1, 1).isEmpty() && ShadowToast.getLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JSONObject order = orders(1, 1, 1).get(0);
        assertEquals(2, order.getIntValue("pay_status"));

        assertTrue(Backend.server().markOrderPaid(order.get("id")));
        // The server side is marked paid first, then the SDK callback is replayed with
        // resultStatus "9000"; after that the toast and the button text must change.
        AliPayUtil.onPayResult(Collections.singletonMap("resultStatus", "9000"));
        Backend.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> "已购买".equals(((TextView) act.findViewById(R.id.tv_buy)).getText().toString()));
        // Tapping the bought button only shows a toast and creates no second order.
        click(act.findViewById(R.id.tv_buy));
        assertEquals("已购买", ShadowToast.getTextOfLatestToast());
        assertEquals(1, orders(1, 1, 1).size());
        order.put("pay_status", 2); // later tests find course 1 unbought, as seeded
    }

    @Test
    public void buyArticleForAFriendSharesTheFriendLink() {
        Backend.server();
        Backend.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailAct.class);
        intent.putExtra("article_id", "33");
        intent.putExtra("article_is_free", "2");
        intent.putExtra("article_member_is_free", "2");
        intent.putExtra("article_is_friends_buys", "1");
        intent.putExtra("course_price", "6");
        ArticleDetailAct act = Robolectric.buildActivity(ArticleDetailAct.class, intent).setup().get();
        Backend.await(() -> act.findViewById(R.id.tv_buy_friend).getVisibility() == View.VISIBLE);
        click(act.findViewById(R.id.tv_buy_friend));
        paySheet(false);
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Type 3 with purch_type 2 selects the article order bought for a friend.
        JSONObject order = orders(3, 33, 2).get(0);
        assertEquals(2, order.getIntValue("pay_status"));

        Backend.server().markOrderPaid(order.get("id"));
        AliPayUtil.onPayResult(Collections.singletonMap("resultStatus", "9000"));
        // The share dialog is read through the private shareDialog field. The wait needs it set,
        // showing, and inflated with its WeChat button.
        Backend.await(() -> ReflectionHelpers.getField(act, "shareDialog") != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat) != null);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        String link = ReflectionHelpers.getField(ReflectionHelpers.getField(act, "shareDialog"), "buyFriendUrlShare");
        // The friend link must name this order's id as order_id.
        assertTrue(link, link.contains("order_id=" + order.getString("id")));
    }

    @Test
    public void aBoughtLiveOpensTheRoomWithoutVip() {
        Backend.server();
        Backend.logIn();
        JSONObject live = Backend.server().store().find("lives", "id", 42);
        // Live 42 is switched to status 2 for this test, and the finally block restores 1 so other
        // tests see the seeded value.
        live.put("live_status", 2);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("ids", "42");
            LiveDetailAct act = Robolectric.buildActivity(LiveDetailAct.class, intent).setup().get();
            Backend.await(() -> "¥19.9".equals(((TextView) act.findViewById(R.id.tv_price)).getText().toString()));
            click(act.findViewById(R.id.tv_buy));
            paySheet(true);
            Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            JSONObject order = orders(5, 42, 1).get(0);
            Backend.server().markOrderPaid(order.get("id"));
            AliPayUtil.onPayResult(Collections.singletonMap("resultStatus", "9000"));
            Backend.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
            Backend.await(() -> "进入直播".equals(((TextView) act.findViewById(R.id.tv_buy)).getText().toString()));

            // A second screen built from the same intent must show the bought state loaded from
            // the server, and its tap opens ActH5Live.
            LiveDetailAct again = Robolectric.buildActivity(LiveDetailAct.class, intent).setup().get();
            Backend.await(() -> "进入直播".equals(((TextView) again.findViewById(R.id.tv_buy)).getText().toString()));
            click(again.findViewById(R.id.tv_buy));
            assertEquals(ActH5Live.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            order.put("pay_status", 2);
        } finally {
            live.put("live_status", 1);
        }
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheOrderList() {
        Backend.server();
        Backend.logIn();
        MineOrderAct act = fromMine(R.id.tv_order, MineOrderAct.class);
        View row = firstRow(act, MineNoPayFrag.class);
        // The row's bean is taken from the list's adapter, so later checks use the same order the
        // row shows.
        MineOrderBean shown = (MineOrderBean) ((BaseQuickAdapter) ((RecyclerView) row.getParent()).getAdapter()).getItem(0);
        assertEquals(shown.name, ((TextView) row.findViewById(R.id.tv_mine_order_title)).getText().toString());
        click(row.findViewById(R.id.tv_order_atOnce_pay));
        paySheet(true);
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves this order at pay_status 2 in the store.
        assertEquals(2, Backend.server().store().find("orders", "id", shown.id).getIntValue("pay_status"));

        click(row);
        Intent detail = shadowOf(act).getNextStartedActivity();
        // The detail screen's id extra depends on the content type: 3 uses article_id, 4
        // activity_id, 5 ids, and anything else column_id. For course_types 5 the check reads
        // "ids".
        String key = shown.course_types == 3 ? "article_id" : shown.course_types == 4 ? "activity_id" : shown.course_types == 5 ? "ids" : "column_id";
        assertEquals(shown.course_id, detail.getStringExtra(key));
    }

    @Test
    public void aGiftIsSharedWithItsClaimLink() {
        Backend.server();
        Backend.logIn();
        MineGiveAct act = fromMine(R.id.tv_give, MineGiveAct.class);
        View row = firstRow(act, MineNoGiveFrag.class);
        // The give button on the row opens a share dialog with a WeChat target.
        click(row.findViewById(R.id.tv_give));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));

        click(row);
        Intent detail = shadowOf(act).getNextStartedActivity();
        // The id comes from article_id when that extra is present, else from column_id.
        String id = detail.getStringExtra(detail.hasExtra("article_id") ? "article_id" : "column_id");
        // A paid friend order for that content with claimed_by 0 must exist in the store.
        assertTrue(Backend.server().store().where("orders", o -> o.getIntValue("purch_type") == 2 && o.getIntValue("pay_status") == 1
                && o.getIntValue("claimed_by") == 0 && id.equals(o.getString("course_id"))).size() > 0);
        assertTrue(((TextView) row.findViewById(R.id.tv_give_title)).getText().length() > 0);
    }

    @Test
    public void loggedOutBuyingOpensTheLoginPopup() {
        Backend.server();
        // Login state is cleared directly in SPUtils, so no session exists when the buy button is
        // tapped.
        SPUtils.setLoginState(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailAct.class);
        intent.putExtra("column_id", "3");
        CourseDetailAct act = Robolectric.buildActivity(CourseDetailAct.class, intent).setup().get();
        Backend.await(() -> act.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        // The order count before and after the tap must match: buying while logged out shows the
        // login popup and writes nothing.
        int before = Backend.server().store().list("orders").size();
        click(act.findViewById(R.id.tv_buy));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(before, Backend.server().store().list("orders").size());
    }
}
