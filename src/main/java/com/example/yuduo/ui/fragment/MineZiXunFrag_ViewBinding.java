/*
 * ButterKnife binding for MineZiXunFrag: the constructor looks up rvMineZiXun by the recyclerView
 * id and fails if that view is missing or of another type. unbind clears the field and the target
 * and throws on a second call.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineZiXunFrag_ViewBinding implements Unbinder {
  private MineZiXunFrag target;

  public MineZiXunFrag_ViewBinding(MineZiXunFrag target, View source) {
    this.target = target;

    target.rvMineZiXun = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineZiXun'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineZiXunFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineZiXun = null;
  }
}
