/*
 * ButterKnife binding for MineVideoFrag: the constructor looks up rvMineDownLoadVideo by the
 * recyclerView id and fails if that view is missing or of another type. unbind clears the field
 * and the target and throws on a second call.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineVideoFrag_ViewBinding implements Unbinder {
  private MineVideoFrag target;

  public MineVideoFrag_ViewBinding(MineVideoFrag target, View source) {
    this.target = target;

    target.rvMineDownLoadVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineDownLoadVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineVideoFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineDownLoadVideo = null;
  }
}
