/*
 * Connects ChildrenInfoAct's recyclerView field to its view and sends taps on tv_right and tv_save
 * to onViewClicked through debouncing listeners. The views are kept in fields so unbind can detach
 * their listeners; unbind works once and throws if called again.
 */
package com.example.yuduo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ChildrenInfoAct_ViewBinding implements Unbinder {
  private ChildrenInfoAct target;

  private View view2131297040;

  private View view2131297042;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public ChildrenInfoAct_ViewBinding(ChildrenInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildrenInfoAct_ViewBinding(final ChildrenInfoAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildrenInfoAct target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
