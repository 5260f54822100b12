package com.example.yuduo.media;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.MediaAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaProbeTest {
    static void dump(View v, String ind) {
        String s = ind + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "") + (v.getVisibility() == View.VISIBLE ? "" : " [hidden]");
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void probe() {
        Backend.server();
        Backend.logIn();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        CourseDetailAct cd = Robolectric.buildActivity(CourseDetailAct.class, new Intent().putExtra("column_id", "1")).setup().get();
        Backend.await(() -> { RecyclerView rv = findRv(cd.getWindow().getDecorView()); return rv != null && rv.getChildCount() > 1; });
        RecyclerView rv = findRv(cd.getWindow().getDecorView());
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(cd).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras());
        MediaAct act = Robolectric.buildActivity(MediaAct.class, next).setup().get();
        for (int i = 0; i < 20; i++) Backend.await(() -> true);
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("SVC " + svc + (svc == null ? "" : " " + svc.getExtras()));
        dump(act.getWindow().getDecorView(), "");
    }

    static RecyclerView findRv(View v) {
        if (v instanceof RecyclerView && v.getId() == R.id.recyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { RecyclerView r = findRv(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }
}
