/*
 * Sets ColumnIntroduceFrag's webView to the MyWebView2 found under R.id.webView in source, and
 * clears it on unbind.
 */
package com.example.yuduo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.MyWebView2;

public class ColumnIntroduceFrag_ViewBinding implements Unbinder {
  private ColumnIntroduceFrag target;

  public ColumnIntroduceFrag_ViewBinding(ColumnIntroduceFrag target, View source) {
    this.target = target;

    // Throws if that id is absent or its view is not a MyWebView2.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView2.class);
  }

  @Override
  public void unbind() {
    ColumnIntroduceFrag target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
