/*
 * Binds the views of CourseDetailAct into its fields and sends clicks from six views to the
 * activity's single onViewClicked, which must tell them apart by view id. Every lookup is
 * required, so if the layout lacks one of these ids or holds a view of another type, the
 * constructor fails. unbind reverses the work: it nulls all 24 fields, detaches the six click
 * listeners and drops the held views, and it throws if run twice.
 */
package com.example.yuduo.ui.activity;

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

public class CourseDetailAct_ViewBinding implements Unbinder {
  private CourseDetailAct target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them after
   * the activity fields are nulled; tv_send is held only here.
   */
  private View view2131296470;

  private View view2131296463;

  private View view2131296942;

  private View view2131296888;

  private View view2131296887;

  private View view2131297044;

  public CourseDetailAct_ViewBinding(CourseDetailAct target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailAct_ViewBinding(final CourseDetailAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves two uses: the field, after castView checks that the view is an ImageView,
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131296470 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the click already taken.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound to fields only, with no click handler.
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
    // lineTop and viewLine are bound as plain View, so any view type with these ids is accepted.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.edtEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_evaluate, "field 'edtEvaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_huiyuan, "field 'tvHuiyuan' and method 'onViewClicked'");
    // tvHuiyuan is both a field and a click target, so it appears in both halves of unbind.
    target.tvHuiyuan = Utils.castView(view, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_buy_friend, "field 'tvBuyFriend' and method 'onViewClicked'");
    // The view with this id must be a RadiusTextView, or castView throws.
    target.tvBuyFriend = Utils.castView(view, R.id.tv_buy_friend, "field 'tvBuyFriend'", RadiusTextView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here ll must be a RelativeLayout, unlike the LinearLayout ll that CourseListAct expects.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tvVipFree = Utils.findRequiredViewAsType(source, R.id.tv_vip_free, "field 'tvVipFree'", RadiusTextView.class);
    // tv_send only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailAct target = this.target;
    // target is nulled before the fields, so a repeated call stops here instead of touching the
    // activity twice.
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

    // Listeners are removed through the views held in this class, because the matching activity
    // fields were already nulled above.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
  }
}
