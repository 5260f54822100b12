/*
 * Connects ForgetPwdAct to its layout. The constructor finds each required view by id, casts it,
 * and stores it in the activity's fields. It then attaches debounced click listeners to the timer
 * button and the confirm view, and both listeners forward to onViewClicked. unbind undoes this by
 * clearing the fields and removing both listeners.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.TimeButton;

public class ForgetPwdAct_ViewBinding implements Unbinder {
  private ForgetPwdAct target;

  /**
   * Keeps the two clickable views so unbind can detach their listeners; the confirm view has no
   * field in the activity, so this is its only reference.
   */
  private View view2131296824;
  private View view2131296897;

  @UiThread
  public ForgetPwdAct_ViewBinding(ForgetPwdAct target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdAct_ViewBinding(final ForgetPwdAct target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edtYzm'", EditText.class);
    // Looked up once as a plain View, then used both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.timeBtn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.timeBtn, "field 'timeBtn'", TimeButton.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131296897 = view;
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
    ForgetPwdAct target = this.target;
    // A second unbind throws instead of failing silently, since the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtYzm = null;
    target.timeBtn = null;
    target.edtNewPwd = null;

    // Listeners are removed so the views stop holding references back to the activity.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
