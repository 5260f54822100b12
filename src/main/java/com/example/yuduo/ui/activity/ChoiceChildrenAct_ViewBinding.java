/*
 * Routes taps on tv_one, tv_two and tv_more in ChoiceChildrenAct to onViewClicked through
 * debouncing listeners, keeping each view in a field so unbind can detach it. unbind clears target
 * first and throws on a second call.
 */
package com.example.yuduo.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ChoiceChildrenAct_ViewBinding implements Unbinder {
  private ChoiceChildrenAct target;

  private View view2131297017;

  private View view2131297068;

  private View view2131296997;

  /**
   * Searches from the activity window's decor view.
   */
  public ChoiceChildrenAct_ViewBinding(ChoiceChildrenAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceChildrenAct_ViewBinding(final ChoiceChildrenAct target, View source) {
    this.target = target;

    View view;
    // Each button gets its own listener object, but all three call the same handler, which
    // switches on view id.
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'onViewClicked'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onViewClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceChildrenAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
