/*
 * Binds TextAdapter's iv field to the ImageView with id iv inside the source view. unbind nulls
 * that field and drops the target, and a second call throws IllegalStateException.
 */
package com.example.yuduo.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class TextAdapter_ViewBinding implements Unbinder {
  private TextAdapter target;

  @UiThread
  public TextAdapter_ViewBinding(TextAdapter target, View source) {
    this.target = target;

    // Throws if no view with this id exists, or if the view is not an ImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
