package com.example.yuduo.tabs;

import android.view.View;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsSwitch() {
        Backend.server();
        Backend.logIn();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        Backend.await(() -> false);
    }
}
