/*
 * Robolectric run that walks the app's screens from launch. Backend.server() starts the server,
 * then the launcher activity is built from the package manager's launch intent. The main looper
 * idles until that activity starts another or four seconds pass, then the screen's texts and
 * picture are recorded. The walk moves on to the started activity and stops at a screen that
 * starts nothing, or after ten screens.
 */
package com.example.yuduo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): not a test, and not in the test count. It starts the backend stand-in, launches the
 * manifest's launcher activity with MyApp, lets the clock run, follows each activity the app starts, and prints
 * each screen's class and visible texts (and a PNG under target/screens/).
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        // Calling Backend.server() before any activity is built sets yuduo.server, so the app's
        // requests reach this server.
        System.out.println("backend stand-in: " + Backend.server().baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
            final Activity shown = activity;
            long end = System.currentTimeMillis() + 4000;
            // Backend.await fails after ten seconds, but this condition turns true after four
            // seconds of wall time, so a screen that starts nothing ends the wait without failing.
            Backend.await(() -> shadowOf(shown).peekNextStartedActivity() != null || System.currentTimeMillis() > end);
            show(screen, activity);
            // Takes the started intent off the queue; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(int screen, Activity activity) {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== screen " + screen + ": " + activity.getClass().getName() + "\n" + texts);
        try {
            File dir = new File("target/screens");
            dir.mkdirs();
            // Math.max keeps the bitmap at least 1 by 1 when the root view has not been laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            // A failed picture is only printed, so the texts stay recorded and the walk goes on.
            System.out.println("(no picture: " + e + ")");
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return;
        // Depth-first, so texts print in view-tree order, one indented line per non-empty
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
