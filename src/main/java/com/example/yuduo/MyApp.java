/*
 * Application subclass that keeps a static reference to itself and, on startup, sets up the
 * preference store, the xUtils HTTP stack, the utility library and the recorder before any
 * activity runs. It also keeps a static list of activities that removeAllActivity finishes
 * together.
 */
package com.example.yuduo;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.example.yuduo.utils.SPUtils;
import com.zlw.main.recorderlib.RecordManager;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private static MyApp instance;
    /**
     * Filled only by addActivity. Entries stay in the list until removeAllActivity clears it.
     */
    private static List<Activity> activityList = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this, "yuduo_sp");
        x.Ext.init(this);
        Utils.init(this);
        RecordManager.getInstance().init(this, false);
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭已记录的所有Activity；之后新建的不受影响
     */
    public static void removeAllActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) activity.finish();
        }
        activityList.clear();
    }
}
