/*
 * Connects MineDuiHuanAct to its layout by assigning the code input field and sending clicks on
 * the right title button and the redeem button to onViewClicked. Each click view is kept in its
 * own field so that its listener can be removed later. unbind() clears the field, both listeners
 * and the target, and throws if it is called again.
 */
package com.example.yuduo.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineDuiHuanAct_ViewBinding implements Unbinder {
  private MineDuiHuanAct target;

  private View tvRightView;

  private View tvLiJiDuiHuanView;

  public MineDuiHuanAct_ViewBinding(MineDuiHuanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineDuiHuanAct_ViewBinding(final MineDuiHuanAct target, View source) {
    this.target = target;

    target.editDuiHuanCode = Utils.findRequiredViewAsType(source, R.id.edit_dui_huan_code, "field 'editDuiHuanCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    // Debounced, so a rapid second tap is dropped; this also stops one double tap from sending two
    // redemption requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liJi_duiHuan, "method 'onViewClicked'");
    tvLiJiDuiHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineDuiHuanAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDuiHuanCode = null;

    // Detaching the listeners before dropping the references means the views no longer reach the
    // activity through the anonymous listeners.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLiJiDuiHuanView.setOnClickListener(null);
    tvLiJiDuiHuanView = null;
  }
}
