/*
 * Finds the explanation screen's web view by id under a root view and stores it in the activity's
 * mwv field, failing if the view is missing or is not a MyWebView. unbind clears that field and
 * throws on a repeated call.
 */
package com.example.yuduo.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.MyWebView;

public class MineZiXunExplainAct_ViewBinding implements Unbinder
{
    private MineZiXunExplainAct target;

    public MineZiXunExplainAct_ViewBinding(MineZiXunExplainAct target)
    {
        // Uses the window's decor view as the root, so the layout must be inflated before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineZiXunExplainAct_ViewBinding(MineZiXunExplainAct target,
                                           View source)
    {
        this.target = target;

        target.mwv = Utils.findRequiredViewAsType(source, R.id.mwv, "field 'mwv'", MyWebView.class);
    }

    @Override
    public void unbind()
    {
        MineZiXunExplainAct target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mwv = null;
    }
}
