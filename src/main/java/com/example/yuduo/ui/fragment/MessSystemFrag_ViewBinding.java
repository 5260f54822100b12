/*
 * Connects MessSystemFrag to its layout by finding tvNewMessage, ivRedMessage and rvSystemMessage
 * by id in the source view and storing them in the fragment's fields. unbind sets all three fields
 * and the stored fragment to null, so the views are not held after unbinding, and calling it twice
 * throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MessSystemFrag_ViewBinding implements Unbinder {
  private MessSystemFrag target;

  public MessSystemFrag_ViewBinding(MessSystemFrag target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, so the layout must contain
    // all three views.
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    target.ivRedMessage = Utils.findRequiredViewAsType(source, R.id.iv_red_message, "field 'ivRedMessage'", ImageView.class);
    target.rvSystemMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'rvSystemMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessSystemFrag target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewMessage = null;
    target.ivRedMessage = null;
    target.rvSystemMessage = null;
  }
}
