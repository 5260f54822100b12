/*
 * Binds SearchAct's view fields by id from a root view and routes clicks on tv_search and
 * tv_delall_sourch to SearchAct.onViewClicked. unbind undoes both bindings, and it can run only
 * once.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchAct_ViewBinding implements Unbinder {
  private SearchAct target;

  /**
   * Kept so unbind can remove the tv_search click listener; the next field does the same for
   * tv_delall_sourch.
   */
  private View view2131297043;

  private View view2131296908;

  @UiThread
  public SearchAct_ViewBinding(SearchAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAct_ViewBinding(final SearchAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tfl_hot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tfl_hot'", TagFlowLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvHistory'", RecyclerView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297043 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delall_sourch, "method 'onViewClicked'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAct target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and removing the listeners drops the references from the views back to
    // the activity.
    target.etSearch = null;
    target.tfl_hot = null;
    target.rvHistory = null;
    target.linRoot = null;
    target.nsl = null;
    target.linContent = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
  }
}
