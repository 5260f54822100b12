/*
 * Connects MineBuyCourseFrag to its layout. The constructor finds the RecyclerView with id
 * recyclerView in source and puts it in rvMineBuyCourse. unbind clears the field and the target,
 * and throws IllegalStateException if called twice.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineBuyCourseFrag_ViewBinding implements Unbinder {
  private MineBuyCourseFrag target;

  public MineBuyCourseFrag_ViewBinding(MineBuyCourseFrag target, View source) {
    this.target = target;

    target.rvMineBuyCourse = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineBuyCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineBuyCourseFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineBuyCourse = null;
  }
}
