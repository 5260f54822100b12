/*
 * Wires the three views of the message-detail screen, a title TextView, a time TextView and a
 * WebView, into fields of MessDetailsAct, and clears them again in unbind. The one-argument
 * constructor searches the window's decor view. Each lookup throws IllegalStateException, with
 * text that names the field, when the id is missing or the view has another type.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MessDetailsAct_ViewBinding implements Unbinder {
  private MessDetailsAct target;

  @UiThread
  public MessDetailsAct_ViewBinding(MessDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessDetailsAct_ViewBinding(MessDetailsAct target, View source) {
    this.target = target;

    target.tvMessDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_mess_details_title, "field 'tvMessDetailsTitle'", TextView.class);
    target.tvMessDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_mess_details_time, "field 'tvMessDetailsTime'", TextView.class);
    target.wvMessCotent = Utils.findRequiredViewAsType(source, R.id.wv_mess_cotent, "field 'wvMessCotent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessDetailsAct target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessDetailsTitle = null;
    target.tvMessDetailsTime = null;
    target.wvMessCotent = null;
  }
}
