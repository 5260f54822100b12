/*
 * Assigns MineCommentColumnFrag's RecyclerView field from the view through ButterKnife and clears
 * it on unbind.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineCommentColumnFrag_ViewBinding implements Unbinder {
  private MineCommentColumnFrag target;

  @UiThread
  public MineCommentColumnFrag_ViewBinding(MineCommentColumnFrag target, View source) {
    this.target = target;

    // This call fails with an error naming rvMineCommentZhuanLan if source has no matching
    // recyclerView.
    target.rvMineCommentZhuanLan = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineCommentZhuanLan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentColumnFrag target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCommentZhuanLan = null;
  }
}
