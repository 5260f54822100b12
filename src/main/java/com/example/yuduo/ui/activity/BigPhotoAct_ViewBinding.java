/*
 * Binds BigPhotoAct's rl field to the RelativeLayout with id rl under the given root, which is the
 * decor view when only the activity is passed. unbind sets the field back to null.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class BigPhotoAct_ViewBinding implements Unbinder {
  private BigPhotoAct target;

  @UiThread
  public BigPhotoAct_ViewBinding(BigPhotoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPhotoAct_ViewBinding(BigPhotoAct target, View source) {
    this.target = target;

    // Throws if the view is missing or is of another type.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPhotoAct target = this.target;
    // Guards against unbinding twice, because target is cleared before the field so that any later
    // call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
