/*
 * Attaches OpenVipTipsDialog's four clickable views (img_close, tv_continue_pay, tv_pay_friend,
 * tv_cancel) to its onViewClicked through debouncing click listeners. It keeps each view so that
 * unbind can remove its listener. A missing id makes the constructor throw; unbind nulls target
 * and throws if it is already null, so it works only once.
 */
package com.example.yuduo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class OpenVipTipsDialog_ViewBinding implements Unbinder {
  private OpenVipTipsDialog target;

  private View imgClose;

  private View tvContinuePay;

  private View tvPayFriend;

  private View tvCancel;

  public OpenVipTipsDialog_ViewBinding(final OpenVipTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgClose = view;
    // The debouncing listener ignores further debounced clicks until the current one has been
    // dispatched, so a double tap does not run the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_pay, "method 'onViewClicked'");
    tvContinuePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_friend, "method 'onViewClicked'");
    tvPayFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its reference is dropped, so the views no longer call back
    // into the dialog.
    imgClose.setOnClickListener(null);
    imgClose = null;
    tvContinuePay.setOnClickListener(null);
    tvContinuePay = null;
    tvPayFriend.setOnClickListener(null);
    tvPayFriend = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
