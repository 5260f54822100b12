/*
 * Wires ActActivityDown's views from its layout and routes clicks on the confirm button, back icon
 * and sex row to onViewClicked. The three clickable views are also kept in fields, so unbind can
 * detach their listeners after clearing the activity's view fields.
 */
package com.example.yuduo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.example.yuduo.R;

public class ActActivityDown_ViewBinding implements Unbinder {
  private ActActivityDown target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View tvConfirmView;

  private View backView;

  private View rlSelectSexView;

  public ActActivityDown_ViewBinding(ActActivityDown target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActActivityDown_ViewBinding(final ActActivityDown target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBabyName = Utils.findRequiredViewAsType(source, R.id.et_baby_name, "field 'etBabyName'", EditText.class);
    target.etBabyAge = Utils.findRequiredViewAsType(source, R.id.et_baby_age, "field 'etBabyAge'", EditText.class);
    target.tvBabySex = Utils.findRequiredViewAsType(source, R.id.tv_baby_sex, "field 'tvBabySex'", TextView.class);
    // The view is found once as a plain View and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", RadiusTextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so back-to-back taps before then reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linRoot gets no listener; it is bound only for the status-bar margin set in initView.
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_sex, "field 'rlSelectSex' and method 'onViewClicked'");
    target.rlSelectSex = Utils.castView(view, R.id.rl_select_sex, "field 'rlSelectSex'", RelativeLayout.class);
    rlSelectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActActivityDown target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etBabyName = null;
    target.etBabyAge = null;
    target.tvBabySex = null;
    target.tvConfirm = null;
    target.back = null;
    target.linRoot = null;
    target.rlSelectSex = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlSelectSexView.setOnClickListener(null);
    rlSelectSexView = null;
  }
}
