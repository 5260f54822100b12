package com.example.yuduo.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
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
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv_new_course);
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras());
        CourseDetailAct act = Robolectric.buildActivity(CourseDetailAct.class, next).setup().get();
        Backend.await(() -> ((TextView) act.findViewById(R.id.tv_course_title)).getText().length() > 0);
        Backend.await(() -> { return true; });
        for (int i = 0; i < 20; i++) Backend.await(() -> true);
        dump(act.getWindow().getDecorView(), "");
    }
}
