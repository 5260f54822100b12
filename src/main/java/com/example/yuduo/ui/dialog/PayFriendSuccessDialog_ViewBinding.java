/*
 * Binds a PayFriendSuccessDialog to its layout. The share and cancel views found in source both
 * get debouncing click listeners that forward the clicked view to target.onViewClicked, which
 * tells them apart by id. unbind detaches both listeners and may be called only once.
 */
package com.example.yuduo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class PayFriendSuccessDialog_ViewBinding implements Unbinder {
  private PayFriendSuccessDialog target;

  private View tvShare;

  private View tvCancel;

  public PayFriendSuccessDialog_ViewBinding(PayFriendSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Both ids are required; a layout lacking either one makes this constructor throw before the
    // binding is complete.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShare = view;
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

    tvShare.setOnClickListener(null);
    tvShare = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
