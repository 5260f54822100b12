/*
 * Assigns MineZiXunAct's tab layout, pager and two relative layouts from the window, and routes
 * clicks on rl_zixun and tv_right to its onViewClicked through debounced listeners. The two
 * clickable views are also kept here so that unbind can remove their listeners after nulling the
 * activity's fields. unbind works only once and then throws.
 */
package com.example.yuduo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MineZiXunAct_ViewBinding implements Unbinder {
  private MineZiXunAct target;

  private View view7f0901ca;

  private View view7f090310;

  public MineZiXunAct_ViewBinding(MineZiXunAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineZiXunAct_ViewBinding(final MineZiXunAct target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // rl_zixun is both the rlZixun field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.rl_zixun, "field 'rlZixun' and method 'onViewClicked'");
    target.rlZixun = Utils.castView(view, R.id.rl_zixun, "field 'rlZixun'", RelativeLayout.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field receives tv_right here, so view7f090310 holds the only reference needed
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineZiXunAct target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rl = null;
    target.rlZixun = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // classes.
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
