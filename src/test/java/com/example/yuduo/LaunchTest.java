/*
 * Robolectric tests of the launch path. launch() builds SplashAct, waits until it starts another
 * activity and returns that intent. open() checks that the intent names the expected class, then
 * builds it. The startup advert in the backend store and the first-launch flag pick the route:
 * GuideAct, MainAct, or ActivityIndexUrl, which later moves on to GuideAct. shows() searches a
 * view tree for text.
 */
package com.example.yuduo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yuduo.ui.activity.ActivityIndexUrl;
import com.example.yuduo.ui.activity.GuideAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.activity.SplashAct;
import com.example.yuduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Launches SplashAct as the launcher does and returns the intent of the screen it moves on to. */
    private static Intent launch() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // Backend.await fails with "no answer in time" if SplashAct starts nothing within ten
        // seconds.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails on a class mismatch before building the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static boolean shows(View view, String text) {
        // Matches a substring and ignores visibility, so hidden TextViews also count.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensTheFilledHomeTab() {
        // With no startup advert, the splash skips the advert page.
        Backend.server().store().setAdvert("startup", null);
        GuideAct guide = open(GuideAct.class, launch());
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        pager.setCurrentItem(3, false);
        Backend.await(() -> true);
        View start = null;
        // The pager can hold several pages at once; the first one whose tv_start is visible is
        // used.
        for (int i = 0; i < pager.getChildCount() && start == null; i++) {
            View page = pager.getChildAt(i).findViewById(R.id.tv_start);
            if (page.getVisibility() == View.VISIBLE) start = page;
        }
        start.performClick();
        // Clicking start clears the first-launch flag before MainAct opens.
        assertFalse(SPUtils.isFirstInto());
        MainAct main = open(MainAct.class, shadowOf(guide).getNextStartedActivity());
        // Waits until the home tab shows text loaded from the backend.
        Backend.await(() -> shows(main.getWindow().getDecorView(), "0-3岁宝宝语言启蒙"));
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        Backend.server().store().setAdvert("startup", null);
        // With the flag already cleared, the splash goes straight to MainAct.
        SPUtils.setIsFirstInto(false);
        assertEquals(MainAct.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void startupAdvertShowsItsPageAndCountsDownToTheGuide() {
        Map<String, Object> advert = new HashMap<>();
        advert.put("picture", "/files/advert_startup.png");
        advert.put("url", "/files/promo.html");
        advert.put("type", 1);
        Backend.server().store().setAdvert("startup", advert);
        ActivityIndexUrl page = open(ActivityIndexUrl.class, launch());
        // The advert page counts down and starts GuideAct itself, because the first-launch flag is
        // still set.
        Backend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(GuideAct.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
