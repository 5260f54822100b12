/*
 * Connects MainMineFrag to its layout. The constructor looks up each required view in source,
 * stores nine of them in the fragment's fields and gives fifteen views a debouncing click listener
 * that forwards to target.onViewClicked. Each clickable view is also kept in a field of this class
 * so unbind can detach its listener. unbind nulls the fragment fields and those references, and it
 * may be called only once.
 */
package com.example.yuduo.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.gcssloop.widget.RCImageView;

public class MainMineFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private MainMineFrag target;

  /**
   * Each view field like this one holds one clickable view so unbind can remove its listener; only
   * the constructor sets them.
   */
  private View view2131296978;

  private View view2131296502;

  private View view2131296334;

  private View view2131296506;

  private View view2131296877;

  private View view2131297019;

  private View view2131296887;

  private View view2131296886;

  private View view2131296914;

  private View view2131296951;

  private View view2131296893;

  private View view2131296894;

  private View view2131297087;

  private View view2131296916;

  private View view2131296931;

  /**
   * findRequiredView and findRequiredViewAsType throw an exception naming the field or method in
   * the description string when the id is missing from source, and castView throws if the view is
   * not of the given class. Lookup order does not matter, since each step writes its own field.
   */
  public MainMineFrag_ViewBinding(final MainMineFrag target, View source) {
    this.target = target;

    View view;
    target.relMine = Utils.findRequiredViewAsType(source, R.id.rel_mine, "field 'relMine'", RelativeLayout.class);
    // The shared local view carries each clickable view from lookup through castView to its stored
    // field and listener, then is reused for the next one.
    view = Utils.findRequiredView(source, R.id.tv_mine_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_mine_login_register, "field 'tvLoginRegister'", TextView.class);
    view2131296978 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // first one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relQuitLogin = Utils.findRequiredViewAsType(source, R.id.rel_quit_login, "field 'relQuitLogin'", RelativeLayout.class);
    target.relLogin = Utils.findRequiredViewAsType(source, R.id.rel_login, "field 'relLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_login_portrait, "field 'ivLoginPortrait' and method 'onViewClicked'");
    target.ivLoginPortrait = Utils.castView(view, R.id.iv_mine_login_portrait, "field 'ivLoginPortrait'", RCImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.ivMineOrVip = Utils.findRequiredViewAsType(source, R.id.iv_mine_or_vip, "field 'ivMineOrVip'", ImageView.class);
    target.tvMineVipTime = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_time, "field 'tvMineVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mine_open_vip, "field 'btnMineOpenVip' and method 'onViewClicked'");
    target.btnMineOpenVip = Utils.castView(view, R.id.btn_mine_open_vip, "field 'btnMineOpenVip'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_mine_set and the views after it only receive a listener; the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_mine_set, "method 'onViewClicked'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "method 'onViewClicked'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browse, "method 'onViewClicked'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zi_xun, "method 'onViewClicked'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dui_huan, "method 'onViewClicked'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if already unbound; target is cleared first so a repeated call hits that check.
    MainMineFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relMine = null;
    target.tvLoginRegister = null;
    target.relQuitLogin = null;
    target.relLogin = null;
    target.ivLoginPortrait = null;
    target.tvMineName = null;
    target.ivMineOrVip = null;
    target.tvMineVipTime = null;
    target.btnMineOpenVip = null;

    // Each listener is removed so the view no longer holds the fragment through
    // target.onViewClicked, and then the reference is dropped.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
