/*
 * Finds the guide pager and the dot container in the layout by id and stores them in GuideAct's
 * fields; unbind clears both.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class GuideAct_ViewBinding implements Unbinder {
  private GuideAct target;

  @UiThread
  public GuideAct_ViewBinding(GuideAct target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAct_ViewBinding(GuideAct target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewpager'", ViewPager.class);
    target.linViewGroup = Utils.findRequiredViewAsType(source, R.id.lin_viewGroup, "field 'linViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAct target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.linViewGroup = null;
  }
}
