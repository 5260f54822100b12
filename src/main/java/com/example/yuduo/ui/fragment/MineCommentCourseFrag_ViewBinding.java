/*
 * Finds MineCommentCourseFrag's RecyclerView through ButterKnife when bound and drops the
 * reference on unbind.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineCommentCourseFrag_ViewBinding implements Unbinder {
  private MineCommentCourseFrag target;

  @UiThread
  public MineCommentCourseFrag_ViewBinding(MineCommentCourseFrag target, View source) {
    this.target = target;

    // When source has no RecyclerView with id recyclerView, this fails with a message naming
    // rvMineCommentCourse.
    target.rvMineCommentCourse = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineCommentCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentCourseFrag target = this.target;
    // Since target is nulled below, only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCommentCourse = null;
  }
}
