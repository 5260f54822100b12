/*
 * Checks the live and advert screens under Robolectric. It covers a bought live's room page, a
 * voice message recorded, uploaded and handed to the page's JavaScript, the X5 live view, the
 * startup advert shown after SplashAct, and the home ad strip. Live pages load from a url extra
 * ending in a question mark, to which the screen appends live_id, user_id and view; the expected
 * user_id is 1 after Backend.logIn. advert seeds the startup advert in the store before SplashAct
 * runs, so both advert tests reach ActivityIndexUrl.
 */
package com.example.yuduo.buy;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.AcLive;
import com.example.yuduo.ui.activity.ActH5Advertisement;
import com.example.yuduo.ui.activity.ActH5Live;
import com.example.yuduo.ui.activity.ActivityIndexUrl;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.activity.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.example.yuduo.buy.BuyTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {


    @Test
    public void aVoiceMessageIsRecordedUploadedAndHandedToThePage() {
        Backend.server();
        Backend.logIn();
        // Recording and file access need these permissions, granted up front so the flow runs
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The player reads the uploaded voice's length, as a device would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        LiveDetailAct detail = Robolectric.buildActivity(LiveDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("ids", "41")).setup().get();
        // Live 41 must count as bought, read from the private isPurchase field, before the buy
        // button opens the room instead of a payment.
        Backend.await(() -> Boolean.TRUE.equals(org.robolectric.util.ReflectionHelpers.getField(detail, "isPurchase")));
        click(detail.findViewById(R.id.tv_buy));
        ActH5Live room = Robolectric.buildActivity(ActH5Live.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        WebView web = room.findViewById(R.id.webView);
        assertEquals("https://live.example/web/broadcast.html?live_id=41&user_id=1&view=1", shadowOf(web).getLastLoadedUrl());

        // recordStart and recordStop are called directly on the room; recordStop takes the live id
        // as a string.
        room.recordStart();
        room.recordStop("41");
        // After the upload, the room passes the result to the page through evaluated JavaScript,
        // which is what the wait watches for.
        Backend.await(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        List<JSONObject> audios = Backend.server().store().where("live_audios", a -> a.getIntValue("live_id") == 41);
        // The newest audio row for live 41 is the one just uploaded.
        JSONObject audio = audios.get(audios.size() - 1);
        // The player reports 2000 ms, which is stored as 2 playtime seconds.
        assertEquals(2, audio.getIntValue("playtime_seconds"));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The script must call audioUrl with an audio_url object that contains the stored file's
        // url.
        assertTrue(js, js.startsWith("javascript:audioUrl({\"audio_url\":{") && js.contains(audio.getString("audio_url")));
    }

    @Test
    public void theLivePageLoadsBeforeRecordingIsAllowed() {
        Backend.server();
        Backend.logIn();
        ActH5Live room = Robolectric.buildActivity(ActH5Live.class, new Intent(RuntimeEnvironment.getApplication(), ActH5Live.class)
                .putExtra("liveId", "41").putExtra("url", "https://live.example/web/broadcast.html?")).setup().get();
        // Built straight from an intent with no permissions granted, the room still loads its page
        // during setup.
        assertEquals("https://live.example/web/broadcast.html?live_id=41&user_id=1&view=1",
                shadowOf((WebView) room.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theX5LiveViewLoadsItsPage() {
        Backend.server();
        Backend.logIn();
        AcLive act = Robolectric.buildActivity(AcLive.class, new Intent(RuntimeEnvironment.getApplication(), AcLive.class)
                .putExtra("liveId", "43").putExtra("url", "https://live.example/web/broadcast.html?")).setup().get();
        // AcLive's webView is the X5 WebView class, so the url is read from the view itself rather
        // than from a Robolectric shadow.
        com.tencent.smtt.sdk.WebView web = act.findViewById(R.id.webView);
        assertEquals("https://live.example/web/broadcast.html?live_id=43&user_id=1&view=1", web.getUrl());
    }

    @Test
    public void theStartupAdvertCountsDownToMain() {
        Backend.server();
        Backend.logIn();
        ActivityIndexUrl ad = advert();
        // The countdown starts at 2. The screen finishes by itself, and MainAct is the next screen
        // started.
        assertEquals("2", ((android.widget.TextView) ad.findViewById(R.id.bt_count_down)).getText().toString());
        Backend.await(ad::isFinishing);
        assertEquals(MainAct.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheStartupAdvertOpensItsPage() {
        Backend.server();
        Backend.logIn();
        ActivityIndexUrl ad = advert();
        click(ad.findViewById(R.id.iv));
        Intent page = shadowOf(ad).getNextStartedActivity();
        assertEquals(ActH5Advertisement.class.getName(), page.getComponent().getClassName());
        ActH5Advertisement h5 = Robolectric.buildActivity(ActH5Advertisement.class, page).setup().get();
        // The tap opens the advert url that advert() seeded.
        assertEquals(Backend.server().baseUrl() + "/files/promo.html", shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theHomeAdStripOpensItsPage() {
        Backend.server();
        Backend.logIn();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        Backend.await(() -> main.findViewById(R.id.iv_home_advertising).getVisibility() == View.VISIBLE
                && org.robolectric.util.ReflectionHelpers.getField(main.getSupportFragmentManager().getFragments().get(0), "adUrl") != null);
        click(main.findViewById(R.id.iv_home_advertising));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ActH5Advertisement.class.getName(), page.getComponent().getClassName());
        assertEquals(Backend.server().baseUrl() + "/files/promo.html", page.getStringExtra("url"));
    }

    /** SplashAct with the seeded startup advert: the advert screen it opens. */
    private static ActivityIndexUrl advert() {
        Map<String, Object> startup = new HashMap<>();
        startup.put("picture", Backend.server().baseUrl() + "/files/advert_startup.png");
        startup.put("url", Backend.server().baseUrl() + "/files/promo.html");
        // The advert is stored before SplashAct is built, so the splash finishes into
        // ActivityIndexUrl.
        Backend.server().store().setAdvert("startup", startup);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Backend.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityIndexUrl.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityIndexUrl.class, next).setup().get();
    }
}
