/*
 * Looks up MineCollectCourseFrag's RecyclerView through ButterKnife at bind time and clears the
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

public class MineCollectCourseFrag_ViewBinding implements Unbinder {
  private MineCollectCourseFrag target;

  @UiThread
  public MineCollectCourseFrag_ViewBinding(MineCollectCourseFrag target, View source) {
    this.target = target;

    // The lookup fails with an error naming rvMineCollectCourse when source has no recyclerView
    // view of that type.
    target.rvMineCollectCourse = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineCollectCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectCourseFrag target = this.target;
    // target is nulled just after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCollectCourse = null;
  }
}
