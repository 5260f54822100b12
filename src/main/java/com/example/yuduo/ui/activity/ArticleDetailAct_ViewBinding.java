/*
 * Binds ArticleDetailAct's layout views to 16 of its fields, and routes clicks on seven views to
 * its one onViewClicked method. The constructor finds each view by id and fails at once if an id
 * is missing or has the wrong type. Share and send are bound only for clicks and have no field in
 * the activity. unbind must run once. It nulls the fields and detaches all seven listeners, and a
 * second call throws.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class ArticleDetailAct_ViewBinding implements Unbinder {
  private ArticleDetailAct target;

  /**
   * One saved view per click-bound id, kept only so unbind can remove its listener.
   */
  private View imgCollectView;

  private View tvBuyFriendView;

  private View tvBuyView;

  private View tvZanCountView;

  private View tvHuiyuanView;

  private View imgShareView;

  private View tvSendView;

  @UiThread
  public ArticleDetailAct_ViewBinding(ArticleDetailAct target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailAct_ViewBinding(final ArticleDetailAct target, View source) {
    this.target = target;

    View view;
    // The first seven views have no click handler. Each is found and type-checked in one call.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_evaluate, "field 'edtEvaluate'", EditText.class);
    // The collect image is both a field and a click source. castView checks that it is an
    // ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBuyFriend expects a RadiusTextView, unlike tvBuy below, which is a plain TextView.
    view = Utils.findRequiredView(source, R.id.tv_buy_friend, "field 'tvBuyFriend' and method 'onViewClicked'");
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
    // tv_zan_count and tv_huiyuan are clickable text views. All clicks reach the same
    // onViewClicked, which must switch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_zan_count, "field 'tv_zan_count' and method 'onViewClicked'");
    target.tv_zan_count = Utils.castView(view, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    tvZanCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huiyuan, "field 'tv_huiyuan' and method 'onViewClicked'");
    target.tv_huiyuan = Utils.castView(view, R.id.tv_huiyuan, "field 'tv_huiyuan'", TextView.class);
    tvHuiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views, including iv_look_, are display-only fields without listeners.
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvVipFree = Utils.findRequiredViewAsType(source, R.id.tv_vip_free, "field 'tvVipFree'", RadiusTextView.class);
    target.iv_look_ = Utils.findRequiredViewAsType(source, R.id.iv_look_, "field 'iv_look_'", ImageView.class);
    // img_share and tv_send exist only as click sources. Any code that needs them as views must
    // find them separately.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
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
    ArticleDetailAct target = this.target;
    // Throws on a repeat unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 16 fields. img_share and tv_send were never stored on the activity, so they are
    // not cleared here.
    target.ll = null;
    target.tvTitle = null;
    target.tvArticleTitle = null;
    target.webView = null;
    target.tvEvaluateNum = null;
    target.recyclerView = null;
    target.edtEvaluate = null;
    target.imgCollect = null;
    target.tvBuyFriend = null;
    target.tvBuy = null;
    target.tv_zan_count = null;
    target.tv_huiyuan = null;
    target.rlBuy = null;
    target.tvBottomPrice = null;
    target.tvVipFree = null;
    target.iv_look_ = null;

    // Each listener captures target. Removing all seven stops a view from calling onViewClicked on
    // an unbound activity.
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    tvBuyFriendView.setOnClickListener(null);
    tvBuyFriendView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvZanCountView.setOnClickListener(null);
    tvZanCountView = null;
    tvHuiyuanView.setOnClickListener(null);
    tvHuiyuanView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
