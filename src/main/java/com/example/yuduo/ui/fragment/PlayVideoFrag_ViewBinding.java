/*
 * Binds PlayVideoFrag's list, video player and layout fields to views looked up in a given root
 * view. unbind clears them, and any later call to unbind throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.NormalVideoControl;

public class PlayVideoFrag_ViewBinding implements Unbinder {
  private PlayVideoFrag target;

  public PlayVideoFrag_ViewBinding(PlayVideoFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", NormalVideoControl.class);
    target.ll_ = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll_'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayVideoFrag target = this.target;
    // this.target is cleared right after this check, so a repeated unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.videoPlayer = null;
    target.ll_ = null;
  }
}
