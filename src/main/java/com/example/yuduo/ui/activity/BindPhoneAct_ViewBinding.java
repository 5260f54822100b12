/*
 * Wires BindPhoneAct's fields to their views under the given root and routes clicks on timeBtn and
 * tv_confirm to onViewClicked, which tells the two apart by view id. It keeps references to both
 * clicked views so that unbind can detach their listeners as well as null the fields.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.TimeButton;

public class BindPhoneAct_ViewBinding implements Unbinder {
  private BindPhoneAct target;

  /**
   * Kept only so unbind can remove the listener. tvConfirmView serves the same purpose for the
   * confirm button, which has no field of its own.
   */
  private View timeBtnView;

  private View tvConfirmView;

  @UiThread
  public BindPhoneAct_ViewBinding(BindPhoneAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneAct_ViewBinding(final BindPhoneAct target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.timeBtn, "field 'timeBtn' and method 'onViewClicked'");
    // Found first as a plain View so the same reference serves both the click listener and the
    // cast to TimeButton. The cast throws if the view is of another type.
    target.timeBtn = Utils.castView(view, R.id.timeBtn, "field 'timeBtn'", TimeButton.class);
    timeBtnView = view;
    // The debouncing listener drops clicks that arrive in rapid succession instead of passing each
    // one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    BindPhoneAct target = this.target;
    // Unbinding twice throws, because target is nulled first so the check catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtYzm = null;
    target.timeBtn = null;
    target.edtNewPwd = null;
    target.ll = null;

    // Detaching the listeners stops clicks after unbind from reaching an activity whose view
    // fields are now null.
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
