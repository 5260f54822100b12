/*
 * Wires MineDownLoadEditAct to its layout. It assigns the list, the edit label and the delete bar
 * fields, and it routes clicks on the edit label and the back icon to onViewClicked. The two
 * clickable views are kept in fields, so that unbind() can detach their listeners as well as null
 * the activity's fields. A second unbind() throws.
 */
package com.example.yuduo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineDownLoadEditAct_ViewBinding implements Unbinder {
  private MineDownLoadEditAct target;

  private View tvDownLoadEditView;

  private View ivBackView;

  public MineDownLoadEditAct_ViewBinding(MineDownLoadEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineDownLoadEditAct_ViewBinding(final MineDownLoadEditAct target, View source) {
    this.target = target;

    target.rvDownLoadEdit = Utils.findRequiredViewAsType(source, R.id.rv_downLoad_edit, "field 'rvDownLoadEdit'", RecyclerView.class);
    View view;
    // Fetched first as a plain View so that one instance can be both cast into the field and given
    // the listener; the description string names both uses so the exception thrown on a missing id
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_downLoad_edit, "field 'tvDownLoadEdit' and method 'onViewClicked'");
    target.tvDownLoadEdit = Utils.castView(view, R.id.tv_downLoad_edit, "field 'tvDownLoadEdit'", TextView.class);
    tvDownLoadEditView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in quick succession, so
    // one double tap cannot flip the edit label twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relDeleteEdit = Utils.findRequiredViewAsType(source, R.id.rel_delete_edit, "field 'relDeleteEdit'", RelativeLayout.class);
    // The back icon only gets a listener and no activity field, so the view is held solely in
    // ivBackView for later detaching.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineDownLoadEditAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownLoadEdit = null;
    target.tvDownLoadEdit = null;
    target.relDeleteEdit = null;

    // The listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that point back to the activity.
    tvDownLoadEditView.setOnClickListener(null);
    tvDownLoadEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
