/*
 * Assigns AboutUsAct's view fields from layout ids and clears them again on unbind.
 */
package com.example.yuduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.MyWebView;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  public AboutUsAct_ViewBinding(AboutUsAct target) {
    // With no source given, views are looked up from the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsAct_ViewBinding(AboutUsAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // shows up at bind time.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.wb_about_company_introduce = Utils.findRequiredViewAsType(source, R.id.wb_about_company_introduce, "field 'wb_about_company_introduce'", MyWebView.class);
  }

  @Override
  public void unbind() {
    AboutUsAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppVersion = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.wb_about_company_introduce = null;
  }
}
