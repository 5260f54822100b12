/*
 * Binds the tab strip and pager of ActivityListAct to its fields, and routes clicks on the right
 * title image to onViewClicked. unbind clears everything once and throws on a repeat call.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityListAct_ViewBinding implements Unbinder {
  private ActivityListAct target;

  private View imgRightView;

  @UiThread
  public ActivityListAct_ViewBinding(ActivityListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListAct_ViewBinding(final ActivityListAct target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // img_right is bound only for its click and has no field. The view is saved so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAct target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The listener captures target, so it is removed before the saved view is dropped.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
