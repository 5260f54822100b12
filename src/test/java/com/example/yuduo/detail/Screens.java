package com.example.yuduo.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.popup.LoginPopuUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps through the screens for the detail tests: open a list, tap the row showing a text, follow the intent. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the list screen, waits for the row showing text and taps it; returns the intent the list sends. */
    static Intent tapRow(Class<? extends Activity> list, String text) {
        Activity screen = Robolectric.buildActivity(list).setup().get();
        View[] row = new View[1];
        Backend.await(() -> (row[0] = row(screen.getWindow().getDecorView(), text)) != null);
        row[0].performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The item view of a shown RecyclerView whose texts include text. */
    static View row(View view, String text) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView rv = (RecyclerView) view;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps a view bound through ButterKnife, then lets its debounce re-enable clicks (a post on the looper). The
     * debounce flag is static: a test that ended right after a tap leaves it off, so it is switched on first.
     */
    static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        idle(100);
    }

    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Taps a gated view while logged out and says whether the login popup came up (then closes it). LoginPopuUtils
     * keeps one popup in a static field: one left open by an earlier test is closed first, as a user would.
     */
    static boolean asksToLogIn(View gated) {
        PopupWindow left = ReflectionHelpers.getStaticField(LoginPopuUtils.class, "loginPopup");
        if (left != null && left.isShowing()) left.dismiss();
        click(gated);
        PopupWindow shown = popup();
        boolean login = shown != null && shown.isShowing() && shown.getContentView().findViewById(R.id.bt_phone_login) != null;
        if (shown != null) shown.dismiss();
        idle(100);
        return login;
    }

    /** Lets the main looper run for ms of wall time (the clock moving with it). */
    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        Backend.await(() -> System.currentTimeMillis() > end);
    }
}
