/*
 * Binds the back icon, the top-up row, the balance text and the records RecyclerView into
 * MineBalanceAct, and routes back-icon clicks to onViewClicked through a debounced listener.
 * Without an explicit root, the window's decor view is searched. A missing id or a wrong view type
 * throws IllegalStateException. unbind clears the four fields first and then the listener.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineBalanceAct_ViewBinding implements Unbinder {
  private MineBalanceAct target;

  /**
   * Kept so that unbind can remove the click listener after the activity's fields are cleared.
   */
  private View ivBackView;

  @UiThread
  public MineBalanceAct_ViewBinding(MineBalanceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBalanceAct_ViewBinding(final MineBalanceAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Extra clicks are dropped until a posted reset runs, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relChongZhi = Utils.findRequiredViewAsType(source, R.id.rel_chong_zhi, "field 'relChongZhi'", RelativeLayout.class);
    target.tvShowMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_money, "field 'tvShowMoney'", TextView.class);
    target.rv_mine_balance = Utils.findRequiredViewAsType(source, R.id.rv_mine_balance, "field 'rv_mine_balance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBalanceAct target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relChongZhi = null;
    target.tvShowMoney = null;
    target.rv_mine_balance = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
