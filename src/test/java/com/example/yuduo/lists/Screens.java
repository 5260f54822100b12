package com.example.yuduo.lists;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.ui.fragment.MainHomeFrag;
import com.example.yuduo.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps through the screens as a user does: build MainAct, tap, follow the started activity, read what shows. */
abstract class Screens {

    /** Builds MainAct (logged in or out) and returns its home tab. */
    static View home(boolean loggedIn) {
        return tab(loggedIn, 0, MainHomeFrag.class);
    }

    /** Builds MainAct (logged in or out), taps the bottom tab (0: none) and returns that tab's view. */
    static View tab(boolean loggedIn, int tabId, Class<? extends Fragment> frag) {
        Backend.server();
        if (loggedIn) {
            Backend.logIn();
        } else {
            SPUtils.setLoginState(false);
            SPUtils.setIsFirstInto(false);
        }
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        if (tabId != 0) click(main.findViewById(tabId));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (frag.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + frag);
    }

    /** Taps the view and builds the activity that the tap started. */
    static <T extends Activity> T open(View tapped, Class<T> expected) {
        click(tapped);
        return follow(expected);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Class<T> expected) {
        Intent i = started(expected);
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    static Intent started(Class<? extends Activity> expected) {
        Intent[] i = {null};
        // System screens the app opens by action on the way (settings) are passed over.
        Backend.await(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && i[0].getComponent() != null);
        assertEquals(expected.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void see(View root, String text) {
        Backend.await(() -> texts(root).contains(text));
    }

    /** Taps the shown text: the nearest view that listens for clicks (a row, a tab, a button). */
    static void tap(View root, String text) {
        click(row(root, text));
    }

    /** The nearest view around the shown text that listens for clicks (a list row, a tab, a button). */
    static View row(View root, String text) {
        View v = find(root, text);
        assertNotNull("not shown: " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /**
     * A click as a user's: ButterKnife's debounced listeners take one click until a posted runnable lets the next
     * through, and a test that ended before it ran leaves them shut; so they are opened first and the looper is run after.
     */
    static void click(View v) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The content of the popup shown last, laid out so that its list rows exist. */
    static View popup() {
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    /** The login popup is up, as a gated action leaves it when logged out. */
    static void loginAsked() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing() && p.getContentView().findViewById(R.id.bt_phone_login) != null);
        p.dismiss();
    }

    static void toasted(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
