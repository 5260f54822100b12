/*
 * Connects MineCollectArticleFrag's RecyclerView field to its view through ButterKnife and
 * releases it again on unbind.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineCollectArticleFrag_ViewBinding implements Unbinder {
  private MineCollectArticleFrag target;

  @UiThread
  public MineCollectArticleFrag_ViewBinding(MineCollectArticleFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming this field when source has no recyclerView
    // view of that type.
    target.rvMineCollectArticle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineCollectArticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectArticleFrag target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCollectArticle = null;
  }
}
