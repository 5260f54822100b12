/*
 * Connects a course-screen fragment's fields to views in its layout root and sends clicks from six
 * views to the fragment's single onViewClicked(View) handler. The constructor does every lookup up
 * front, so a missing id or a wrong view type fails when binding happens rather than at first use.
 * The six click-source views are kept in fields only so that unbind() can detach their listeners.
 * unbind() may run once: it nulls target and every bound field, and a second call throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.example.yuduo.R;
import com.example.yuduo.views.mzbanner.MZBannerView;
import com.liaoinstan.springview.widget.SpringView;

public class MainCourseFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private MainCourseFrag target;

  /**
   * Click sources kept only so unbind() can remove their listeners; imgTopView is the same view
   * object that is assigned to target.imgTop.
   */
  private View imgTopView;
  private View imgSearchView;
  private View tvRecCourseMoreView;
  private View tvRecColumnMoreView;
  private View tvRecLiveMoreView;
  private View tvYuduoMoreView;

  public MainCourseFrag_ViewBinding(final MainCourseFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is of another type, so a layout change breaks binding at once.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", MZBannerView.class);
    target.tvTopBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_top_banner_num, "field 'tvTopBannerNum'", RadiusTextView.class);
    target.rvRecCourse = Utils.findRequiredViewAsType(source, R.id.rv_rec_course, "field 'rvRecCourse'", RecyclerView.class);
    target.rvRecColumn = Utils.findRequiredViewAsType(source, R.id.rv_rec_column, "field 'rvRecColumn'", RecyclerView.class);
    target.rvRecLive = Utils.findRequiredViewAsType(source, R.id.rv_rec_live, "field 'rvRecLive'", RecyclerView.class);
    target.rvYuduo = Utils.findRequiredViewAsType(source, R.id.rv_yuduo, "field 'rvYuduo'", RecyclerView.class);
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
    View view;
    // img_top is both a bound field and a click source, so it is found once untyped, cast for the
    // field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
    imgTopView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, then passes the
    // clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_rv_rec_course = Utils.findRequiredViewAsType(source, R.id.ll_rv_rec_course, "field 'll_rv_rec_course'", LinearLayout.class);
    target.ll_rv_rec_column = Utils.findRequiredViewAsType(source, R.id.ll_rv_rec_column, "field 'll_rv_rec_column'", LinearLayout.class);
    target.ll_rv_yuduo = Utils.findRequiredViewAsType(source, R.id.ll_rv_yuduo, "field 'll_rv_yuduo'", LinearLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // The remaining five views have no field on the fragment; the shared handler receives the view
    // and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_course_more, "method 'onViewClicked'");
    tvRecCourseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_column_more, "method 'onViewClicked'");
    tvRecColumnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_live_more, "method 'onViewClicked'");
    tvRecLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuduo_more, "method 'onViewClicked'");
    tvYuduoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the rest of the method can still
    // clear the fragment's views.
    MainCourseFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTop = null;
    target.tvTopBannerNum = null;
    target.rvRecCourse = null;
    target.rvRecColumn = null;
    target.rvRecLive = null;
    target.rvYuduo = null;
    target.nsl = null;
    target.imgTop = null;
    target.ll_rv_rec_course = null;
    target.ll_rv_rec_column = null;
    target.ll_rv_yuduo = null;
    target.springView = null;

    // Removing each listener drops the anonymous objects that reference target, so the views no
    // longer keep the fragment reachable.
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvRecCourseMoreView.setOnClickListener(null);
    tvRecCourseMoreView = null;
    tvRecColumnMoreView.setOnClickListener(null);
    tvRecColumnMoreView = null;
    tvRecLiveMoreView.setOnClickListener(null);
    tvRecLiveMoreView = null;
    tvYuduoMoreView.setOnClickListener(null);
    tvYuduoMoreView = null;
  }
}
