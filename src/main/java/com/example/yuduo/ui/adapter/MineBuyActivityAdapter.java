/*
 * Binds purchased activities to item_mine_activity rows: cover, name, a date, and the paid price
 * with a yen prefix, then an online or offline label. The mode from setType decides the path. In
 * mode "2", active_status 1 shows the tv_activity marker and leaves the label untouched. Any other
 * status hides the marker and sets the label. In other modes the label is always set.
 * activity_type 1 hides the address row and 2 fills and shows it.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineBuyActivityBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的购买-活动
 */
public class MineBuyActivityAdapter extends BaseQuickAdapter<MineBuyActivityBean, BaseViewHolder> {
    /**
     * Empty by default, so the equals check in convert works before setType is called.
     */
    private String type = "";

    public MineBuyActivityAdapter(List<MineBuyActivityBean> data) {
        super(R.layout.item_mine_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBuyActivityBean item) {
        RCImageView ivMineActivity = helper.getView(R.id.iv_mine_activity);
        GlideUtils.show(mContext, ivMineActivity, item.cover);
        // The date view takes activity_end_date and the price view takes pay_price.
        helper.setText(R.id.tv_mine_activity_title, item.name)
                .setText(R.id.tv_mine_activity_start_time, item.activity_end_date)
                .setText(R.id.tv_mine_activity_price_activity, "¥" + item.pay_price);


        // type must not be null here, since equals is called on it.
        if (type.equals("2")) {
            if (item.active_status == 1) {
                helper.setVisible(R.id.tv_activity, true);
            } else {
                helper.setVisible(R.id.tv_activity, false);
                // activity_type values other than 1 or 2 leave the label and address row as they
                // were.
                if (item.activity_type == 1) {
                    helper.setText(R.id.tv_mine_activity_lineUpOrDown, "线上活动");
                    helper.itemView.findViewById(R.id.lin_mine_activity_address).setVisibility(View.GONE);

                } else if (item.activity_type == 2) {
                    helper.setText(R.id.tv_mine_activity_lineUpOrDown, "线下活动")
                            .setText(R.id.tv_mine_activity_address, item.activity_address);
                    helper.itemView.findViewById(R.id.lin_mine_activity_address).setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (item.activity_type == 1) {
                helper.setText(R.id.tv_mine_activity_lineUpOrDown, "线上活动");
                helper.itemView.findViewById(R.id.lin_mine_activity_address).setVisibility(View.GONE);
            } else if (item.activity_type == 2) {
                helper.setText(R.id.tv_mine_activity_lineUpOrDown, "线下活动")
                        .setText(R.id.tv_mine_activity_address, item.activity_address);
                helper.itemView.findViewById(R.id.lin_mine_activity_address).setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * No refresh is triggered here, so rows already on screen change only when they rebind.
     */
    public void setType(String type) {
        this.type = type;
    }
}
