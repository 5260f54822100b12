package com.example.yuduo;

import android.os.Looper;
import android.widget.PopupWindow;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once, points the app at it (yuduo.server), and idles the main looper until an answer lands. */
public final class Backend {

    private static BackendServer server;
    private static Object application;

    /** The stand-in, started once; the first call of each test also clears what an earlier test left behind. */
    public static synchronized BackendServer server() {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            forgetEarlierTests();
        }
        if (server == null) {
            try {
                server = BackendServer.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yuduo.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Static fields outlive a test: LoginPopuUtils keeps its popup (a popup still showing is not shown again),
     * ButterKnife's click gate stays shut after a click until the looper runs, the default EventBus keeps the
     * screens of earlier tests subscribed, and MineUserInfoBean keeps the user info (VIP state) an earlier test loaded.
     */
    private static void forgetEarlierTests() {
        PopupWindow popup = ReflectionHelpers.getStaticField(LoginPopuUtils.class, "loginPopup");
        if (popup != null && popup.isShowing()) popup.dismiss();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        MineUserInfoBean.setUserInfoBean(null);
    }

    /** Logs the seeded user (id 1, phone 13800000000) in, as a login would leave the app. */
    public static void logIn() {
        SPUtils.setUid("1");
        SPUtils.setLoginToken(server().store().issueToken(1));
        SPUtils.setLoginState(true);
        SPUtils.setIsFirstInto(false);
    }

    /**
     * Runs the main looper until no request of the test is under way and no answer waits to run: an answer that lands
     * after the test posts to the main looper of the next one (its screens gone, or before its application is set up).
     */
    public static void settle() {
        ThreadPoolExecutor http = ((PriorityExecutor) ReflectionHelpers.getStaticField(HttpTask.class, "HTTP_EXECUTOR"))
                .getThreadPoolExecutor();
        await(() -> http.getActiveCount() == 0 && http.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper, its clock moving 50 ms a turn, until done answers true, for at most ten seconds. */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(5);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
