/*
 * Butterknife binding for LiveDetailFrag: it looks up the webView field as a MyWebView2 in the
 * inflated layout and nulls it again on unbind.
 */
package com.example.yuduo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.MyWebView2;

public class LiveDetailFrag_ViewBinding implements Unbinder {
  private LiveDetailFrag target;

  public LiveDetailFrag_ViewBinding(LiveDetailFrag target, View source) {
    this.target = target;

    // Throws if the layout lacks the webView id or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView2.class);
  }

  @Override
  public void unbind() {
    LiveDetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
