/*
 * Binds UserInfoAct to its layout. It finds each required view by id, writes the avatar image and
 * six text views into the activity's fields, and gives seven views a debounced click listener that
 * forwards to onViewClicked. The clickable views are also kept here, so that unbind can clear the
 * activity's fields, detach every listener and drop the target.
 */
package com.example.yuduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.gcssloop.widget.RCImageView;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  private View imgAvatarView;
  private View rlNickView;
  private View rlAgeView;
  private View rlGenderView;
  private View rlAddressView;
  private View rlMyBabyView;
  private View tvSaveView;

  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Binds against the window's decor view, so the activity's content has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when an id is missing from the layout, so
    // binding stops at the first absent view instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", RCImageView.class);
    imgAvatarView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap opens only one dialog or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyNick = Utils.findRequiredViewAsType(source, R.id.tv_my_nick, "field 'tvMyNick'", TextView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // These views only forward clicks and set no field on the activity; they are kept here only so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_baby, "method 'onViewClicked'");
    rlMyBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoAct target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvMyNick = null;
    target.tvVipDate = null;
    target.tvNick = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvAddress = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // listeners that capture target.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlMyBabyView.setOnClickListener(null);
    rlMyBabyView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
