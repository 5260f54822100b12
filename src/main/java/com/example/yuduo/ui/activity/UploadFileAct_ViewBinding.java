/*
 * Finds UploadFileAct's name field and file grid in a view tree and forwards clicks on the confirm
 * button to onViewClicked through a debouncing listener. The confirm view is kept here only so
 * unbind can detach that listener. unbind nulls the activity's fields and throws if called twice.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class UploadFileAct_ViewBinding implements Unbinder {
  private UploadFileAct target;

  private View confirmView;

  @UiThread
  public UploadFileAct_ViewBinding(UploadFileAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFileAct_ViewBinding(final UploadFileAct target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // The confirm button has no field in the activity, so this binding keeps the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    UploadFileAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.rvImg = null;

    // Removing the listener drops its captured reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
