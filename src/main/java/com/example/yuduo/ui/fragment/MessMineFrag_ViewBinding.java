/*
 * Connects MessMineFrag to its layout by storing the RecyclerView found under R.id.rv_mine_message
 * in rvMineMessage. unbind clears that field and the stored fragment, and a second call throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MessMineFrag_ViewBinding implements Unbinder {
  private MessMineFrag target;

  public MessMineFrag_ViewBinding(MessMineFrag target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or is not a RecyclerView, and the quoted field name
    // appears in that error.
    target.rvMineMessage = Utils.findRequiredViewAsType(source, R.id.rv_mine_message, "field 'rvMineMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessMineFrag target = this.target;
    // Because target is set to null right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineMessage = null;
  }
}
