/*
 * Connects the views of a MineToZiXunAct screen to its fields, routes clicks on three views to its
 * onViewClicked method, and undoes all of it on unbind. The constructor looks up each view in the
 * given root and assigns it to the activity. It also keeps the three clickable views in its own
 * fields so that unbind can detach their listeners. unbind runs only once: it clears the target
 * first, so a second call throws.
 */
package com.example.yuduo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.example.yuduo.R;

public class MineToZiXunAct_ViewBinding implements Unbinder {
  private MineToZiXunAct target;

  private View view7f090331;

  private View view7f0902f4;

  private View view7f090310;

  public MineToZiXunAct_ViewBinding(MineToZiXunAct target) {
    // Uses the window's decor view as the search root, so each looked-up id may sit anywhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MineToZiXunAct_ViewBinding(final MineToZiXunAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvVipConsultNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_consult_num, "field 'tvVipConsultNum'", TextView.class);
    // tv_vip_consult is both a field and a click source, so it is found once, cast for the field,
    // and kept in view7f090331 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_vip_consult, "field 'tvVipConsult' and method 'onViewClicked'");
    target.tvVipConsult = Utils.castView(view, R.id.tv_vip_consult, "field 'tvVipConsult'", RadiusTextView.class);
    view7f090331 = view;
    // The debounced listener suppresses rapid repeated clicks before forwarding the tapped view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // tv_normal_consult and tv_right are bound only for clicks; no activity field keeps them, so
    // only this class holds them.
    view = Utils.findRequiredView(source, R.id.tv_normal_consult, "method 'onViewClicked'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineToZiXunAct target = this.target;
    // target is null only after an earlier unbind, which makes unbinding a one-time action.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtContent = null;
    target.rvImg = null;
    target.tvVipConsultNum = null;
    target.tvVipConsult = null;
    target.ll = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it.
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
