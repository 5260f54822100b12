/*
 * Binds AcLive's web view field from the layout and nulls it on unbind; unbinding twice throws.
 */
package com.example.yuduo.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class AcLive_ViewBinding implements Unbinder {
  private AcLive target;

  public AcLive_ViewBinding(AcLive target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcLive_ViewBinding(AcLive target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id, or if that view is not an
    // X5WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    AcLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
