/*
 * Binds MineDownLoadAct's tab strip and pager by id straight into the activity, and throws if a
 * view cannot be found or cast. The one-argument constructor looks inside the window decor view.
 * unbind() sets both fields and the target to null, and throws if the binding was already cleared.
 */
package com.example.yuduo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MineDownLoadAct_ViewBinding implements Unbinder {
  private MineDownLoadAct target;

  public MineDownLoadAct_ViewBinding(MineDownLoadAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineDownLoadAct_ViewBinding(MineDownLoadAct target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineDownLoadAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
