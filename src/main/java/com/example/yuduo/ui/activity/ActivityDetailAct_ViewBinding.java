/*
 * Connects an ActivityDetailAct screen to the views in its layout, using ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id, stores it in a field of the
 * activity, and sends clicks on the share, collect, buy and buy-for-friend views to the activity's
 * single onViewClicked handler. unbind reverses this: it clears the activity's fields and detaches
 * the four listeners. It may run only once after construction. A second call throws.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.example.yuduo.R;
import com.example.yuduo.views.MyWebView;
import com.gcssloop.widget.RCImageView;

/**
 * Holds the activity being bound and the four views that carry click listeners, so that unbind can
 * reach them later.
 */
public class ActivityDetailAct_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A null here marks the bindings as already cleared.
   */
  private ActivityDetailAct target;

  /**
   * Kept only so unbind can remove the listener. The activity's imgShare field holds the same
   * object.
   */
  private View imgShareView;

  private View imgCollectView;

  private View tvBuyView;

  private View tvBuyFriendView;

  @UiThread
  public ActivityDetailAct_ViewBinding(ActivityDetailAct target) {
    // With only an activity given, the window's decor view is the root searched for every id, so
    // the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailAct_ViewBinding(final ActivityDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, and fails with the
    // same field name if it is not.
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // Every clickable view gets its own debouncing listener, which drops clicks that repeat too
    // quickly. All four forward the clicked view to onViewClicked, so that method must tell the
    // views apart by id.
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
    // Views with no click handler are found and type-checked in one call. They get no listener and
    // need no saved reference here.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RCImageView.class);
    target.imgApplyState = Utils.findRequiredViewAsType(source, R.id.img_apply_state, "field 'imgApplyState'", ImageView.class);
    target.tvVipFree = Utils.findRequiredViewAsType(source, R.id.tv_vip_free, "field 'tvVipFree'", RadiusTextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityDes = Utils.findRequiredViewAsType(source, R.id.tv_activity_des, "field 'tvActivityDes'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.tvActivityCategory = Utils.findRequiredViewAsType(source, R.id.tv_activity_category, "field 'tvActivityCategory'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    // viewAddress is bound as a plain View, so no type check applies to it.
    target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    // tv_buy and tv_buy_friend follow the same lookup, cast, save and listener steps as the two
    // images above.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_ = Utils.findRequiredViewAsType(source, R.id.rl_, "field 'rl_'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_friend, "field 'tv_buy_friend' and method 'onViewClicked'");
    target.tv_buy_friend = Utils.castView(view, R.id.tv_buy_friend, "field 'tv_buy_friend'", RadiusTextView.class);
    tvBuyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailAct target = this.target;
    // A second unbind, or unbind after a failed construction, lands here, because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any later unbind call fails fast instead of nulling fields
    // again.
    this.target = null;

    // Nulls all 21 bound fields so the activity no longer references its views once unbound.
    target.imgShare = null;
    target.imgCollect = null;
    target.imgCover = null;
    target.imgApplyState = null;
    target.tvVipFree = null;
    target.tvActivityTitle = null;
    target.tvActivityDes = null;
    target.tvActivityTime = null;
    target.tvApplyTime = null;
    target.tvActivityType = null;
    target.tvActivityCategory = null;
    target.tvActivityPrice = null;
    target.webView = null;
    target.linRoot = null;
    target.viewAddress = null;
    target.linAddress = null;
    target.tvActivityAddress = null;
    target.tvBottomPrice = null;
    target.tv_buy = null;
    target.rl_ = null;
    target.tv_buy_friend = null;

    // Each listener captures target. Removing it stops a view from calling onViewClicked on an
    // activity that is no longer bound.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvBuyFriendView.setOnClickListener(null);
    tvBuyFriendView = null;
  }
}
