// Stand-in for AndroidUtilCode (com.blankj:utilcode, not served by any registry here in a pre-AndroidX form): device ids.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {

    private static String udid;

    private DeviceUtils() {
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || "9774d56d682e549c".equals(id) ? "" : id;
    }

    /** Derived from the Android ID, or a random one kept in preferences when there is none. */
    public static synchronized String getUniqueDeviceId() {
        if (udid != null) return udid;
        SharedPreferences sp = Utils.getApp().getSharedPreferences("utilcode", Context.MODE_PRIVATE);
        udid = sp.getString("KEY_UDID", null);
        if (udid == null) {
            String androidId = getAndroidID();
            udid = androidId.isEmpty()
                    ? "1" + UUID.randomUUID().toString().replace("-", "")
                    : "2" + UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
            sp.edit().putString("KEY_UDID", udid).apply();
        }
        return udid;
    }
}
