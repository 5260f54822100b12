// Stand-in for AndroidUtilCode (com.blankj:utilcode, not served by any registry here in a pre-AndroidX form): screen adaptation by design width.
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AdaptScreenUtils {

    private AdaptScreenUtils() {
    }

    /**
     * Makes one "pt" in layouts equal screenWidth / designWidth pixels (pt = xdpi / 72 px).
     * dp and sp stay as they are. Calling it again gives the same result.
     */
    public static Resources adaptWidth(Resources resources, int designWidth) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.xdpi = dm.widthPixels * 72f / designWidth;
        return resources;
    }
}
