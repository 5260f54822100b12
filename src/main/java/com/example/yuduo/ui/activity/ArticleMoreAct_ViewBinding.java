/*
 * Connects ArticleMoreAct's recyclerView field to the view with id recyclerView under the given
 * root, which is the window's decor view when only the activity is passed. unbind clears the field
 * again.
 */
package com.example.yuduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class ArticleMoreAct_ViewBinding implements Unbinder {
  private ArticleMoreAct target;

  @UiThread
  public ArticleMoreAct_ViewBinding(ArticleMoreAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleMoreAct_ViewBinding(ArticleMoreAct target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleMoreAct target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
