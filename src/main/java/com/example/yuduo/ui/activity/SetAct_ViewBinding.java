/*
 * Finds SetAct's cache and version labels and its quit-login button in a view tree, stores them in
 * the activity's fields, and sends clicks on that button and on the clear-cache, about-us and
 * update-version rows to the activity's single onViewClicked. The four clickable views are kept
 * here so unbind can detach their listeners. unbind nulls the activity's fields and may run only
 * once.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class SetAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private SetAct target;

  private View btnQuitLoginView;
  private View relClearCacheView;
  private View relAboutUsView;
  private View rlUpdateVerView;

  @UiThread
  public SetAct_ViewBinding(SetAct target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAct_ViewBinding(final SetAct target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // One lookup feeds both the field and the click binding; the quoted description appears in the
    // exception if btn_quitLogin is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_quitLogin, "field 'btnQuitLogin' and method 'onViewClicked'");
    target.btnQuitLogin = Utils.castView(view, R.id.btn_quitLogin, "field 'btnQuitLogin'", Button.class);
    btnQuitLoginView = view;
    // Passes the clicked view on so onViewClicked can switch on its id; the debouncing base drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
    // These three rows get only a click binding and no activity field, so this binding holds the
    // only reference to each.
    view = Utils.findRequiredView(source, R.id.rel_clear_cache, "method 'onViewClicked'");
    relClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about_us, "method 'onViewClicked'");
    relAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_ver, "method 'onViewClicked'");
    rlUpdateVerView = view;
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
    SetAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.btnQuitLogin = null;
    target.tvVer = null;

    // The listeners capture the activity, so removing them cuts the views' path back to it.
    btnQuitLoginView.setOnClickListener(null);
    btnQuitLoginView = null;
    relClearCacheView.setOnClickListener(null);
    relClearCacheView = null;
    relAboutUsView.setOnClickListener(null);
    relAboutUsView = null;
    rlUpdateVerView.setOnClickListener(null);
    rlUpdateVerView = null;
  }
}
