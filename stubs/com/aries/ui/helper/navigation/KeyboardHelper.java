// Stand-in for UIWidget (not served by any registry here): KeyboardHelper, which keeps input fields above the soft
// keyboard; here by letting the activity's window resize when the keyboard opens.
package com.aries.ui.helper.navigation;

import android.app.Activity;
import android.view.WindowManager;

public class KeyboardHelper {

    private final Activity activity;

    private KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardHelper with(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public KeyboardHelper setEnable() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return this;
    }
}
