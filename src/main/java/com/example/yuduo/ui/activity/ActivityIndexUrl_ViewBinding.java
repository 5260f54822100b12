/*
 * Binds the advertisement screen's image and countdown button to ActivityIndexUrl's fields, and
 * routes clicks on both to its onViewClicked. unbind clears them once and throws if repeated.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ActivityIndexUrl_ViewBinding implements Unbinder {
  private ActivityIndexUrl target;

  private View ivView;

  private View btCountDownView;

  @UiThread
  public ActivityIndexUrl_ViewBinding(ActivityIndexUrl target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityIndexUrl_ViewBinding(final ActivityIndexUrl target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.iv is missing from the layout. castView then requires an ImageView.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_count_down, "field 'btCountDown' and method 'onViewClicked'");
    target.btCountDown = Utils.castView(view, R.id.bt_count_down, "field 'btCountDown'", Button.class);
    btCountDownView = view;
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
    ActivityIndexUrl target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.btCountDown = null;

    // Removes the listeners that capture target, then drops the saved views.
    ivView.setOnClickListener(null);
    ivView = null;
    btCountDownView.setOnClickListener(null);
    btCountDownView = null;
  }
}
