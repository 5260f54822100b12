/*
 * Binds ActH5Advertisement's webView field to R.id.webView in a given root, or in the window's
 * decor view by default, and clears it on unbind.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ActH5Advertisement_ViewBinding implements Unbinder {
  private ActH5Advertisement target;

  @UiThread
  public ActH5Advertisement_ViewBinding(ActH5Advertisement target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActH5Advertisement_ViewBinding(ActH5Advertisement target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActH5Advertisement target = this.target;
    // target is set to null on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
