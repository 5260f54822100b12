/*
 * Binds browsed activities to item_mine_activity rows: cover, name, a date, a yen-prefixed price,
 * then an online or offline label. The type string from setType picks the path. When it is "2",
 * items with active_status 1 show the tv_activity marker and skip the label. Other items hide the
 * marker and get the label. For any other type the label is always set. activity_type 1 hides the
 * address row; 2 shows it with the address.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineBrowseActivityBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的足迹-活动
 */
public class MineBrowseActivityAdapter extends BaseQuickAdapter<MineBrowseActivityBean, BaseViewHolder> {
    /**
     * The mode is read on every bind. It starts empty, so the equals check below works before
     * setType is called.
     */
    private String type = "";

    public MineBrowseActivityAdapter(List<MineBrowseActivityBean> data) {
        super(R.layout.item_mine_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBrowseActivityBean item) {
        RCImageView ivMineActivity = helper.getView(R.id.iv_mine_activity);
        GlideUtils.show(mContext, ivMineActivity, item.activity_cover);
        // The start-time view is filled from activity_end_date.
        helper.setText(R.id.tv_mine_activity_title, item.name)
                .setText(R.id.tv_mine_activity_start_time, item.activity_end_date)
                .setText(R.id.tv_mine_activity_price_activity, "¥" + item.activity_price);


        // setType must not be given null, since equals is called on this field.
        if (type.equals("2")) {
            if (item.active_status == 1) {
                helper.setVisible(R.id.tv_activity, true);
            } else {
                helper.setVisible(R.id.tv_activity, false);
                // activity_type values other than 1 or 2 set neither the label nor the address
                // row.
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
     * setType does not notify the adapter, so rows already on screen pick up a new mode only when
     * they rebind.
     */
    public void setType(String type) {
        this.type = type;
    }
}
