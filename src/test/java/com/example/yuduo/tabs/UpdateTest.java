/*
 * Two Robolectric tests that each start the backend, log in, set two preference flags and build
 * MainAct, then change one record in the server's store and check how the app reacts. The first
 * raises the release record's version, answers the update dialog and follows the download into an
 * install intent. The second makes a course no longer free, drags the home list down and waits for
 * the free zone to hide. Each test puts the record back in its finally block so later tests see
 * the store as before.
 */
package com.example.yuduo.tabs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check at app start and the home tab's pull to refresh, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private static MainAct start() {
        Backend.server();
        Backend.logIn();
        SPUtils.setLogoVisi("1");
        SPUtils.setSuspensionWindows("1");
        // setup() takes the activity through create, start and resume, so the server, login and
        // flags have to be in place before it runs.
        return Robolectric.buildActivity(MainAct.class, new Intent(RuntimeEnvironment.getApplication(), MainAct.class)).setup().get();
    }

    @Test
    public void aNewerVersionAtStartShowsTheDialogThenDownloadsWithProgressAndInstalls() throws Exception {
        // This is the store's own object, so edits to it change what the server returns until they
        // are undone.
        JSONObject release = Backend.server().store().update();
        String number = release.getString("v_number");
        String name = release.getString("v_name");
        release.put("v_number", "2");
        release.put("v_name", "2.0");
        try {
            MainAct act = start();
            // Waits until the dialog is showing, because the update check at start answers
            // asynchronously.
            Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("修复已知问题"));
            while (shadowOf(act).getNextStartedActivity() != null) ;
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Backend.await(() -> shadowOf(act).peekNextStartedActivity() != null);

            // The newest dialog is the download's progress dialog, and 100 shows the download
            // finished before the install started.
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals(100, progress.getProgress());
            File apk = new File(act.getFilesDir(), "yuduo_2.0.apk");
            assertEquals("stand-in file /files/yuduo.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
            Intent install = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content://com.example.yuduo.fileProvider/update_apk/yuduo_2.0.apk", install.getData().toString());
        } finally {
            release.put("v_number", number);
            release.put("v_name", name);
        }
    }

    @Test
    public void pullingTheHomeTabDownReloadsItFromTheServer() {
        MainAct act = start();
        View home = act.findViewById(R.id.springView);
        View free = act.findViewById(R.id.ll_rv_free_zone);
        // Waits for the first load, so that the later hiding can only come from the refresh.
        Backend.await(() -> free.getVisibility() == View.VISIBLE);
        JSONObject course = Backend.server().store().find("courses", "id", 2);
        course.put("is_free", 2);
        try {
            // Positions are in dp scaled by density, so the drag goes 10 to 40 to 90 dp, a pull of
            // 80 dp whatever the screen.
            float dp = act.getResources().getDisplayMetrics().density;
            long t = SystemClock.uptimeMillis();
            float x = home.getWidth() / 2f;
            for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 90},
                    {MotionEvent.ACTION_UP, 90}}) {
                MotionEvent ev = MotionEvent.obtain(t, t, (int) e[0], x, e[1] * dp, 0);
                home.dispatchTouchEvent(ev);
                ev.recycle();
            }
            // Runs the callbacks the gesture posted to the main looper before the wait starts.
            shadowOf(Looper.getMainLooper()).idle();
            Backend.await(() -> free.getVisibility() == View.GONE);
        } finally {
            course.put("is_free", 1);
        }
    }
}
