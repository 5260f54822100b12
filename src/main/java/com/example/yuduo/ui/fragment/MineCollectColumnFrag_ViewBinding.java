/*
 * Uses ButterKnife to assign MineCollectColumnFrag's RecyclerView field from the inflated view,
 * and clears it on unbind.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineCollectColumnFrag_ViewBinding implements Unbinder {
  private MineCollectColumnFrag target;

  @UiThread
  public MineCollectColumnFrag_ViewBinding(MineCollectColumnFrag target, View source) {
    this.target = target;

    // If source lacks a RecyclerView with id recyclerView, this call fails with a message naming
    // rvMineCollectZhuanLan.
    target.rvMineCollectZhuanLan = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineCollectZhuanLan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectColumnFrag target = this.target;
    // unbind may run once; target is set to null below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCollectZhuanLan = null;
  }
}
