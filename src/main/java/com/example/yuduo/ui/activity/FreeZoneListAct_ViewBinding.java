/*
 * Finds the tab strip and the pager in the layout by id and stores them in FreeZoneListAct's
 * fields; no click handlers are bound. unbind clears both fields.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FreeZoneListAct_ViewBinding implements Unbinder {
  private FreeZoneListAct target;

  @UiThread
  public FreeZoneListAct_ViewBinding(FreeZoneListAct target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeZoneListAct_ViewBinding(FreeZoneListAct target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeZoneListAct target = this.target;
    // Guards against a second unbind, which would otherwise act on an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
