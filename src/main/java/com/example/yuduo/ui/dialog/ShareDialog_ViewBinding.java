/*
 * Connects five views in a ShareDialog's layout (tv_wechat, tv_friends, tv_sina, tv_qq and
 * tv_cancel) to the dialog's single onViewClicked handler, and removes that wiring on unbind. The
 * constructor looks up each view in the source view, keeps it in a field and gives it a debouncing
 * click listener that passes the tapped view on. unbind may run only once: after it, the target
 * and every view reference are null.
 */
package com.example.yuduo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Receives every click. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private ShareDialog target;

  private View view7f0904b7;

  private View view7f09039c;

  private View view7f0904b5;

  private View view7f0904b6;

  private View view7f090477;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so a layout missing any of the five ids
    // fails here at bind time. The string names the bound method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    view7f0904b7 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // All five listeners pass the tapped view through, so onViewClicked has to tell the
            // buttons apart by the view's id.
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onViewClicked'");
    view7f09039c = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_sina, "method 'onViewClicked'");
    view7f0904b5 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    view7f0904b6 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090477 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners hold the constructor's target parameter, so removing them is what
    // releases the dialog from these views.
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
  }
}
