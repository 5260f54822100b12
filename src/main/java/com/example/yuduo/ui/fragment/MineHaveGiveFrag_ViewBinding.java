/*
 * Binds MineHaveGiveFrag to its layout by looking up the RecyclerView and storing it in
 * rvHaveGive, and later releases that field again. Each binding can be unbound only once.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineHaveGiveFrag_ViewBinding implements Unbinder {
  private MineHaveGiveFrag target;

  @UiThread
  public MineHaveGiveFrag_ViewBinding(MineHaveGiveFrag target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recyclerView or that view is not a RecyclerView.
    target.rvHaveGive = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvHaveGive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHaveGiveFrag target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHaveGive = null;
  }
}
