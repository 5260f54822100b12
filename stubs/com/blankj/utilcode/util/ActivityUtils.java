// Stand-in for AndroidUtilCode (com.blankj:utilcode, not served by any registry here in a pre-AndroidX form): starting and finishing activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = topContext();
        startActivity(new Intent(context, clz));
    }

    public static void startActivity(Intent intent) {
        Context context = topContext();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Finishes every live activity of this class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(Utils.ACTIVITIES)) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) activity.finish();
        }
    }

    private static Context topContext() {
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITIES.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return Utils.getApp();
    }
}
