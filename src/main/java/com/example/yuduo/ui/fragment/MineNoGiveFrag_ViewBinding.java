/*
 * ButterKnife binding for MineNoGiveFrag: the constructor fills rvNoGive from the view tree, and
 * unbind clears both the field and the target, so a second unbind throws IllegalStateException.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineNoGiveFrag_ViewBinding implements Unbinder {
  private MineNoGiveFrag target;

  public MineNoGiveFrag_ViewBinding(MineNoGiveFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the recyclerView id is missing or is not a RecyclerView.
    target.rvNoGive = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvNoGive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineNoGiveFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoGive = null;
  }
}
