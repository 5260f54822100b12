/*
 * Binds an InputNickDialog to its layout: it assigns the edit text to edtNick and attaches a
 * debouncing click listener on the confirm view that calls onViewClicked. unbind reverses both
 * steps and refuses a second call.
 */
package com.example.yuduo.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class InputNickDialog_ViewBinding implements Unbinder {
  private InputNickDialog target;

  private View tvConfirm;

  public InputNickDialog_ViewBinding(InputNickDialog target, View source) {
    this.target = target;

    View view;
    target.edtNick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edtNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first because the field is cleared before edtNick is reset
    // through it.
    InputNickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNick = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
