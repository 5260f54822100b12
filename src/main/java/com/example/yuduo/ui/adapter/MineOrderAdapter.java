/*
 * Binds orders into rows with cover, title, prices and a detail line whose content depends on
 * course_types. Taps on the pay-now button go to an optional outside listener together with the
 * tapped item. pay_type decides whether the unpaid area and pay button are shown. Each
 * course_types branch sets or clears the detail icon and the view-count visibility, because a
 * reused row may carry settings from another type.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineOrderBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MineOrderAdapter extends BaseQuickAdapter<MineOrderBean, BaseViewHolder> {
    /**
     * 1 hides the unpaid section and the pay button; any other value shows them.
     */
    private int pay_type;
    /**
     * The nested interface shadows the base adapter's type of the same name, so
     * setOnItemClickListener here is an overload, and only the pay-now button reports through it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MineOrderBean bean);
    }

    public MineOrderAdapter(List<MineOrderBean> data, int pay_type) {
        super(R.layout.item_mine_order, data);
        this.pay_type = pay_type;
    }


    @Override
    protected void convert(BaseViewHolder helper, MineOrderBean item) {
        TextView tv_before_price = helper.itemView.findViewById(R.id.tv_mine_order_before_price);
        RelativeLayout rel_no_pay = helper.itemView.findViewById(R.id.rel_no_pay);
        TextView tv_mine_order_course_hour = helper.itemView.findViewById(R.id.tv_mine_order_course_hour);
        tv_before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        final TextView tv_order_atOnce_pay = helper.itemView.findViewById(R.id.tv_order_atOnce_pay);
        RCImageView iv_mine_order = helper.getView(R.id.iv_mine_order);
        GlideUtils.show(mContext, iv_mine_order, item.cover);
        if (pay_type == 1) {
            rel_no_pay.setVisibility(View.GONE);
            // BaseViewHolder.setVisible uses INVISIBLE rather than GONE, so the hidden pay button
            // keeps its space while rel_no_pay collapses.
            helper.setVisible(R.id.tv_order_atOnce_pay, false);
        } else {
            rel_no_pay.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_order_atOnce_pay, true);
        }

        // Replaced on each bind and reads the item captured here; with no listener set, a tap does
        // nothing.
        tv_order_atOnce_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(tv_order_atOnce_pay, item);
                }

            }
        });


        // Reset to visible before the switch because case 3 hides it, and a reused row must show
        // it again for other types.
        helper.setVisible(R.id.tv_mine_order_before_price, true);
        // Types 1 and 2 show view count and class hours, each with a fixed suffix, and remove any
        // icon left on the hours view. Other values match no case and leave the detail line as it
        // was.
        switch (item.course_types) {
            case 1:
            case 2:
                helper.setVisible(R.id.tv_mine_order_liu_lan_liang, true);
                tv_mine_order_course_hour.setCompoundDrawables(null, null, null, null);
                helper.setText(R.id.tv_mine_order_title, item.name + "")
                        .setText(R.id.tv_mine_order_liu_lan_liang, item.course_vrows + "人")
                        .setText(R.id.tv_mine_order_course_hour, item.class_hour + "课时")
                        .setText(R.id.tv_mine_order_before_price, "¥" + item.under_price)
                        .setText(R.id.tv_mine_order_now_price, "¥" + item.pay_price);
                break;
            case 3:
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.mine_comment);
                // setCompoundDrawables uses the drawable's bounds, so the icon is sized to its
                // minimum width and height first or it would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_mine_order_course_hour.setCompoundDrawables(drawable, null, null, null);

                helper.setText(R.id.tv_mine_order_title, item.name + "");
                // Type 3 puts comment_num with the icon into the hours view, and hides both the
                // view count and the original price.
                helper.setText(R.id.tv_mine_order_before_price, "¥" + item.under_price).setText(R.id.tv_mine_order_now_price, "¥" + item.pay_price)
                        .setText(R.id.tv_mine_order_course_hour, item.comment_num + "");
                helper.setVisible(R.id.tv_mine_order_liu_lan_liang, false);
                helper.setVisible(R.id.tv_mine_order_before_price, false);
                break;
            case 4:
                // activity_type 1 picks the first of two fixed labels; any other value, including
                // 0, picks the second.
                if (item.activity_type == 1) {
                    helper.setText(R.id.tv_mine_order_course_hour, "线上活动");
                } else {
                    helper.setText(R.id.tv_mine_order_course_hour, "线下活动");
                }

                tv_mine_order_course_hour.setCompoundDrawables(null, null, null, null);
                helper.setText(R.id.tv_mine_order_title, item.name + "");
                helper.setText(R.id.tv_mine_order_before_price, "¥" + item.under_price)
                        .setText(R.id.tv_mine_order_now_price, "¥" + item.pay_price);
                helper.setVisible(R.id.tv_mine_order_liu_lan_liang, false);
                break;
            case 5:
                helper.setVisible(R.id.tv_mine_order_liu_lan_liang, false);
                // Type 5 clears the hours text and icon and hides the view count, so only title
                // and prices remain.
                helper.setText(R.id.tv_mine_order_course_hour, "");
                tv_mine_order_course_hour.setCompoundDrawables(null, null, null, null);
                helper.setText(R.id.tv_mine_order_title, item.name + "")
                        .setText(R.id.tv_mine_order_before_price, "¥" + item.under_price)
                        .setText(R.id.tv_mine_order_now_price, "¥" + item.pay_price);
                break;
        }
    }

}
