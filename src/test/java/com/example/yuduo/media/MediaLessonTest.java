/*
 * Robolectric tests that open lessons the way the course screen does and then drive MediaAct,
 * PlayAudioService and the floating audio player, along with collecting, sharing and buying from a
 * lesson. setUp starts the backend, logs in and gives every media source a one-minute duration.
 * Each test reaches its MediaAct through openLesson, which records every controller it builds in
 * activities so tearDown can destroy them. Audio tests must call startService after the lesson
 * opens: the app's start intent is only recorded, and startService runs it and keeps the
 * controller in service. Waiting is done through Backend.await, which the idle helper also uses to
 * let time pass.
 */
package com.example.yuduo.media;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.service.PlayAudioService;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.activity.MediaAct;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.NormalVideoControl;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio and video lessons in MediaAct, the audio service and the floating player, opened as the course screen opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MediaLessonTest {

    /**
     * Every activity controller a test builds is listed here, so tearDown can take each one down;
     * a test that destroys a controller itself removes it from the list first, so it is not
     * destroyed twice.
     */
    private final List<ActivityController<?>> activities = new ArrayList<>();
    /**
     * Stays null until startService runs, so tearDown destroys the service only in the audio tests
     * that started it.
     */
    private ServiceController<PlayAudioService> service;

    @Before
    public void setUp() {
        Backend.server();
        Backend.logIn();
        // Every lesson URL is a one-minute clip that prepares in 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 100));
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs while the activities are still alive, before any of them
        // is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> a : activities) {
            // Each controller is taken through pause, stop and destroy, in that order.
            a.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void videoLessonPlaysSwitchesAndLeavesFullScreenFirst() {
        // Course 1 holds video lessons: the title, the video player and the key-point HTML in the
        // WebView all come from the lesson row that was tapped.
        MediaAct act = openLesson("1", "第一节 听懂宝宝的咿呀").get();
        Backend.await(() -> "第一节 听懂宝宝的咿呀".equals(text(act, R.id.tv_title)));
        NormalVideoControl player = act.findViewById(R.id.detail_player);
        assertTrue(player.isShown());
        ShadowWebView keyPoints = shadowOf((android.webkit.WebView) act.findViewById(R.id.webView));
        assertTrue(keyPoints.getLastLoadDataWithBaseURL().data.contains("多回应宝宝的声音"));

        // Picking another playlist row switches the title and reloads the key points with the new
        // lesson's text.
        click(act, "第二节 睡前儿歌");
        Backend.await(() -> "第二节 睡前儿歌".equals(text(act, R.id.tv_title)));
        assertTrue(keyPoints.getLastLoadDataWithBaseURL().data.contains("每天固定时间唱同一首儿歌"));

        // In full screen the first back press only leaves full screen, and the activity is not
        // finishing; the second press finishes it.
        player.getFullscreenButton().performClick();
        assertTrue(player.isIfCurrentIsFullscreen());
        act.onBackPressed();
        assertFalse(player.isIfCurrentIsFullscreen());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    @Test
    public void lockedLessonInThePlaylistAsksToBuy() {
        MediaAct act = openLesson("1", "第一节 听懂宝宝的咿呀").get();
        Backend.await(() -> "第一节 听懂宝宝的咿呀".equals(text(act, R.id.tv_title)));
        // Tapping the locked third lesson shows the buy prompt in a separate window, which is why
        // anyWindowText is used, and the title still names the first lesson.
        click(act, "第三节 绘本里的词汇");
        Backend.await(() -> anyWindowText("本课程为付费课程，请购买或开通vip后观看"));
        assertEquals("第一节 听懂宝宝的咿呀", text(act, R.id.tv_title));
    }

    @Test
    public void audioLessonPlaysPausesSeeksAndSwitches() {
        MediaAct act = openLesson("2", "第一讲 第一口辅食").get();
        Backend.await(() -> "第一讲 第一口辅食".equals(text(act, R.id.tv_title)));
        // Course 2 holds audio lessons, so MediaAct has started the service by now; its 60000 ms
        // duration shows as 01:00.
        startService();
        Backend.await(() -> "01:00".equals(text(act, R.id.tv_total_time)));
        Backend.await(() -> "00:02".equals(text(act, R.id.tv_current_time)));

        // Tapping the play-state button pauses playback and shows the media_play icon; after 3000
        // ms the time still reads 00:02, so playback has really stopped. A second tap resumes it
        // and shows media_pause.
        tap(act.findViewById(R.id.img_play_state));
        assertEquals(R.drawable.media_play, icon(act));
        idle(3000);
        assertEquals("00:02", text(act, R.id.tv_current_time));
        tap(act.findViewById(R.id.img_play_state));
        assertEquals(R.drawable.media_pause, icon(act));

        SeekBar seekBar = act.findViewById(R.id.progress);
        // A down and up at 60% of the bar's width seeks there; the bar's value must then pass
        // 20000, well beyond the 2 to 3 seconds already played.
        touch(seekBar, MotionEvent.ACTION_DOWN);
        touch(seekBar, MotionEvent.ACTION_UP);
        int target = seekBar.getProgress();
        assertTrue(target > 20000);
        // The bar has to stay in a window of 3000 after the target, so playback went on from the
        // seek point and did not jump back.
        Backend.await(() -> seekBar.getProgress() >= target && seekBar.getProgress() < target + 3000);

        click(act, "第二讲 过敏怎么办");
        Backend.await(() -> "第二讲 过敏怎么办".equals(text(act, R.id.tv_title)));
        // After the switch the time is read at one moment and then must change, which shows the
        // new lesson is playing and not stuck.
        idle(500);
        String switchedAt = text(act, R.id.tv_current_time);
        Backend.await(() -> !switchedAt.equals(text(act, R.id.tv_current_time)));
    }

    @Test
    public void floatingPlayerKeepsPlayingAndReopensTheLesson() {
        // With overlay permission granted, leaving the lesson shows the floating player instead of
        // stopping the audio.
        ShadowSettings.setCanDrawOverlays(true);
        // MainAct stays alive because the floating player starts the lesson again from it, and the
        // test reads that intent from MainAct.
        ActivityController<MainAct> mainCtl = Robolectric.buildActivity(MainAct.class).setup();
        activities.add(mainCtl);
        MainAct main = mainCtl.get();
        ActivityController<MediaAct> lesson = openLesson("2", "第一讲 第一口辅食");
        startService();
        Backend.await(() -> "00:03".equals(text(lesson.get(), R.id.tv_current_time)));
        click(lesson.get(), "第二讲 过敏怎么办");
        Backend.await(() -> "第二讲 过敏怎么办".equals(text(lesson.get(), R.id.tv_title)));
        Backend.await(() -> "00:02".equals(text(lesson.get(), R.id.tv_current_time)));
        // Taken out of activities before it is destroyed here, so tearDown does not destroy it a
        // second time.
        activities.remove(lesson);
        lesson.pause().stop().destroy();

        // The floating player names the lesson that was playing last, the second one, not the one
        // first opened.
        View overlay = overlay();
        assertEquals("第二讲 过敏怎么办", ((TextView) overlay.findViewById(R.id.tv_audio_title)).getText().toString());
        ProgressBar progress = overlay.findViewById(R.id.audio_progress);
        // A progress of at least 5000 shows the audio went on after the lesson screen was
        // destroyed.
        Backend.await(() -> progress.getProgress() >= 5000);
        // The play button pauses: the progress stays the same over 2000 ms, and a second tap lets
        // it move past the paused value again.
        overlay.findViewById(R.id.img_audio_play).performClick();
        int paused = progress.getProgress();
        idle(2000);
        assertEquals(paused, progress.getProgress());
        overlay.findViewById(R.id.img_audio_play).performClick();
        Backend.await(() -> progress.getProgress() > paused);

        // Tapping the floating player reopens MediaAct with the current position in the "position"
        // extra, which must be past the paused point.
        overlay.performClick();
        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaAct.class.getName(), reopen.getComponent().getClassName());
        int saved = reopen.getIntExtra("position", 0);
        assertTrue(saved > paused);
        ActivityController<MediaAct> again = Robolectric.buildActivity(MediaAct.class, reopen).setup();
        activities.add(again);
        Backend.await(() -> "第二讲 过敏怎么办".equals(text(again.get(), R.id.tv_title)));
        // The reopened lesson starts the service again with the same position; startCommand
        // delivers that intent to the already created service as start id 2, after the first
        // start's id 1.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(saved, restart.getIntExtra("position", 0));
        service.withIntent(restart).startCommand(0, 2);
        SeekBar seekBar = again.get().findViewById(R.id.progress);
        Backend.await(() -> seekBar.getProgress() >= saved);

        // Destroying the reopened lesson brings the floating player back, and its close button
        // removes it, stops the service and freezes its progress.
        activities.remove(again);
        again.pause().stop().destroy();
        View second = overlay();
        second.findViewById(R.id.img_audio_close).performClick();
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        int closedAt = ((ProgressBar) second.findViewById(R.id.audio_progress)).getProgress();
        idle(2000);
        assertEquals(closedAt, ((ProgressBar) second.findViewById(R.id.audio_progress)).getProgress());

        // MainAct is finishing after two back key presses.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutOverlayPermissionLeavingTheLessonStopsTheAudio() {
        // Without overlay permission no floating window appears when the lesson is left, the
        // service stops itself and the seek bar stops moving.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<MainAct> mainCtl = Robolectric.buildActivity(MainAct.class).setup();
        activities.add(mainCtl);
        ActivityController<MediaAct> lesson = openLesson("2", "第一讲 第一口辅食");
        startService();
        SeekBar seekBar = lesson.get().findViewById(R.id.progress);
        Backend.await(() -> seekBar.getProgress() >= 1000);
        activities.remove(lesson);
        lesson.pause().stop().destroy();
        idle(500);
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        int stoppedAt = seekBar.getProgress();
        idle(2000);
        assertEquals(stoppedAt, seekBar.getProgress());
    }

    @Test
    public void collectShareAndBuyFromTheLesson() {
        MediaAct act = openLesson("3", "第一课 选书").get();
        Backend.await(() -> "第一课 选书".equals(text(act, R.id.tv_title)));
        Store store = Backend.server().store();
        JSONObject me = store.user(1);
        // The stored collect state is read first, so the test holds either way: the toast and the
        // stored state follow the toggle, and a second tap sets them back.
        boolean was = store.collected(me, 1, 3);
        tap(act.findViewById(R.id.img_collect));
        Backend.await(() -> (was ? "已取消收藏" : "已收藏").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(!was, store.collected(me, 1, 3));
        tap(act.findViewById(R.id.img_collect));
        Backend.await(() -> store.collected(me, 1, 3) == was);

        // The share button opens a dialog that offers a 朋友圈 option.
        tap(act.findViewById(R.id.img_share));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈"));

        tap(act.findViewById(R.id.tv_buy));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付"));
        // The order waits unpaid: no pay app answers here.
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one order exists for user 1, course type 1, course 3 and purchase type 1 with
        // pay_status 2.
        assertEquals(1, store.where("orders", o -> o.getIntValue("user_id") == 1 && o.getIntValue("course_types") == 1
                && o.getIntValue("course_id") == 3 && o.getIntValue("purch_type") == 1 && o.getIntValue("pay_status") == 2).size());
    }

    @Test
    public void buyingForAFriendSharesTheFriendLink() {
        MediaAct act = openLesson("3", "第一课 选书").get();
        Backend.await(() -> "第一课 选书".equals(text(act, R.id.tv_title)));
        tap(act.findViewById(R.id.tv_buy_friend));
        // Buy for a friend, choose the rb_alipay option, and pay; the payment first reports 支付失败.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_alipay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> orders = Backend.server().store().where("orders", o -> o.getIntValue("user_id") == 1 && o.getIntValue("course_types") == 1
                && o.getIntValue("course_id") == 3 && o.getIntValue("purch_type") == 2 && o.getIntValue("pay_status") == 2);
        // Takes the last matching order, marks it paid on the backend and feeds
        // AliPayUtil.onPayResult a "9000" result, after which the share dialog with tv_wechat
        // shows.
        JSONObject order = orders.get(orders.size() - 1);
        Backend.server().markOrderPaid(order.get("id"));
        AliPayUtil.onPayResult(Collections.singletonMap("resultStatus", "9000"));
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat) != null);
        // Reads MediaAct's shareDialog field and the dialog's buyFriendUrlShare field by
        // reflection; the link must carry this order's id.
        String link = ReflectionHelpers.getField(ReflectionHelpers.getField(act, "shareDialog"), "buyFriendUrlShare");
        assertTrue(link, link.contains("order_id=" + order.getString("id")));
    }

    @Test
    public void loggedOutBuyingOpensTheLoginPopup() {
        MediaAct act = openLesson("3", "第一课 选书").get();
        // The login state is cleared only after the lesson has loaded logged in, so just the buy
        // tap meets the logged-out path and shows the login popup.
        SPUtils.setLoginState(false);
        tap(act.findViewById(R.id.tv_buy));
        Backend.await(() -> anyWindowText("登录后才能继续"));
    }

    /** CourseDetailAct for the course, its 课程内容 tab, then the lesson row: the MediaAct that row starts. */
    private ActivityController<MediaAct> openLesson(String courseId, String lesson) {
        // The course id goes in as the "column_id" extra; the lesson list only shows once the 课程内容
        // tab is tapped.
        ActivityController<CourseDetailAct> detailCtl = Robolectric.buildActivity(CourseDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailAct.class).putExtra("column_id", courseId)).setup();
        activities.add(detailCtl);
        CourseDetailAct detail = detailCtl.get();
        Backend.await(() -> find(detail.getWindow().getDecorView(), "课程内容") != null);
        find(detail.getWindow().getDecorView(), "课程内容").performClick();
        click(detail, lesson);
        // CourseDetailAct's start of MediaAct is only recorded, so the returned controller is
        // built from that recorded intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaAct.class.getName(), next.getComponent().getClassName());
        ActivityController<MediaAct> media = Robolectric.buildActivity(MediaAct.class, next).setup();
        activities.add(media);
        return media;
    }

    /** Runs the service with the intent the audio tab started it with. */
    private void startService() {
        // Fails if the app has not started the service; the recorded intent is delivered as start
        // id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        service = Robolectric.buildService(PlayAudioService.class, started).create().startCommand(0, 1);
    }

    /** Taps the list row showing this text. */
    private static void click(android.app.Activity act, String rowText) {
        Backend.await(() -> find(act.getWindow().getDecorView(), rowText) != null);
        View v = find(act.getWindow().getDecorView(), rowText);
        // Walks up from the matching text to the view that is a direct child of the RecyclerView,
        // the whole row, and clicks that.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // A hidden view and its whole subtree are skipped, so text in hidden pages or tabs never
        // matches; the first shown TextView with exactly this text, depth-first, is returned.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static int icon(MediaAct act) {
        // The resource id the play-state icon was created from, to compare with media_play or
        // media_pause.
        return shadowOf(((android.widget.ImageView) act.findViewById(R.id.img_play_state)).getDrawable()).getCreatedFromResId();
    }

    private static List<View> overlays() {
        List<View> found = new ArrayList<>();
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // Only views added with TYPE_APPLICATION_OVERLAY layout params count, which leaves out
        // activity and dialog windows.
        for (View v : wm.getViews()) {
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                found.add(v);
            }
        }
        return found;
    }

    private static View overlay() {
        // Waits for an overlay to exist, then returns the first one.
        Backend.await(() -> !overlays().isEmpty());
        return overlays().get(0);
    }

    private static boolean anyWindowText(String text) {
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // Searches every window known to the window manager, including dialogs and popups outside
        // the activity.
        for (View v : wm.getViews()) {
            if (find(v, text) != null) return true;
        }
        return false;
    }

    private static void touch(SeekBar seekBar, int action) {
        long now = SystemClock.uptimeMillis();
        // The event sits at 60% of the width and half the height, with down time and event time
        // equal.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, seekBar.getWidth() * 0.6f, seekBar.getHeight() / 2f, 0));
    }

    /** A tap some time after the last one, as ButterKnife ignores a second tap in the same frame. */
    private static void tap(View v) {
        idle(100);
        v.performClick();
    }

    private static void idle(long ms) {
        // Waits until uptime passes a fixed end point; for example idle(3000) at uptime 1000 waits
        // until uptime reaches 4000.
        long end = SystemClock.uptimeMillis() + ms;
        Backend.await(() -> SystemClock.uptimeMillis() >= end);
    }
}
