/*
 * Binds collected activities to item_mine_activity rows: cover, name, address, price and stop
 * date, a member badge when member_is_free is 1, then the online or offline label. Unlike the
 * browse and purchase lists, mode "2" keys on active_status 2. That status hides the tv_activity
 * marker and skips the label. Every other status shows the marker and sets the label. In other
 * modes the label is always set. activity_type 1 hides the address row and 2 shows it.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineCollectActivityBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的收藏-活动
 */
public class MineCollectActivityAdapter extends BaseQuickAdapter<MineCollectActivityBean, BaseViewHolder> {
    /**
     * Empty until setType is called, so the equals check in convert works from the first bind.
     */
    private String type = "";

    public MineCollectActivityAdapter(List<MineCollectActivityBean> data) {
        super(R.layout.item_mine_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectActivityBean item) {
        RCImageView ivMineActivity = helper.getView(R.id.iv_mine_activity);
        GlideUtils.show(mContext, ivMineActivity, item.activity_cover);
        // The address text is set for every item, even online ones whose address row is later
        // hidden. stop_date is joined with "" to make text.
        helper.setText(R.id.tv_mine_activity_title, item.activity_name)
                .setText(R.id.tv_mine_activity_address, item.activity_address)
                .setText(R.id.tv_mine_activity_price_activity, "¥" + item.activity_price)
                .setText(R.id.tv_mine_activity_start_time, item.activity_stop_date + "");

        // Both branches set the member badge, so recycled rows do not keep a badge from another
        // item.
        if (item.member_is_free == 1) {
            helper.getView(R.id.tv_mine_activity_vip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_mine_activity_vip).setVisibility(View.GONE);
        }
        // type must not be null here, since equals is called on it.
        if (type.equals("2")) {
            if (item.active_status == 2) {
                helper.setVisible(R.id.tv_activity, false);
            } else {
                helper.setVisible(R.id.tv_activity, true);
                // activity_type values other than 1 or 2 set neither the label nor the address
                // row.
                if (item.activity_type == 1) {
                    helper.setText(R.id.tv_mine_activity_lineUpOrDown, "线上活动");
                    helper.itemView.findViewById(R.id.lin_mine_activity_address).setVisibility(View.GONE);

                } else if (item.activity_type == 2) {
                    // In the offline branch the address is set again, then its row is made
                    // visible.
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
