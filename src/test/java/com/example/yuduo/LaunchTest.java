package com.example.yuduo;

import android.content.Intent;

import com.example.yuduo.ui.activity.GuideAct;
import com.example.yuduo.ui.activity.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsTheGuide() {
        Backend.server().store().setAdvert("startup", null);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Backend.await(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideAct.class.getName(), next.getComponent().getClassName());
    }
}
