/*
 * Connects MainAct's annotated fields and its click method to views. The constructor looks each id
 * up under the given root, assigns the field, and gives every clickable view a listener that
 * forwards to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.gcssloop.widget.RCImageView;

public class MainAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainAct target;

  /**
   * Kept only so that unbind can clear each click listener.
   */
  private View llVipView;
  private View tvHomeView;
  private View tvCourseView;
  private View tvFindView;
  private View tvMineView;
  private View imgAudioPlayView;
  private View audioLayoutView;
  private View imgAudioCloseView;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    // Searches from the decor view, so ids are found anywhere in the activity window but never in
    // the separate overlay window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(final MainAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Views that are both a field and a click target are looked up once, cast into the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    llVipView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVip is bound without a listener, matching its absence from onViewClicked's id list.
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The in-layout audio views are fields only; among them only play and the card get listeners.
    target.imgAudioCover = Utils.findRequiredViewAsType(source, R.id.img_audio_cover, "field 'imgAudioCover'", RCImageView.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    target.tvAudioDes = Utils.findRequiredViewAsType(source, R.id.tv_audio_des, "field 'tvAudioDes'", TextView.class);
    target.audioProgress = Utils.findRequiredViewAsType(source, R.id.audio_progress, "field 'audioProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_audio_play, "field 'imgAudioPlay' and method 'onViewClicked'");
    target.imgAudioPlay = Utils.castView(view, R.id.img_audio_play, "field 'imgAudioPlay'", ImageView.class);
    imgAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_layout, "field 'audioLayout' and method 'onViewClicked'");
    target.audioLayout = Utils.castView(view, R.id.audio_layout, "field 'audioLayout'", CardView.class);
    audioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_audio_close has no field in MainAct, only the click handler.
    view = Utils.findRequiredView(source, R.id.img_audio_close, "method 'onViewClicked'");
    imgAudioCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets MainAct drop its references to views that are gone.
    target.rl = null;
    target.ll_vip = null;
    target.iv = null;
    target.tvHome = null;
    target.tvCourse = null;
    target.tvVip = null;
    target.tvFind = null;
    target.tvMine = null;
    target.imgAudioCover = null;
    target.tvAudioTitle = null;
    target.tvAudioDes = null;
    target.audioProgress = null;
    target.imgAudioPlay = null;
    target.audioLayout = null;

    // Removing the listeners drops their captured reference to target.
    llVipView.setOnClickListener(null);
    llVipView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    imgAudioPlayView.setOnClickListener(null);
    imgAudioPlayView = null;
    audioLayoutView.setOnClickListener(null);
    audioLayoutView = null;
    imgAudioCloseView.setOnClickListener(null);
    imgAudioCloseView = null;
  }
}
