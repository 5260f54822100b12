/*
 * Binds MineOrderAct's tabLayout and viewPager fields to the views with the matching ids and sets
 * them back to null on unbind.
 */
package com.example.yuduo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MineOrderAct_ViewBinding implements Unbinder {
  private MineOrderAct target;

  public MineOrderAct_ViewBinding(MineOrderAct target) {
    // The window's decor view is the search root, so both ids are looked up across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderAct_ViewBinding(MineOrderAct target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineOrderAct target = this.target;
    // A second unbind fails here instead of passing quietly, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
