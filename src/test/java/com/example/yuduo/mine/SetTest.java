/*
 * Drives the settings screen that the Mine tab's settings icon opens, using the shared helpers
 * from ProfileTest to open screens, tap views, find dialog buttons and wait for toasts. One test
 * follows the About Us entry and checks the text the server supplies. Another plants a 2 MB file
 * in the image cache, then clears it through the confirm dialog. The last checks the toast from
 * the update check. Each check on server data goes through Backend.await, because those views fill
 * in only after a response arrives.
 */
package com.example.yuduo.mine;

import android.webkit.WebView;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.AboutUsAct;
import com.example.yuduo.ui.activity.SetAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static com.example.yuduo.mine.ProfileTest.awaitToast;
import static com.example.yuduo.mine.ProfileTest.click;
import static com.example.yuduo.mine.ProfileTest.dialogView;
import static com.example.yuduo.mine.ProfileTest.find;
import static com.example.yuduo.mine.ProfileTest.mineEntry;
import static com.example.yuduo.mine.ProfileTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetTest {

    /**
     * Casts without checking, so an id that is missing fails with a NullPointerException and an id
     * that is not a TextView fails with a ClassCastException.
     */
    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheServerTextVersionEmailAndAddress() {
        // SetAct is built from the intent that tapping the Mine tab's settings icon starts, so the
        // test reaches it the way a user would.
        SetAct set = open(SetAct.class, mineEntry(null, R.id.iv_mine_set));
        // The version label is read at once, without waiting, so it is expected to be set while
        // the screen is created.
        assertEquals("v1.0", text(set, R.id.tv_ver));
        click(set.findViewById(R.id.rel_about_us));
        // The About Us screen is built from the next intent SetAct started, so the click above
        // must come first or there is no intent to open.
        AboutUsAct about = open(AboutUsAct.class, shadowOf(set).getNextStartedActivity());
        // The email is the signal that the server response has arrived; the address, version and
        // page text after it are asserted without waiting again, so they must be in place by the
        // time the email is.
        Backend.await(() -> "service@yuduo.example".equals(text(about, R.id.tv_email)));
        assertEquals("浙江省杭州市西湖区文三路1号", text(about, R.id.tv_address));
        assertEquals("v1.0", text(about, R.id.tv_app_version));
        // The intro text goes into a WebView through loadDataWithBaseURL, so the check reads the
        // data of the last such call rather than any visible text.
        WebView web = about.findViewById(R.id.wb_about_company_introduce);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("育朵是一款"));
    }

    @Test
    public void imageCacheSizeIsShownThenClearedOnConfirm() throws Exception {
        // A directory with this name under the app's cache directory is where the size shown on
        // the settings screen is expected to come from.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        // setLength makes the file 2 * 1024 * 1024 = 2,097,152 bytes without writing any content,
        // which is enough to move the displayed size to just over 2.0 MB.
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, "cached.0"), "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        SetAct set = open(SetAct.class, mineEntry(null, R.id.iv_mine_set));
        // Glide's own cached images of the Mine tab add a few KB to the 2 MB written here.
        Backend.await(() -> text(set, R.id.tv_cache).matches("2\\.0\\d MB"));
        // Clearing is a two-step action: this tap only opens a dialog, and nothing is deleted
        // until its confirm button, found by its label, is pressed.
        click(set.findViewById(R.id.rel_clear_cache));
        find(dialogView(), "确定").performClick();
        // Asserted straight after the confirm with no wait, so the label must be reset to zero
        // bytes as part of the confirm itself.
        assertEquals("0 B", text(set, R.id.tv_cache));
        // Tapped again before anything is re-measured (Glide may cache the Mine tab's images anew).
        set.findViewById(R.id.rel_clear_cache).performClick();
        // showedToast looks at every toast since the test began, so it still finds the success
        // toast from the first clear even after the second tap shows a different one.
        assertTrue(ShadowToast.showedToast("缓存清理成功"));
        assertEquals("已经很干净了，不需要清理啦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckSaysTheAppIsUpToDate() {
        SetAct set = open(SetAct.class, mineEntry(null, R.id.iv_mine_set));
        // Clears the toasts recorded while the screen opened, so only a toast from the update
        // check can satisfy the wait below.
        ShadowToast.reset();
        click(set.findViewById(R.id.rl_update_ver));
        awaitToast("当前已是最新版本");
    }
}
