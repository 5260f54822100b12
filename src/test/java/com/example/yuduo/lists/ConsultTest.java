/*
 * Drives the consultation screens against the test backend: the hot list and its detail, the
 * user's own consultations, replies, likes, asking with a picture, VIP questions, the rules page
 * and the logged-out gates. Each test reaches its screen from MainAct through the inherited home
 * or tab helpers. It taps through as a user would, then checks both what is shown and the rows
 * kept in Backend's store. Stored rows are read back through consultation and asked. The VIP test
 * changes the shared user row and puts the old values back in a finally block, so the tests that
 * follow see the user unchanged.
 */
package com.example.yuduo.lists;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.ui.activity.BigPhotoAct;
import com.example.yuduo.ui.activity.MineToZiXunAct;
import com.example.yuduo.ui.activity.MineZiXunAct;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;
import com.example.yuduo.ui.activity.MineZiXunExplainAct;
import com.example.yuduo.ui.activity.MyMessageAct;
import com.example.yuduo.ui.activity.OpenVipAct;
import com.example.yuduo.ui.fragment.MainMineFrag;
import com.example.yuduo.utils.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A tall screen, so that every consultation row of the lists is laid out, however many other tests have added.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class ConsultTest extends Screens {

    /**
     * Looks up the stored consultation by manag_id, so that assertions can compare the screen with
     * what the server holds.
     */
    private static JSONObject consultation(Object id) {
        return Backend.server().store().find("consultations", "manag_id", id);
    }

    /**
     * Returns the first stored consultation with exactly this title; get(0) throws when the submit
     * never reached the store, which fails the test at that point.
     */
    private static JSONObject asked(String title) {
        return Backend.server().store().where("consultations", c -> title.equals(c.getString("manag_title"))).get(0);
    }

    /** The detail as the lists open it, with manag_id as a string. */
    private static MineZiXunDetailAct detail(String managId) {
        // manag_id goes in as a String, which is the form the mine list is checked to send in
        // another test of this class.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MineZiXunDetailAct.class).putExtra("manag_id", managId);
        return Robolectric.buildActivity(MineZiXunDetailAct.class, i).setup().get();
    }

    /**
     * Returns the detail screen's like counter as text, for comparison with the stored thumbsup
     * after each toggle.
     */
    private static String count(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void hotConsultationShowsDetailRepliesAndPictures() {
        // The path runs from the home tab's consult entry to the hot list, then to consultation
        // 1's detail.
        MineZiXunAct list = open(home(true).findViewById(R.id.tv_consult), MineZiXunAct.class);
        see(root(list), "宝宝一岁了还不会叫妈妈正常吗？");
        tap(root(list), "宝宝一岁了还不会叫妈妈正常吗？");
        MineZiXunDetailAct d = follow(MineZiXunDetailAct.class);
        see(root(d), "一岁左右开口的早晚差异很大，多和宝宝说话，18个月仍不会说再评估。");
        // texts joins every shown, non-empty TextView with '|', so a trailing '|' in a check pins
        // the whole text of a single view, here the time and the doctor name.
        String shown = texts(root(d));
        assertTrue(shown.contains("宝宝一岁零一个月，会咿咿呀呀但还不会叫妈妈，需要担心吗？"));
        assertTrue(shown.contains("2024-06-01 09:30:00|") && shown.contains("王医生|"));
        assertEquals(consultation(1).getString("thumbsup"), count(d));
        RecyclerView pictures = d.findViewById(R.id.rv_zixun_im);
        // The picture list fills in after layout, so the test waits for its single child before
        // tapping it.
        Backend.await(() -> pictures.getChildCount() == 1);
        click(pictures.getChildAt(0).findViewById(R.id.iv_hot_content));
        // BigPhotoAct receives the picture address in manag_picture_title; only the end of the
        // path is compared.
        assertTrue(follow(BigPhotoAct.class).getIntent().getStringExtra("manag_picture_title").endsWith("/files/consult_1.png"));
    }

    @Test
    public void myConsultationsFromMineShowUnreadReplies() {
        // Consultation 3 gets notice_num 2 before the mine list loads; the test expects its row to
        // carry the new-reply badge.
        consultation(3).put("notice_num", 2);
        View mine = tab(true, R.id.tv_mine, MainMineFrag.class);
        MyMessageAct act = open(mine.findViewById(R.id.tv_zi_xun), MyMessageAct.class);
        see(root(act), "孩子入园总哭怎么办？");
        // In these helpers, row climbs from the matching text to the nearest ancestor with a click
        // listener, which is the list row itself.
        View row = row(root(act), "孩子入园总哭怎么办？");
        assertTrue(texts(row).contains("新回复"));
        click(row);
        // The mine list passes manag_id as the string "3", not as a number.
        assertEquals("3", started(MineZiXunDetailAct.class).getStringExtra("manag_id"));
        // The badge must disappear from that same row view once the detail has been opened; await
        // allows time for the list to refresh.
        Backend.await(() -> !texts(row).contains("新回复"));
    }

    @Test
    public void replyReadsBackAndAnEmptyReplyIsRefused() {
        // detail() builds the screen without MainAct, so the login that home(true) would perform
        // is done here.
        Backend.logIn();
        MineZiXunDetailAct d = detail("3");
        see(root(d), "孩子入园总哭怎么办？");
        assertEquals(View.GONE, d.findViewById(R.id.rv_zixun_im).getVisibility());
        // The first tap on send has an empty box and must be refused with a toast.
        click(d.findViewById(R.id.tv_ziXun_reply));
        toasted("回复内容不能为空");
        EditText box = d.findViewById(R.id.et_ziXun_reply);
        // The padded text is expected back without its spaces: on screen it must be followed
        // directly by the '|' separator, and in the store it must match exactly.
        box.setText("  每天用同一个告别仪式  ");
        click(d.findViewById(R.id.tv_ziXun_reply));
        toasted("回复成功");
        see(root(d), "每天用同一个告别仪式|");
        // The newest reply is the last element of replies.
        JSONArray replies = consultation(3).getJSONArray("replies");
        assertEquals("每天用同一个告别仪式", replies.getJSONObject(replies.size() - 1).getString("manag_reply"));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void likeFromTheHotListThenUnlikeAndLikeInTheDetail() {
        // Consultation 2 is reset to no likes and 5 thumbs-up, so the first like must take it to 6
        // no matter what earlier tests did.
        JSONObject two = consultation(2);
        two.put("likes", new JSONArray());
        two.put("thumbsup", 5);
        // Consultation 1's count is kept, to show that a like on row 2 changes only row 2.
        int one = consultation(1).getIntValue("thumbsup");
        MineZiXunAct list = open(home(true).findViewById(R.id.tv_consult), MineZiXunAct.class);
        see(root(list), "辅食过敏后还能再试吗？");
        click(row(root(list), "辅食过敏后还能再试吗？").findViewById(R.id.tv_zan));
        toasted("点赞成功");
        // see searches only the row view, so the 6 must belong to that row, and "6|" requires a
        // view whose text ends in 6.
        see(row(root(list), "辅食过敏后还能再试吗？"), "6|");
        assertEquals(6, two.getIntValue("thumbsup"));
        assertEquals(one, consultation(1).getIntValue("thumbsup"));

        MineZiXunDetailAct d = detail("2");
        // The detail loads its count from the server, so the test waits for 6 before toggling.
        Backend.await(() -> "6".equals(count(d)));
        // The same icon toggles the like: 6 goes to 5 with the unlike toast, and a second tap
        // brings it back to 6. The screen and the store must agree after each tap.
        click(d.findViewById(R.id.iv_hot_zan));
        toasted("已取消点赞");
        assertEquals("5", count(d));
        assertEquals(5, two.getIntValue("thumbsup"));
        click(d.findViewById(R.id.iv_hot_zan));
        toasted("点赞成功");
        assertEquals("6", count(d));
        assertEquals(6, two.getIntValue("thumbsup"));
    }

    @Test
    public void askWithAPictureThenItListsUnderMine() throws Exception {
        MineZiXunAct list = open(home(true).findViewById(R.id.tv_consult), MineZiXunAct.class);
        MineToZiXunAct ask = open(list.findViewById(R.id.rl_zixun), MineToZiXunAct.class);
        // Validation runs title first, then content: each tap with a missing field gives that
        // field's toast.
        click(ask.findViewById(R.id.tv_normal_consult));
        toasted("请输入咨询标题");
        ((EditText) ask.findViewById(R.id.edt_title)).setText("宝宝挑食只吃米饭怎么办？");
        click(ask.findViewById(R.id.tv_normal_consult));
        toasted("请输入咨询内容");
        ((EditText) ask.findViewById(R.id.edt_content)).setText("两岁半，只肯吃白米饭。");

        // Camera permission is granted before the add tile is tapped, and the tap is then expected
        // to start an ACTION_GET_CONTENT picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.CAMERA);
        RecyclerView pics = ask.findViewById(R.id.rv_img);
        // The picture list starts with a single tile; the test taps that tile to pick a picture.
        Backend.await(() -> pics.getChildCount() == 1);
        click(pics.getChildAt(0).findViewById(R.id.img_pic));
        Intent pick = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A small file in the temp directory is returned as the picked item, its file Uri carried
        // in the result data.
        File photo = File.createTempFile("meal", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the result arrives, the list holds two tiles.
        Backend.await(() -> pics.getChildCount() == 2);

        click(ask.findViewById(R.id.tv_normal_consult));
        toasted("咨询提交成功，请等待回复");
        // A successful submit finishes the ask screen.
        assertTrue(ask.isFinishing());
        JSONObject stored = asked("宝宝挑食只吃米饭怎么办？");
        // The normal button stores manag_type 1; the VIP test expects 2 for its button.
        assertEquals(1, stored.getIntValue("manag_type"));
        assertEquals("两岁半，只肯吃白米饭。", stored.getString("manag_content"));
        // The stored picture address must begin with the test server's baseUrl.
        assertTrue(stored.getJSONArray("manag_pictures").getString(0).startsWith(Backend.server().baseUrl()));

        // The list screen from before the ask is reused: its mine tab must now show the new title.
        tap(root(list), "我的咨询");
        see(root(list), "宝宝挑食只吃米饭怎么办？");
    }

    @Test
    public void vipQuestionSpendsAFreeTimeElseOffersMembership() {
        // User 1's VIP expiry and free-question count are saved for the finally block.
        JSONObject user = Backend.server().store().user(1);
        String expiry = user.getString("vip_expire_time");
        int times = user.getIntValue("ltation_number");
        try {
            MineToZiXunAct ask = open(open(home(true).findViewById(R.id.tv_consult), MineZiXunAct.class)
                    .findViewById(R.id.rl_zixun), MineToZiXunAct.class);
            // While user 1 is not yet a member, the VIP button brings up a popup offering
            // membership, and confirming it starts OpenVipAct.
            click(ask.findViewById(R.id.tv_vip_consult));
            Backend.await(() -> texts(popup()).contains("开通会员即可享受免费咨询，是否开通？"));
            tap(popup(), "确定");
            started(OpenVipAct.class);

            // User 1 becomes a member with one free question. Home is rebuilt, and the wait holds
            // until the cached MineUserInfoBean reports is_vip == 1, before the ask screen is
            // opened again.
            user.put("vip_expire_time", "2099-12-31");
            user.put("ltation_number", 1);
            View home = home(true);
            Backend.await(() -> MineUserInfoBean.getUserInfo().is_vip == 1);
            ask = open(open(home.findViewById(R.id.tv_consult), MineZiXunAct.class).findViewById(R.id.rl_zixun), MineToZiXunAct.class);
            see(root(ask), "提示：VIP咨询剩余免费次数1次");
            ((EditText) ask.findViewById(R.id.edt_title)).setText("会员咨询：夜奶怎么断？");
            ((EditText) ask.findViewById(R.id.edt_content)).setText("十个月，夜里醒三次。");
            click(ask.findViewById(R.id.tv_vip_consult));
            toasted("咨询提交成功，请等待回复");
            assertEquals(2, asked("会员咨询：夜奶怎么断？").getIntValue("manag_type"));
            // The one free question is spent, so ltation_number falls from 1 to 0 in the store.
            assertEquals(0, user.getIntValue("ltation_number"));
        } finally {
            user.put("vip_expire_time", expiry);
            user.put("ltation_number", times);
        }
    }

    @Test
    public void consultationRules() {
        MineZiXunAct list = open(home(true).findViewById(R.id.tv_consult), MineZiXunAct.class);
        MineZiXunExplainAct rules = open(list.findViewById(R.id.tv_right), MineZiXunExplainAct.class);
        android.webkit.WebView web = rules.findViewById(R.id.mwv);
        // The rules page puts its HTML into the WebView with loadDataWithBaseURL, so the test
        // waits until some data has been loaded, then searches that data.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("提问后专家将在24小时内回复"));
    }

    @Test
    public void loggedOutTheGatedActionsOpenTheLoginPopup() {
        // tab(false, ...) clears the login state before MainAct is built.
        View mine = tab(false, R.id.tv_mine, MainMineFrag.class);
        click(mine.findViewById(R.id.tv_zi_xun));
        // loginAsked asserts that the login popup is showing, then dismisses it so the next gate
        // starts without a popup.
        loginAsked();
        MineZiXunDetailAct d = detail("3");
        see(root(d), "孩子入园总哭怎么办？");
        ((EditText) d.findViewById(R.id.et_ziXun_reply)).setText("你好");
        click(d.findViewById(R.id.tv_ziXun_reply));
        loginAsked();
        click(d.findViewById(R.id.iv_hot_zan));
        loginAsked();
        MineToZiXunAct ask = open(open(home(false).findViewById(R.id.tv_consult), MineZiXunAct.class)
                .findViewById(R.id.rl_zixun), MineToZiXunAct.class);
        click(ask.findViewById(R.id.tv_normal_consult));
        loginAsked();
        // The ask screen stays open, because the gated submit never went through.
        assertFalse(ask.isFinishing());
    }
}
