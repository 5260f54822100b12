/*
 * Connects MineBuyActivityFrag to its layout. The constructor finds the RecyclerView with id
 * recyclerView in source and assigns it to rvMineBuyActivity. unbind nulls that field and the
 * target, and throws IllegalStateException on a second call.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineBuyActivityFrag_ViewBinding implements Unbinder {
  private MineBuyActivityFrag target;

  public MineBuyActivityFrag_ViewBinding(MineBuyActivityFrag target, View source) {
    this.target = target;

    target.rvMineBuyActivity = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineBuyActivity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineBuyActivityFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineBuyActivity = null;
  }
}
