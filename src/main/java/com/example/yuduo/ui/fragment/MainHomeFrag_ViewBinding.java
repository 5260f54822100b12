/*
 * Connects a MainHomeFrag instance to the views of its inflated layout. The constructor first
 * stores the views the fragment reads directly in the fragment's fields. It then attaches one
 * debounced click listener to each of fifteen views, and every one of them calls the same
 * target.onViewClicked(View). Because all fifteen share one handler, the fragment has to tell them
 * apart by the view it receives. unbind runs once and mirrors the constructor: it nulls the
 * twenty-three fragment fields, then detaches the fifteen listeners.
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

public class MainHomeFrag_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the binding has already been released.
     */
    private MainHomeFrag target;

    /**
     * One field per clickable view; each holds the view so unbind can remove its listener,
     * including the views that are not stored in any fragment field.
     */
    private View viewImgTop;
    private View viewIvHomeAdvertising;
    private View viewRlSearch;
    private View viewTvMsg;
    private View viewTvActivity;
    private View viewTvCourse;
    private View viewTvLive;
    private View viewTvConsult;
    private View viewTvHotCourseMore;
    private View viewTvNewCourseMore;
    private View viewTvHotColumnMore;
    private View viewTvFreeZoneMore;
    private View viewTvHotLiveMore;
    private View viewTvHotConsultMore;
    private View viewTvYuduoMore;

    /**
     * Every id below must exist in source with a compatible type, or construction stops with an
     * exception whose message uses the quoted field or method name.
     */
    public MainHomeFrag_ViewBinding(final MainHomeFrag target, View source) {
        this.target = target;

        // A reused temporary for each view that needs a listener: it holds the looked-up view
        // while it is cast, stored, and given its listener.
        View view;
        // Each findRequiredViewAsType call combines lookup and cast; a view of another class fails
        // immediately instead of at first use in the fragment.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", MZBannerView.class);
        target.tvTopBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_top_banner_num, "field 'tvTopBannerNum'", RadiusTextView.class);
        target.bannerHotCourse = Utils.findRequiredViewAsType(source, R.id.banner_hot_course, "field 'bannerHotCourse'", MZBannerView.class);
        target.rvNewCourse = Utils.findRequiredViewAsType(source, R.id.rv_new_course, "field 'rvNewCourse'", RecyclerView.class);
        target.rvHotColumn = Utils.findRequiredViewAsType(source, R.id.rv_hot_column, "field 'rvHotColumn'", RecyclerView.class);
        target.rvFreeZone = Utils.findRequiredViewAsType(source, R.id.rv_free_zone, "field 'rvFreeZone'", RecyclerView.class);
        target.bannerHotLive = Utils.findRequiredViewAsType(source, R.id.banner_hot_live, "field 'bannerHotLive'", MZBannerLiveView.class);
        target.rvHotConsult = Utils.findRequiredViewAsType(source, R.id.rv_hot_consult, "field 'rvHotConsult'", RecyclerView.class);
        target.rvYuduo = Utils.findRequiredViewAsType(source, R.id.rv_yuduo, "field 'rvYuduo'", RecyclerView.class);
        // For views that are both a field and a click source, findRequiredView plus castView does
        // a single lookup for both purposes.
        view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
        target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
        viewImgTop = view;
        // Debouncing drops a click that comes before the previous debounced click is released,
        // which stops double taps from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler serves all fifteen listeners, so onViewClicked receives the
                // clicked view and must branch on it.
                target.onViewClicked(v);
            }
        });
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        // The advertising image is bound the same way as img_top: it becomes a fragment field and
        // also a click source sharing onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_home_advertising, "field 'ivHomeAdvertising' and method 'onViewClicked'");
        target.ivHomeAdvertising = Utils.castView(view, R.id.iv_home_advertising, "field 'ivHomeAdvertising'", ImageView.class);
        viewIvHomeAdvertising = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These LinearLayout containers are bound only as fields and get no listener; unbind nulls
        // them along with the rest.
        target.ll_banner_hot_course = Utils.findRequiredViewAsType( source , R.id.ll_banner_hot_course , "field 'll_banner_hot_course'" , LinearLayout.class );
        target.ll_rv_new_course = Utils.findRequiredViewAsType( source , R.id.ll_rv_new_course , "field 'll_rv_new_course'" , LinearLayout.class );
        target.ll_rv_hot_column = Utils.findRequiredViewAsType( source , R.id.ll_rv_hot_column , "field 'll_rv_hot_column'" , LinearLayout.class );
        target.ll_rv_free_zone = Utils.findRequiredViewAsType( source , R.id.ll_rv_free_zone , "field 'll_rv_free_zone'" , LinearLayout.class );
        target.ll_banner_hot_live = Utils.findRequiredViewAsType( source , R.id.ll_banner_hot_live , "field 'll_banner_hot_live'" , LinearLayout.class );
        target.ll_rv_hot_consult = Utils.findRequiredViewAsType( source , R.id.ll_rv_hot_consult , "field 'll_rv_hot_consult'" , LinearLayout.class );
        target.ll_rv_yuduo = Utils.findRequiredViewAsType( source , R.id.ll_rv_yuduo , "field 'll_rv_yuduo'" , LinearLayout.class );
        target.iv_mess = Utils.findRequiredViewAsType( source , R.id.iv_mess , "field 'iv_mess'" , ImageView.class );

        // From here on, each view is bound only for clicks, with no fragment field, which is why
        // the message mentions only the method; the view is kept in a binding field so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each block repeats the same three steps: find the required view, keep it in its own
        // field, and attach a debounced listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
        viewTvMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onViewClicked'");
        viewTvActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course, "method 'onViewClicked'");
        viewTvCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
        viewTvLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consult, "method 'onViewClicked'");
        viewTvConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The "more" links continue the same pattern; adding another one requires a new field
        // here, a new block, and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_hot_course_more, "method 'onViewClicked'");
        viewTvHotCourseMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_course_more, "method 'onViewClicked'");
        viewTvNewCourseMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_column_more, "method 'onViewClicked'");
        viewTvHotColumnMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_free_zone_more, "method 'onViewClicked'");
        viewTvFreeZoneMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_live_more, "method 'onViewClicked'");
        viewTvHotLiveMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_consult_more, "method 'onViewClicked'");
        viewTvHotConsultMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the fifteen listeners; each of them captures target, so every view
        // keeps the fragment reachable until unbind runs.
        view = Utils.findRequiredView(source, R.id.tv_yuduo_more, "method 'onViewClicked'");
        viewTvYuduoMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is cleared, so the nulling below still has
        // the instance to work on.
        MainHomeFrag target = this.target;
        // The guard makes unbind single-use: a repeated call throws here, before any of the view
        // fields it has already nulled would be touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the detached views be collected even if the
        // fragment object itself lives on.
        target.ll = null;
        target.nsl = null;
        target.tvMsgNum = null;
        target.bannerTop = null;
        target.tvTopBannerNum = null;
        target.bannerHotCourse = null;
        target.rvNewCourse = null;
        target.rvHotColumn = null;
        target.rvFreeZone = null;
        target.bannerHotLive = null;
        target.rvHotConsult = null;
        target.rvYuduo = null;
        target.imgTop = null;
        target.springView = null;
        target.ivHomeAdvertising = null;
        target.ll_banner_hot_course = null;
        target.ll_rv_new_course = null;
        target.ll_rv_hot_column = null;
        target.ll_rv_free_zone = null;
        target.ll_banner_hot_live = null;
        target.ll_rv_hot_consult = null;
        target.ll_rv_yuduo = null;
        target.iv_mess = null;

        // Listeners are removed before each reference is dropped, because the anonymous listeners
        // hold target and would otherwise keep the fragment alive through the views.
        viewImgTop.setOnClickListener(null);
        viewImgTop = null;
        viewIvHomeAdvertising.setOnClickListener(null);
        viewIvHomeAdvertising = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
        viewTvMsg.setOnClickListener(null);
        viewTvMsg = null;
        viewTvActivity.setOnClickListener(null);
        viewTvActivity = null;
        viewTvCourse.setOnClickListener(null);
        viewTvCourse = null;
        viewTvLive.setOnClickListener(null);
        viewTvLive = null;
        viewTvConsult.setOnClickListener(null);
        viewTvConsult = null;
        viewTvHotCourseMore.setOnClickListener(null);
        viewTvHotCourseMore = null;
        viewTvNewCourseMore.setOnClickListener(null);
        viewTvNewCourseMore = null;
        viewTvHotColumnMore.setOnClickListener(null);
        viewTvHotColumnMore = null;
        viewTvFreeZoneMore.setOnClickListener(null);
        viewTvFreeZoneMore = null;
        viewTvHotLiveMore.setOnClickListener(null);
        viewTvHotLiveMore = null;
        viewTvHotConsultMore.setOnClickListener(null);
        viewTvHotConsultMore = null;
        // This is the last of the fifteen detach-and-null pairs, one for each listener the
        // constructor attached.
        viewTvYuduoMore.setOnClickListener(null);
        viewTvYuduoMore = null;
    }
}
