/*
 * Gives ColumnContentFrag its recyclerView, found in source by id; the lookup throws when the id
 * is missing or holds another view class.
 */
package com.example.yuduo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ColumnContentFrag_ViewBinding implements Unbinder {
  private ColumnContentFrag target;

  public ColumnContentFrag_ViewBinding(ColumnContentFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColumnContentFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind hits the exception above.
    this.target = null;

    target.recyclerView = null;
  }
}
