/*
 * Connects the message screen's list, back button, title and bar layout to MyMessageAct's fields.
 * It registers debounced click listeners on back and rl_zixun, and both listeners call
 * onViewClicked. Those two views are kept in private fields so unbind can detach their listeners
 * after clearing the four activity fields. A second unbind throws.
 */
package com.example.yuduo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;

public class MyMessageAct_ViewBinding implements Unbinder
{
    private MyMessageAct target;

    private View view7f08004b;

    private View view7f0800b7;

    public MyMessageAct_ViewBinding(MyMessageAct target)
    {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listeners capture it.
     */
    public MyMessageAct_ViewBinding(final MyMessageAct target, View source)
    {
        this.target = target;

        View view;
        target.rvMineZiXun = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMineZiXun'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08004b = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RelativeLayout.class);
        // rl_zixun is looked up only to attach its click and is not stored on the activity, so
        // unbind has only its listener to remove.
        view = Utils.findRequiredView(source, R.id.rl_zixun, "method 'onViewClicked'");
        view7f0800b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        MyMessageAct target = this.target;
        // A repeated unbind throws, because target was set to null by the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMineZiXun = null;
        target.back = null;
        target.tvTitle = null;
        target.rv = null;

        // Removing the listeners stops them from keeping the activity reachable through views that
        // outlive the binding.
        view7f08004b.setOnClickListener(null);
        view7f08004b = null;
        view7f0800b7.setOnClickListener(null);
        view7f0800b7 = null;
    }
}
