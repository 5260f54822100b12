// Stand-in for AndroidUtilCode (com.blankj:utilcode, not served by any registry here in a pre-AndroidX form): colour resources.
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
