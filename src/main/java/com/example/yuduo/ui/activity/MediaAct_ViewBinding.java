/*
 * Connects MediaAct's annotated fields to views found by id, from the window's decor view or a
 * given root. It also routes clicks on the share, collect, buy-for-friend and buy views to
 * MediaAct.onViewClicked. unbind reverses this by nulling the fields and removing the listeners.
 * After that the binding is spent, and a second unbind throws.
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
import com.flyco.tablayout.CommonTabLayout;

public class MediaAct_ViewBinding implements Unbinder {
  private MediaAct target;

  /**
   * Own references to the four clickable views, kept so unbind can detach their listeners after
   * the target's fields are nulled.
   */
  private View imgShareView;
  private View imgCollectView;
  private View tvBuyFriendView;
  private View tvBuyView;

  @UiThread
  public MediaAct_ViewBinding(MediaAct target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaAct_ViewBinding(final MediaAct target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has the wrong type, the library throws
    // and the description string names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not, for example, open
    // the pay dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.rlDescBootm = Utils.findRequiredViewAsType(source, R.id.rl_desc_bootm, "field 'rlDescBootm'", RelativeLayout.class);
    target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_friend, "field 'tvBuyFriend' and method 'onViewClicked'");
    target.tvBuyFriend = Utils.castView(view, R.id.tv_buy_friend, "field 'tvBuyFriend'", RadiusTextView.class);
    tvBuyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAct target = this.target;
    // target doubles as the bound flag. A null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.linRoot = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.imgCollect = null;
    target.tvBottomPrice = null;
    target.rlDescBootm = null;
    target.tvHuiyuan = null;
    target.tvBuyFriend = null;
    target.tvBuy = null;

    // Listeners are removed so the views no longer hold callbacks into the page after unbinding.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    tvBuyFriendView.setOnClickListener(null);
    tvBuyFriendView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
