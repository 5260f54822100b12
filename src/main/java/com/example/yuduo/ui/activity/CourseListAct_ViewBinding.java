/*
 * Binds CourseListAct's tab layout, pager and ll from a view tree and routes clicks on the right
 * title icon to its onViewClicked. unbind nulls those fields, removes the icon listener and throws
 * if called a second time.
 */
package com.example.yuduo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CourseListAct_ViewBinding implements Unbinder {
  private CourseListAct target;

  private View view2131296468;

  public CourseListAct_ViewBinding(CourseListAct target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseListAct_ViewBinding(final CourseListAct target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A required lookup: a missing id, or a view that is not a LinearLayout, throws here.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    view2131296468 = view;
    // Clicks are debounced across views and forwarded to onViewClicked, which picks the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseListAct target = this.target;
    // target is nulled right after this check, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ll = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
