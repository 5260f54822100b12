/*
 * ButterKnife binding for MineNoPayFrag: the constructor looks up rvNoPay by the recyclerView id
 * and fails if that view is missing or of another type. unbind clears the field and the target and
 * throws on a second call.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineNoPayFrag_ViewBinding implements Unbinder {
  private MineNoPayFrag target;

  public MineNoPayFrag_ViewBinding(MineNoPayFrag target, View source) {
    this.target = target;

    target.rvNoPay = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvNoPay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineNoPayFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoPay = null;
  }
}
