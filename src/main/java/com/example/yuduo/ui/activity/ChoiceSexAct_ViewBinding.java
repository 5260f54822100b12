/*
 * Connects ChoiceSexAct's annotated fields to the views in its layout and routes clicks on the two
 * image views to onViewClicked. The two image views are kept in fields so that unbind can detach
 * their listeners after it has cleared the target's fields.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ChoiceSexAct_ViewBinding implements Unbinder {
  private ChoiceSexAct target;

  private View ivLeft1View;
  private View ivRight1View;

  @UiThread
  public ChoiceSexAct_ViewBinding(ChoiceSexAct target) {
    // Uses the activity window's decor view as the root from which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceSexAct_ViewBinding(final ChoiceSexAct target, View source) {
    this.target = target;

    View view;
    target.tv_left_1 = Utils.findRequiredViewAsType(source, R.id.tv_left_1, "field 'tv_left_1'", TextView.class);
    target.tv_right_1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tv_right_1'", TextView.class);
    // A lookup whose id is missing from the layout fails with a message naming both the field and
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_left_1, "field 'iv_left_1' and method 'onViewClicked'");
    target.iv_left_1 = Utils.castView(view, R.id.iv_left_1, "field 'iv_left_1'", ImageView.class);
    ivLeft1View = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_1, "field 'iv_right_1' and method 'onViewClicked'");
    target.iv_right_1 = Utils.castView(view, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    ivRight1View = view;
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
    ChoiceSexAct target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting again on an
    // activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left_1 = null;
    target.tv_right_1 = null;
    target.iv_left_1 = null;
    target.iv_right_1 = null;

    // The listeners are detached through the saved views because the target's own view fields are
    // already null by this point.
    ivLeft1View.setOnClickListener(null);
    ivLeft1View = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
  }
}
