/*
 * Fills LiveListAct's tab strip and pager fields from its layout and clears them again on unbind;
 * it has no click handlers.
 */
package com.example.yuduo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LiveListAct_ViewBinding implements Unbinder {
  private LiveListAct target;

  public LiveListAct_ViewBinding(LiveListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Either lookup throws if the id is absent from source or holds a different view class.
   */
  public LiveListAct_ViewBinding(LiveListAct target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveListAct target = this.target;
    // Unbinding twice throws, as target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
