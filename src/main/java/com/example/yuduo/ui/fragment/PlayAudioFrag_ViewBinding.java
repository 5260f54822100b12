/*
 * Binds PlayAudioFrag's view fields to views looked up in a given root view, and routes taps on
 * the play-state image to the fragment's onViewClicked through a debouncing listener. The
 * constructor fills every field. unbind clears the fields and the click listener, and any later
 * call to unbind throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class PlayAudioFrag_ViewBinding implements Unbinder {
  private PlayAudioFrag target;

  /**
   * Keeps the tapped view so that unbind can remove its listener, because the fragment field
   * pointing to it is cleared first.
   */
  private View view7f0901d3;

  public PlayAudioFrag_ViewBinding(final PlayAudioFrag target, View source) {
    this.target = target;

    View view;
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    // The lookup message names both the field and the click handler, so a missing view reports
    // both in the failure.
    view = Utils.findRequiredView(source, R.id.img_play_state, "field 'imgPlayState' and method 'onViewClicked'");
    target.imgPlayState = Utils.castView(view, R.id.img_play_state, "field 'imgPlayState'", ImageView.class);
    view7f0901d3 = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linMedia = Utils.findRequiredViewAsType(source, R.id.lin_media, "field 'linMedia'", LinearLayout.class);
    target.ll_ = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll_'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayAudioFrag target = this.target;
    // this.target is cleared right after this check, so a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.imgPlayState = null;
    target.tvCurrentTime = null;
    target.mSeekBar = null;
    target.tvTotalTime = null;
    target.recyclerView = null;
    target.linMedia = null;
    target.ll_ = null;

    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
  }
}
