/*
 * Connects MineBrowseColumnFrag to its layout by storing the RecyclerView found under
 * R.id.recyclerView in rvMineLiuLanZhuanLan. unbind clears that field and the stored fragment, and
 * a second call throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MineBrowseColumnFrag_ViewBinding implements Unbinder {
  private MineBrowseColumnFrag target;

  public MineBrowseColumnFrag_ViewBinding(MineBrowseColumnFrag target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is absent or is not a RecyclerView, naming the field in the
    // error.
    target.rvMineLiuLanZhuanLan = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineLiuLanZhuanLan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineBrowseColumnFrag target = this.target;
    // Since target is nulled right after this check, only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineLiuLanZhuanLan = null;
  }
}
