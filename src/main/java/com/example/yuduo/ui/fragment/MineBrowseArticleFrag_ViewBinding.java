/*
 * Connects MineBrowseArticleFrag to its layout by storing the RecyclerView found under
 * R.id.recyclerView in rvMineLiuLanArticle. unbind clears that field and the stored fragment, and
 * a second call throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineBrowseArticleFrag_ViewBinding implements Unbinder {
  private MineBrowseArticleFrag target;

  public MineBrowseArticleFrag_ViewBinding(MineBrowseArticleFrag target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is missing or is not a RecyclerView, naming the field in the
    // message.
    target.rvMineLiuLanArticle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineLiuLanArticle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineBrowseArticleFrag target = this.target;
    // Because target is cleared right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineLiuLanArticle = null;
  }
}
