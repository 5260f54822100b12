/*
 * Assigns MineCommentArticleFrag's RecyclerView field through ButterKnife when bound and nulls it
 * on unbind.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineCommentArticleFrag_ViewBinding implements Unbinder {
  private MineCommentArticleFrag target;

  @UiThread
  public MineCommentArticleFrag_ViewBinding(MineCommentArticleFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming rvMineCommentAriticle if source has no
    // RecyclerView with id recyclerView.
    target.rvMineCommentAriticle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineCommentAriticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentArticleFrag target = this.target;
    // A repeated unbind hits this check and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCommentAriticle = null;
  }
}
