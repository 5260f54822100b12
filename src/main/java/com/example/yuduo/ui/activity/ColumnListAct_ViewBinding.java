/*
 * Wires ColumnListAct's tab layout, pager and right title icon from a view tree, and undoes that
 * in unbind. The constructor fills the activity's fields and routes icon clicks to onViewClicked.
 * unbind clears them and may run only once.
 */
package com.example.yuduo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ColumnListAct_ViewBinding implements Unbinder {
  private ColumnListAct target;

  private View view2131296468;

  public ColumnListAct_ViewBinding(ColumnListAct target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ColumnListAct_ViewBinding(final ColumnListAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the required lookup throw, so the layout must
    // contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Only a click handler is attached; the icon is held here in view2131296468, not in a field of
    // the activity.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColumnListAct target = this.target;
    // Clearing target below makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
