/*
 * Connects ColumnDetailAct's annotated view fields to its layout and sends clicks from six views
 * to the single onViewClicked method. Views used only for display are looked up and cast to their
 * field types. Views that are clickable get a debouncing listener, and that view is also kept in a
 * field of this class. unbind clears every target field, then uses the kept views to remove their
 * listeners, and can run only once.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ColumnDetailAct_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a second unbind call checks for that null and
   * throws.
   */
  private ColumnDetailAct target;

  /**
   * These hold the clickable views so unbind can remove their listeners; tvSendView is the only
   * one with no matching target field.
   */
  private View imgShareView;
  private View imgCollectView;
  private View tvHuiyuanView;
  private View tvBuyFriendView;
  private View tvBuyView;
  private View tvSendView;

  @UiThread
  public ColumnDetailAct_ViewBinding(ColumnDetailAct target) {
    // Resolves every id against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnDetailAct_ViewBinding(final ColumnDetailAct target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails when the id is absent or the view has a different
    // type, and the message names the field involved.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The clickable views are found once, cast for the field and saved here, so a single lookup
    // serves the field, the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // All six listeners call the same onViewClicked, which must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // lineTop and viewLine are plain View fields, so no cast is needed and findRequiredView is
    // enough.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.edtEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_evaluate, "field 'edtEvaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_huiyuan, "field 'tvHuiyuan' and method 'onViewClicked'");
    target.tvHuiyuan = Utils.castView(view, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    tvHuiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_buy_friend, "field 'tvBuyFriend' and method 'onViewClicked'");
    // The purchase button is bound as a RadiusTextView, so the layout must use that widget type
    // for this id or the cast fails.
    target.tvBuyFriend = Utils.castView(view, R.id.tv_buy_friend, "field 'tvBuyFriend'", RadiusTextView.class);
    tvBuyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tvVipFree = Utils.findRequiredViewAsType(source, R.id.tv_vip_free, "field 'tvVipFree'", RadiusTextView.class);
    // tv_send is wired only for clicks: no target field receives it, and the view is saved just so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields on a local copy of target after nulling the member, so the bound activity no
   * longer holds the views once this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColumnDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgShare = null;
    target.imgCollect = null;
    target.toolbar = null;
    target.imgCover = null;
    target.tvCourseTitle = null;
    target.tvLook = null;
    target.tvDes = null;
    target.flowLayout = null;
    target.tvPrice = null;
    target.tvBottomPrice = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.lineTop = null;
    target.rlBuy = null;
    target.rlComment = null;
    target.edtEvaluate = null;
    target.tvHuiyuan = null;
    target.viewLine = null;
    target.tvBuyFriend = null;
    target.tvBuy = null;
    target.ll = null;
    target.tvVipFree = null;

    // Removing each listener stops further clicks from reaching onViewClicked on an activity whose
    // view fields are now null.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    tvHuiyuanView.setOnClickListener(null);
    tvHuiyuanView = null;
    tvBuyFriendView.setOnClickListener(null);
    tvBuyFriendView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
