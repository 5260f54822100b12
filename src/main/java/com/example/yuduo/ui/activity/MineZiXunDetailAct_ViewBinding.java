/*
 * Connects the views of the consultation detail screen to the activity's fields and sends clicks
 * on five of them to the activity's onViewClicked. The two-argument constructor looks up each view
 * under a root view and checks its type. It keeps the five clickable views in private fields so
 * that unbind can later detach their listeners. unbind clears the activity's fields, removes the
 * listeners and throws if it is called a second time, so it must run exactly once after
 * construction.
 */
package com.example.yuduo.ui.activity;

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

import com.example.yuduo.R;
import com.gcssloop.widget.RCImageView;

public class MineZiXunDetailAct_ViewBinding implements Unbinder
{
    /**
     * The activity whose fields are filled in; unbind sets this to null to mark the binding as
     * cleared.
     */
    private MineZiXunDetailAct target;

    /**
     * Each private View field holds one of the clickable views, so unbind can remove its listener
     * without looking the view up again.
     */
    private View view7f0800d8;

    private View view7f08004d;

    private View view7f0800b7;

    private View view7f08004b;

    private View view7f080220;

    public MineZiXunDetailAct_ViewBinding(MineZiXunDetailAct target)
    {
        // Searches from the window's decor view, so every bound id must already be present in the
        // activity's inflated layout when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public MineZiXunDetailAct_ViewBinding(final MineZiXunDetailAct target,
                                          View source)
    {
        this.target = target;

        View view;
        target.ivZiXunDetail = Utils.findRequiredViewAsType(source, R.id.iv_ziXun_detail, "field 'ivZiXunDetail'", RCImageView.class);
        target.tvZiXunDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_ziXun_detail_title, "field 'tvZiXunDetailTitle'", TextView.class);
        target.tvZiXunDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_ziXun_detail_time, "field 'tvZiXunDetailTime'", TextView.class);
        target.rvZiXunDetail = Utils.findRequiredViewAsType(source, R.id.rv_ziXun_detail, "field 'rvZiXunDetail'", RecyclerView.class);
        target.rv_zixun_im = Utils.findRequiredViewAsType(source, R.id.rv_zixun_im, "field 'rv_zixun_im'", RecyclerView.class);
        target.etZiXunReply = Utils.findRequiredViewAsType(source, R.id.et_ziXun_reply, "field 'etZiXunReply'", EditText.class);
        // The description names both the field and the handler, so a failed lookup reports
        // everything that depends on this view.
        view = Utils.findRequiredView(source, R.id.tv_ziXun_reply, "field 'tvZiXunReply' and method 'onViewClicked'");
        target.tvZiXunReply = Utils.castView(view, R.id.tv_ziXun_reply, "field 'tvZiXunReply'", TextView.class);
        view7f0800d8 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // All five clickable views share one handler, so the activity has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hot_zan, "field 'ivHotZan' and method 'onViewClicked'");
        target.ivHotZan = Utils.castView(view, R.id.iv_hot_zan, "field 'ivHotZan'", ImageView.class);
        view7f08004d = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.ivHotContent = Utils.findRequiredViewAsType(source, R.id.iv_hot_content, "field 'ivHotContent'", ImageView.class);
        target.wvHotTitle = Utils.findRequiredViewAsType(source, R.id.wv_hot_title, "field 'wvHotTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_zixun, "field 'rlZixun' and method 'onViewClicked'");
        target.rlZixun = Utils.castView(view, R.id.rl_zixun, "field 'rlZixun'", RelativeLayout.class);
        view7f0800b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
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
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'onViewClicked'");
        target.ll_zan = Utils.castView(view, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
        view7f080220 = view;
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
        // Copies the field into a local, so the null check and the clearing work on the same
        // reference.
        MineZiXunDetailAct target = this.target;
        // A second unbind fails loudly instead of silently doing nothing, because target is
        // already null at that point.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer refers to the activity even though the field
        // clearing below still uses the local copy.
        this.target = null;

        // Drops the activity's references to its views; after this, any access to these fields
        // sees null.
        target.ivZiXunDetail = null;
        target.tvZiXunDetailTitle = null;
        target.tvZiXunDetailTime = null;
        target.rvZiXunDetail = null;
        target.rv_zixun_im = null;
        target.etZiXunReply = null;
        target.tvZiXunReply = null;
        target.ivHotZan = null;
        target.ivHotContent = null;
        target.wvHotTitle = null;
        target.rlZixun = null;
        target.rl = null;
        target.back = null;
        target.tvTitle = null;
        target.tv_count = null;
        target.ll_zan = null;

        // The listeners capture the activity, so removing them keeps a view that stays reachable
        // from holding the activity as well.
        view7f0800d8.setOnClickListener(null);
        view7f0800d8 = null;
        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
        view7f0800b7.setOnClickListener(null);
        view7f0800b7 = null;
        view7f08004b.setOnClickListener(null);
        view7f08004b = null;
        view7f080220.setOnClickListener(null);
        view7f080220 = null;
    }
}
