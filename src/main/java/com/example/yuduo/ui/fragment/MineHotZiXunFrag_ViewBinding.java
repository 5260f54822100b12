/*
 * Binds MineHotZiXunFrag to its layout by looking up the RecyclerView and storing it in
 * rvMineZiXunHot, and releases that field on unbind. Each binding can be unbound only once.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineHotZiXunFrag_ViewBinding implements Unbinder {
  private MineHotZiXunFrag target;

  @UiThread
  public MineHotZiXunFrag_ViewBinding(MineHotZiXunFrag target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recyclerView or that view is not a RecyclerView.
    target.rvMineZiXunHot = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineZiXunHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHotZiXunFrag target = this.target;
    // A repeated unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineZiXunHot = null;
  }
}
