/*
 * Binds MineZhiBoAct's list field to the RecyclerView with id recyclerView and clears that field
 * on unbind. The lookup throws if the view is absent, and a second unbind throws because the
 * target is already null.
 */
package com.example.yuduo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineZhiBoAct_ViewBinding implements Unbinder {
  private MineZhiBoAct target;

  public MineZhiBoAct_ViewBinding(MineZhiBoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineZhiBoAct_ViewBinding(MineZhiBoAct target, View source) {
    this.target = target;

    target.rvMineZhiBo = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineZhiBo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineZhiBoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineZhiBo = null;
  }
}
