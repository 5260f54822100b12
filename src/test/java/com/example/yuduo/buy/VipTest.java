/*
 * Covers buying a VIP plan, buying VIP for a friend, and buying consultation times, all on user
 * 1's record in the shared Backend store. keepUser snapshots that record and makes user 1 a
 * first-time non-member before logging in. restoreUser writes the snapshot back after each test.
 * Each purchase first goes through the pay sheet, where the missing WeChat ends in a toast. The
 * test then marks the order paid on the server, replays the success callback from WeChat or
 * Alipay, and checks what the screen shows.
 */
package com.example.yuduo.buy;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.ui.activity.MineToZiXunAct;
import com.example.yuduo.ui.activity.MyMessageAct;
import com.example.yuduo.ui.activity.OpenVipAct;
import com.example.yuduo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Comparator;

import static com.example.yuduo.buy.BuyTest.click;
import static com.example.yuduo.buy.BuyTest.fromMine;
import static com.example.yuduo.buy.BuyTest.paySheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Snapshot of user 1 taken before each test. putAll in restoreUser overwrites the saved keys
     * but leaves any key that was added during the test and is absent from the snapshot.
     */
    private final JSONObject saved = new JSONObject();

    /** These tests change user 1's membership in the shared store: put it back afterwards. */
    @Before
    public void keepUser() {
        saved.putAll(Backend.server().store().user(1));
        // An empty expiry and is_first 1 make user 1 a new non-member, which is what the 新用户首月9.9
        // and 未开通会员 assertions expect.
        Backend.server().store().user(1).put("vip_expire_time", "");
        Backend.server().store().user(1).put("is_first", 1);
        Backend.logIn();
    }

    @After
    public void restoreUser() {
        Backend.server().store().user(1).putAll(saved);
    }

    /**
     * Returns user 1's order of the given course_types with the highest id. With no match it
     * returns an empty JSONObject, whose getIntValue reads 0, so the asserts fail rather than
     * throw. These tests use type 6 for VIP plans and 7 for consultation times.
     */
    private static JSONObject newestOrder(int type) {
        return Backend.server().store().where("orders", o -> o.getIntValue("user_id") == 1 && o.getIntValue("course_types") == type)
                .stream().max(Comparator.comparingInt(o -> o.getIntValue("id"))).orElse(new JSONObject());
    }

    /** As WeChat calls back the pay result activity once the user has paid. */
    private static void weChatSaysPaid() {
        // Only create() runs, which is enough to call onResp directly. errCode 0 is WeChat's
        // success code.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
    }

    private static String text(OpenVipAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void aVipPlanIsPaidThenTheMembershipShows() {
        OpenVipAct act = fromMine(R.id.btn_mine_open_vip, OpenVipAct.class);
        // The plans must be loaded before tapping; 季度会员 appearing in tv_top_des_2 marks their
        // arrival.
        Backend.await(() -> "季度会员".equals(text(act, R.id.tv_top_des_2)));
        assertEquals("新用户首月9.9", text(act, R.id.rtv_new_user_money));
        click(act.findViewById(R.id.lin_vip_2));
        click(act.findViewById(R.id.tv_pay));
        // The follow-up dialog offers tv_continue_pay to buy for oneself and tv_pay_friend to buy
        // for someone else, which the next test uses.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_pay));
        paySheet(false);
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The second plan creates an order with course_id 3. The membership line keeps reading
        // 未开通会员 while that order is unpaid.
        JSONObject order = newestOrder(6);
        assertEquals(3, order.getIntValue("course_id"));
        assertEquals(2, order.getIntValue("pay_status"));
        assertEquals("未开通会员", text(act, R.id.tv_vip_date));

        // The order is marked paid on the server before the callback runs, so whatever the screen
        // loads after the callback reflects the payment.
        Backend.server().markOrderPaid(order.get("id"));
        weChatSaysPaid();
        Backend.await(() -> text(act, R.id.tv_vip_date).startsWith("会员有效期至："));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipBoughtForAFriendIsSharedWithItsClaimLink() {
        OpenVipAct act = fromMine(R.id.btn_mine_open_vip, OpenVipAct.class);
        Backend.await(() -> "年度会员".equals(text(act, R.id.tv_top_des_3)));
        click(act.findViewById(R.id.lin_vip_3));
        click(act.findViewById(R.id.tv_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_friend));
        paySheet(true);
        // paySheet(true) takes the other payment choice. The await needs an order with purch_type
        // 2, used for the friend purchase, plus any toast.
        Backend.await(() -> newestOrder(6).getIntValue("purch_type") == 2 && ShadowToast.getLatestToast() != null);
        JSONObject order = newestOrder(6);
        assertEquals(4, order.getIntValue("course_id"));
        assertEquals(order.getString("id"), act.payOrderId);

        Backend.server().markOrderPaid(order.get("id"));
        // 9000 is Alipay's success status. Afterwards the share dialog must hold a link naming
        // this order_id, while the buyer's own membership stays 未开通会员.
        AliPayUtil.onPayResult(Collections.singletonMap("resultStatus", "9000"));
        Backend.await(() -> ShadowDialog.getLatestDialog().isShowing() && ReflectionHelpers.getField(
                ReflectionHelpers.getField(act, "shareDialog"), "buyFriendUrlShare") != null);
        String link = ReflectionHelpers.getField(ReflectionHelpers.getField(act, "shareDialog"), "buyFriendUrlShare");
        assertTrue(link, link.contains("order_id=" + order.getString("id")));
        assertEquals("未开通会员", text(act, R.id.tv_vip_date));
    }

    @Test
    public void consultationTimesAreBoughtWhenTheFreeOnesAreUsedUp() {
        // A far-off expiry makes user 1 a member, and ltation_number 0 leaves no free
        // consultations, so the popup offers buying one at 30 per time.
        Backend.server().store().user(1).put("vip_expire_time", "2099-12-31");
        Backend.server().store().user(1).put("ltation_number", 0);
        MyMessageAct list = fromMine(R.id.tv_zi_xun, MyMessageAct.class);
        Backend.await(() -> MineUserInfoBean.getUserInfo().is_vip == 1); // the screen reads the user info MainAct loads
        click(list.findViewById(R.id.rl_zixun));
        Intent intent = shadowOf(list).getNextStartedActivity();
        MineToZiXunAct act = Robolectric.buildActivity(MineToZiXunAct.class, intent).setup().get();
        click(act.findViewById(R.id.tv_vip_consult));
        Backend.await(() -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        assertEquals("你的会员权益已用完，需购买咨询次数30元/次是否购买？", ((TextView) popup.findViewById(R.id.tv_text)).getText().toString());
        // In both consultation tests tv_dismiss is the button that goes ahead: here it leads to
        // payment, and for a non-member it opens OpenVipAct.
        click(popup.findViewById(R.id.tv_dismiss));
        paySheet(false);
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = newestOrder(7);
        assertEquals(2, order.getIntValue("pay_status"));

        Backend.server().markOrderPaid(order.get("id"));
        weChatSaysPaid();
        // After the paid callback, the count text must report one remaining free time.
        Backend.await(() -> ((TextView) act.findViewById(R.id.tv_vip_consult_num)).getText().toString().contains("剩余免费次数1次"));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberWithoutVipIsToldToOpenVip() {
        MyMessageAct list = fromMine(R.id.tv_zi_xun, MyMessageAct.class);
        click(list.findViewById(R.id.rl_zixun));
        MineToZiXunAct act = Robolectric.buildActivity(MineToZiXunAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The order count is taken before the tap; a non-member is sent to OpenVipAct and no order
        // may be added.
        int before = Backend.server().store().list("orders").size();
        click(act.findViewById(R.id.tv_vip_consult));
        Backend.await(() -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup().getContentView().findViewById(R.id.tv_dismiss));
        assertEquals(OpenVipAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, Backend.server().store().list("orders").size());
    }

    /**
     * Returns the most recent PopupWindow, which is null before any has been shown. That is why
     * callers test for null before isShowing.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
