/*
 * Connects MainVipFrag to its layout. The constructor finds each needed view in source by id,
 * casts it to the field's type and stores it in the fragment. For the six clickable views it also
 * installs a listener that forwards to onViewClicked. It runs on the UI thread and fails when an
 * id is absent from the layout. unbind reverses all of this once, clearing every field and
 * detaching every listener, and a second call throws.
 */
package com.example.yuduo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.mzbanner.MZBannerLiveView;
import com.example.yuduo.views.mzbanner.MZBannerView;
import com.gcssloop.widget.RCImageView;
import com.liaoinstan.springview.widget.SpringView;

public class MainVipFrag_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings are already
     * gone.
     */
    private MainVipFrag target;

    /**
     * Each of these six fields holds one clickable view, so unbind can remove that view's
     * listener.
     */
    private View view2131296473;
    private View view2131296474;
    private View view2131296939;
    private View view2131296940;
    private View view2131296938;
    private View view2131297007;

    @UiThread
    public MainVipFrag_ViewBinding(final MainVipFrag target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent or the view has another type, and the quoted
        // text names the field in that error.
        target.bannerVipCourse = Utils.findRequiredViewAsType(source, R.id.banner_vip_course, "field 'bannerVipCourse'", MZBannerView.class);
        target.bannerVipLive = Utils.findRequiredViewAsType(source, R.id.banner_vip_live, "field 'bannerVipLive'", MZBannerLiveView.class);
        target.rvVipConsult = Utils.findRequiredViewAsType(source, R.id.rv_vip_consult, "field 'rvVipConsult'", RecyclerView.class);
        target.rvVipNewCourse = Utils.findRequiredViewAsType(source, R.id.rv_vip_new_course, "field 'rvVipNewCourse'", RecyclerView.class);
        target.rvVipChoiceness = Utils.findRequiredViewAsType(source, R.id.rv_vip_choiceness, "field 'rvVipChoiceness'", RecyclerView.class);
        target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
        // A view that is both a field and a click target is looked up once, cast into its field,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
        target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
        view2131296473 = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled on the main thread, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddVip = Utils.findRequiredViewAsType(source, R.id.tv_add_vip, "field 'tvAddVip'", TextView.class);
        target.tvAddVipName = Utils.findRequiredViewAsType(source, R.id.tv_add_vip_name, "field 'tvAddVipName'", TextView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        view = Utils.findRequiredView(source, R.id.img_vip_top, "field 'imgVipTop' and method 'onViewClicked'");
        target.imgVipTop = Utils.castView(view, R.id.img_vip_top, "field 'imgVipTop'", RCImageView.class);
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_banner_vip_course = Utils.findRequiredViewAsType(source, R.id.ll_banner_vip_course, "field 'll_banner_vip_course'", LinearLayout.class);
        target.ll_banner_vip_live = Utils.findRequiredViewAsType(source, R.id.ll_banner_vip_live, "field 'll_banner_vip_live'", LinearLayout.class);
        target.ll_rv_vip_consult = Utils.findRequiredViewAsType(source, R.id.ll_rv_vip_consult, "field 'll_rv_vip_consult'", LinearLayout.class);
        target.ll_rv_vip_new_course = Utils.findRequiredViewAsType(source, R.id.ll_rv_vip_new_course, "field 'll_rv_vip_new_course'", LinearLayout.class);
        target.ll_rv_vip_choiceness = Utils.findRequiredViewAsType(source, R.id.ll_rv_vip_choiceness, "field 'll_rv_vip_choiceness'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // The remaining four clickable views only take clicks and are not stored in fragment
        // fields.
        view = Utils.findRequiredView(source, R.id.tv_hot_course_more, "method 'onViewClicked'");
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_live_more, "method 'onViewClicked'");
        view2131296940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_consult_more, "method 'onViewClicked'");
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_course_more, "method 'onViewClicked'");
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Any subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainVipFrag target = this.target;
        // target is cleared before the fields, so a second unbind reaches this check and throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, any fragment code that runs later sees null views, which is
        // why onDestroy checks the banners.
        target.bannerVipCourse = null;
        target.bannerVipLive = null;
        target.rvVipConsult = null;
        target.rvVipNewCourse = null;
        target.rvVipChoiceness = null;
        target.nsl = null;
        target.imgTop = null;
        target.tvAddVip = null;
        target.tvAddVipName = null;
        target.springView = null;
        target.imgVipTop = null;
        target.ll_banner_vip_course = null;
        target.ll_banner_vip_live = null;
        target.ll_rv_vip_consult = null;
        target.ll_rv_vip_new_course = null;
        target.ll_rv_vip_choiceness = null;
        target.ll = null;

        // Detaching the listeners removes each view's reference to the fragment, which the
        // anonymous listeners held through target.
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
    }
}
