/*
 * Wires PayTypeDialog to its layout. tvPrice is assigned directly, both radio buttons get
 * checked-change listeners that forward to onViewCheckedChanged, and the pay view gets a
 * debouncing click listener that forwards to onViewClicked. unbind undoes all of this once.
 */
package com.example.yuduo.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class PayTypeDialog_ViewBinding implements Unbinder {
  private PayTypeDialog target;

  private View rbWechat;

  private View rbAlipay;

  private View tvPay;

  public PayTypeDialog_ViewBinding(final PayTypeDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The cast to CompoundButton requires the rb_wechat view to be one; any other view type fails
    // with a ClassCastException here.
    view = Utils.findRequiredView(source, R.id.rb_wechat, "method 'onViewCheckedChanged'");
    rbWechat = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Checked changes are forwarded at once without debouncing, so payment follows every
        // toggle.
        target.onViewCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "method 'onViewCheckedChanged'");
    rbAlipay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets tvPrice be cleared on the dialog after the field has been nulled.
    PayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;

    ((CompoundButton) rbWechat).setOnCheckedChangeListener(null);
    // The listeners are detached through the same cast that was used when binding.
    rbWechat = null;
    ((CompoundButton) rbAlipay).setOnCheckedChangeListener(null);
    rbAlipay = null;
    tvPay.setOnClickListener(null);
    tvPay = null;
  }
}
