/*
 * Binds the top-up screen's views into MineAccountAct: the back icon, six amount buttons, their
 * RadioGroup, a status text, the confirm button and the balance text. The back icon and confirm
 * button also get click listeners that forward to onViewClicked. Their views are kept in fields so
 * that unbind can detach those listeners after clearing the activity's fields. A missing id or a
 * wrong view type fails with IllegalStateException naming the field.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineAccountAct_ViewBinding implements Unbinder {
  private MineAccountAct target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  private View ivBackView;
  private View btnQueRenPayView;

  @UiThread
  public MineAccountAct_ViewBinding(MineAccountAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountAct_ViewBinding(final MineAccountAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw View is also needed for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbtnSix = Utils.findRequiredViewAsType(source, R.id.rbtn_six, "field 'rbtnSix'", RadioButton.class);
    target.rbtnThreeSix = Utils.findRequiredViewAsType(source, R.id.rbtn_three_six, "field 'rbtnThreeSix'", RadioButton.class);
    target.rbtnOneZeroEight = Utils.findRequiredViewAsType(source, R.id.rbtn_one_zero_eight, "field 'rbtnOneZeroEight'", RadioButton.class);
    target.rbtnTwoZeroEight = Utils.findRequiredViewAsType(source, R.id.rbtn_two_zero_eight, "field 'rbtnTwoZeroEight'", RadioButton.class);
    target.rbtnThreeZeroEight = Utils.findRequiredViewAsType(source, R.id.rbtn_three_zero_eight, "field 'rbtnThreeZeroEight'", RadioButton.class);
    target.rbtnFourZeroEight = Utils.findRequiredViewAsType(source, R.id.rbtn_four_zero_eight, "field 'rbtnFourZeroEight'", RadioButton.class);
    target.rgroupAccount = Utils.findRequiredViewAsType(source, R.id.rgroup_account, "field 'rgroupAccount'", RadioGroup.class);
    target.tvAccountSelfChongZhiState = Utils.findRequiredViewAsType(source, R.id.tv_account_self_chongZhi_state, "field 'tvAccountSelfChongZhiState'", TextView.class);
    // Follows the same pattern as the back icon; both listeners call the one onViewClicked, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_que_ren_pay, "field 'btnQueRenPay' and method 'onViewClicked'");
    target.btnQueRenPay = Utils.castView(view, R.id.btn_que_ren_pay, "field 'btnQueRenPay'", Button.class);
    btnQueRenPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineYuDian = Utils.findRequiredViewAsType(source, R.id.mine_yu_dian, "field 'mineYuDian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccountAct target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rbtnSix = null;
    target.rbtnThreeSix = null;
    target.rbtnOneZeroEight = null;
    target.rbtnTwoZeroEight = null;
    target.rbtnThreeZeroEight = null;
    target.rbtnFourZeroEight = null;
    target.rgroupAccount = null;
    target.tvAccountSelfChongZhiState = null;
    target.btnQueRenPay = null;
    target.mineYuDian = null;

    // Detaching the listeners drops the references to the activity that they hold through the
    // final target captured in the constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnQueRenPayView.setOnClickListener(null);
    btnQueRenPayView = null;
  }
}
