/*
 * Connects an OpenVipAct to its layout by looking up each required view by id, casting it and
 * storing it into the activity's fields. It also attaches click listeners to the three plan rows,
 * the pay button and the right image, and each of them forwards to the activity's onViewClicked.
 * The binder keeps its own reference to each clicked view so that unbind can detach those
 * listeners later. unbind clears the activity's view fields and the listeners, and calling it a
 * second time throws.
 */
package com.example.yuduo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.example.yuduo.R;
import com.example.yuduo.views.MyWebView;
import com.gcssloop.widget.RCImageView;

public class OpenVipAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is what marks the bindings as already cleared.
     */
    private OpenVipAct target;

    /**
     * These click-target views are kept only so unbind can remove their listeners. img_right has
     * no activity field, so imgRightClick is the only reference this binder keeps to it.
     */
    private View linVip1Click;
    private View linVip2Click;
    private View linVip3Click;
    private View tvPayClick;
    private View imgRightClick;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required-view lookups below throw.
     */
    public OpenVipAct_ViewBinding(OpenVipAct taskListAct) {
        this(taskListAct, taskListAct.getWindow().getDecorView());
    }

    public OpenVipAct_ViewBinding(final OpenVipAct target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException when the id is missing from
        // source or the view is not of the given class. The quoted text names the field in that
        // message.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RCImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
        target.tvTopDes1 = Utils.findRequiredViewAsType(source, R.id.tv_top_des_1, "field 'tvTopDes1'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
        target.tvPriceDes1 = Utils.findRequiredViewAsType(source, R.id.tv_price_des_1, "field 'tvPriceDes1'", TextView.class);
        target.tvBottomDes1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des_1, "field 'tvBottomDes1'", TextView.class);
        // A view that both fills a field and takes clicks is fetched once without a type, then
        // cast for the field. The same instance is kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.lin_vip_1, "field 'linVip1' and method 'onViewClicked'");
        target.linVip1 = Utils.castView(view, R.id.lin_vip_1, "field 'linVip1'", LinearLayout.class);
        this.linVip1Click = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches onViewClicked once. The activity tells the rows
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTopDes2 = Utils.findRequiredViewAsType(source, R.id.tv_top_des_2, "field 'tvTopDes2'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
        target.tvPriceDes2 = Utils.findRequiredViewAsType(source, R.id.tv_price_des_2, "field 'tvPriceDes2'", TextView.class);
        target.tvBottomDes2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des_2, "field 'tvBottomDes2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_vip_2, "field 'linVip2' and method 'onViewClicked'");
        target.linVip2 = Utils.castView(view, R.id.lin_vip_2, "field 'linVip2'", LinearLayout.class);
        this.linVip2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTopDes3 = Utils.findRequiredViewAsType(source, R.id.tv_top_des_3, "field 'tvTopDes3'", TextView.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice3'", TextView.class);
        target.tvPriceDes3 = Utils.findRequiredViewAsType(source, R.id.tv_price_des_3, "field 'tvPriceDes3'", TextView.class);
        target.tvBottomDes3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des_3, "field 'tvBottomDes3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_vip_3, "field 'linVip3' and method 'onViewClicked'");
        target.linVip3 = Utils.castView(view, R.id.lin_vip_3, "field 'linVip3'", LinearLayout.class);
        this.linVip3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContinuePayDes = Utils.findRequiredViewAsType(source, R.id.tv_continue_pay_des, "field 'tvContinuePayDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", RadiusTextView.class);
        this.tvPayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vipWebviewService = Utils.findRequiredViewAsType(source, R.id.vip_webview_service, "field 'vipWebviewService'", MyWebView.class);
        target.rtvNewUserMoney = Utils.findRequiredViewAsType(source, R.id.rtv_new_user_money, "field 'rtvNewUserMoney'", RadiusTextView.class);
        target.rtvNewUserMoney2 = Utils.findRequiredViewAsType(source, R.id.rtv_new_user_money2, "field 'rtvNewUserMoney2'", RadiusTextView.class);
        target.rtvNewUserMoney3 = Utils.findRequiredViewAsType(source, R.id.rtv_new_user_money3, "field 'rtvNewUserMoney3'", RadiusTextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // img_right is looked up only for its click, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
        this.imgRightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    public void unbind() {
        OpenVipAct target = this.target;
        // target doubles as the bound flag. It is cleared first, so any later call ends in the
        // throw below.
        if (target != null) {
            this.target = null;
            target.imgAvatar = null;
            target.tvNick = null;
            target.tvVipDate = null;
            target.tvTopDes1 = null;
            target.tvPrice1 = null;
            target.tvPriceDes1 = null;
            target.tvBottomDes1 = null;
            target.linVip1 = null;
            target.tvTopDes2 = null;
            target.tvPrice2 = null;
            target.tvPriceDes2 = null;
            target.tvBottomDes2 = null;
            target.linVip2 = null;
            target.tvTopDes3 = null;
            target.tvPrice3 = null;
            target.tvPriceDes3 = null;
            target.tvBottomDes3 = null;
            target.linVip3 = null;
            target.tvContinuePayDes = null;
            target.tv_pay = null;
            target.vipWebviewService = null;
            target.rtvNewUserMoney = null;
            target.rtvNewUserMoney2 = null;
            target.rtvNewUserMoney3 = null;
            target.ll = null;
            // Removing each listener drops the anonymous listener objects, which capture the
            // activity, from views that may outlive it.
            this.linVip1Click.setOnClickListener(null);
            this.linVip1Click = null;
            this.linVip2Click.setOnClickListener(null);
            this.linVip2Click = null;
            this.linVip3Click.setOnClickListener(null);
            this.linVip3Click = null;
            this.tvPayClick.setOnClickListener(null);
            this.tvPayClick = null;
            this.imgRightClick.setOnClickListener(null);
            this.imgRightClick = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
