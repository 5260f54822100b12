/*
 * Wires a MainFindFrag instance to the views of an already inflated layout. The constructor looks
 * up fifteen views by resource id and stores each in a field of the fragment. It also routes
 * clicks on the img_top view to the fragment's onViewClicked. unbind reverses this once: it nulls
 * those fields and removes the click listener.
 */
package com.example.yuduo.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.example.yuduo.R;
import com.example.yuduo.views.mzbanner.MZBannerLiveView;
import com.example.yuduo.views.mzbanner.MZBannerView;
import com.liaoinstan.springview.widget.SpringView;

public class MainFindFrag_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is set to null by unbind, and that null marks the
     * binding as cleared.
     */
    private MainFindFrag target;

    /**
     * The img_top view is kept here so unbind can detach its listener after the fragment's imgTop
     * field has been nulled.
     */
    private View viewImgTop;

    /**
     * source must be the root of a view hierarchy that contains every id used below; a missing id
     * ends construction with an exception naming the field from the message string.
     */
    public MainFindFrag_ViewBinding(final MainFindFrag target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id and casts the view to the given class, so a
        // missing view or a wrong type fails here rather than later as a null or cast error.
        target.iv_find_search = Utils.findRequiredViewAsType(source, R.id.iv_find_search, "field 'iv_find_search'", ImageView.class);
        target.banFind = Utils.findRequiredViewAsType(source, R.id.ban_find, "field 'banFind'", MZBannerView.class);
        target.rtvBannerNum = Utils.findRequiredViewAsType(source, R.id.rtv_banner_num, "field 'rtvBannerNum'", RadiusTextView.class);
        target.tvFindActMore = Utils.findRequiredViewAsType(source, R.id.tv_find_act_more, "field 'tvFindActMore'", TextView.class);
        target.rv_activity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rv_activity'", RecyclerView.class);
        target.tvFindLiveMore = Utils.findRequiredViewAsType(source, R.id.tv_find_live_more, "field 'tvFindLiveMore'", TextView.class);
        target.banFindLive = Utils.findRequiredViewAsType(source, R.id.ban_find_live, "field 'banFindLive'", MZBannerLiveView.class);
        target.tvFindConsultMore = Utils.findRequiredViewAsType(source, R.id.tv_find_consult_more, "field 'tvFindConsultMore'", TextView.class);
        target.rvFindConsult = Utils.findRequiredViewAsType(source, R.id.rv_find_consult, "field 'rvFindConsult'", RecyclerView.class);
        target.nsvFind = Utils.findRequiredViewAsType(source, R.id.nsv_find, "field 'nsvFind'", NestedScrollView.class);
        // A single lookup serves both the imgTop field and the click listener; the string names
        // both so an error message points at either use.
        view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
        target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
        viewImgTop = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released, so fast repeated taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final target, so the view holds a reference to the
                // fragment until unbind clears the listener.
                target.onViewClicked(v);
            }
        });
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);

        target.ll_rv_activity = Utils.findRequiredViewAsType( source , R.id.ll_rv_activity , "field 'll_rv_activity'" , LinearLayout.class );
        target.ll_ban_find_live = Utils.findRequiredViewAsType( source , R.id.ll_ban_find_live , "field 'll_ban_find_live'" , LinearLayout.class );
        target.ll_rv_find_consult = Utils.findRequiredViewAsType( source , R.id.ll_rv_find_consult , "field 'll_rv_find_consult'" , LinearLayout.class );
    }

    @Override
    public void unbind() {
        MainFindFrag target = this.target;
        // A second call fails here, before any field access, so it never reaches viewImgTop after
        // that field was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_find_search = null;
        target.banFind = null;
        target.rtvBannerNum = null;
        target.tvFindActMore = null;
        target.rv_activity = null;
        target.tvFindLiveMore = null;
        target.banFindLive = null;
        target.tvFindConsultMore = null;
        target.rvFindConsult = null;
        target.nsvFind = null;
        target.imgTop = null;
        target.springView = null;
        target.ll_rv_activity = null;
        target.ll_ban_find_live = null;
        target.ll_rv_find_consult = null;

        // Removing the listener drops the view's hold on the fragment that the anonymous listener
        // captured.
        viewImgTop.setOnClickListener(null);
        viewImgTop = null;
    }
}
