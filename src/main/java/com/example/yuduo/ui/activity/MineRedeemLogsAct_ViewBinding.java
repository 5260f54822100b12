/*
 * Binds MineRedeemLogsAct's recyclerView field to the view with id recyclerView and sets it back
 * to null on unbind.
 */
package com.example.yuduo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineRedeemLogsAct_ViewBinding implements Unbinder {
  private MineRedeemLogsAct target;

  public MineRedeemLogsAct_ViewBinding(MineRedeemLogsAct target) {
    // Uses the window's decor view as the search root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MineRedeemLogsAct_ViewBinding(MineRedeemLogsAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineRedeemLogsAct target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
