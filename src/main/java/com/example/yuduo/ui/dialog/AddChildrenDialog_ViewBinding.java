/*
 * Connects an AddChildrenDialog to its inflated layout. The constructor finds the close, continue
 * and save views by id and gives each a debouncing click listener that forwards the clicked view
 * to target.onViewClicked. It keeps the views so that unbind can detach those listeners later;
 * unbind may run once, and a second call throws.
 */
package com.example.yuduo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class AddChildrenDialog_ViewBinding implements Unbinder {
  private AddChildrenDialog target;

  private View imgClose;

  private View tvContinueAdd;

  private View tvSave;

  public AddChildrenDialog_ViewBinding(AddChildrenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the bound method in the message.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_add, "method 'onViewClicked'");
    tvContinueAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgClose.setOnClickListener(null);
    imgClose = null;
    tvContinueAdd.setOnClickListener(null);
    tvContinueAdd = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
