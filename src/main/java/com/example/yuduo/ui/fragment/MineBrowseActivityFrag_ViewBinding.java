/*
 * Connects MineBrowseActivityFrag to its layout by storing the RecyclerView found under
 * R.id.recyclerView in rvMineLiuLanActivity. unbind clears that field and the stored fragment, and
 * a second call throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineBrowseActivityFrag_ViewBinding implements Unbinder {
  private MineBrowseActivityFrag target;

  public MineBrowseActivityFrag_ViewBinding(MineBrowseActivityFrag target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.recyclerView or that view is not a RecyclerView.
    target.rvMineLiuLanActivity = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineLiuLanActivity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineBrowseActivityFrag target = this.target;
    // target is nulled after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineLiuLanActivity = null;
  }
}
