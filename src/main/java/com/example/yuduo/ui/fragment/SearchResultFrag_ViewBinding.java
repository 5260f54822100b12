/*
 * Butterknife binding for SearchResultFrag. It looks up the recyclerView and the img_empty
 * ImageView in the inflated layout, and unbind nulls both.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class SearchResultFrag_ViewBinding implements Unbinder {
  private SearchResultFrag target;

  public SearchResultFrag_ViewBinding(SearchResultFrag target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its view is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.recyclerView = null;
    target.imgEmpty = null;
  }
}
