/*
 * Binds redemption log entries: cover picture, redemption time behind a fixed prefix, title and
 * class hours. The class-hours line is hidden for item types 3, 4 and 5.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineRedeemLogsBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MineRedeemLogAdapter extends BaseQuickAdapter<MineRedeemLogsBean, BaseViewHolder> {

    public MineRedeemLogAdapter(List<MineRedeemLogsBean> data) {
        super(R.layout.item_mine_redeem_logs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRedeemLogsBean item) {
        RCImageView iv_redeemLog = helper.getView(R.id.iv_redeemLog);
        GlideUtils.show(mContext, iv_redeemLog, item.picture);
        // The class-hours text is always set, then hidden below for the types that do not show it.
        helper.setText(R.id.tv_redeemLogs_time, "兑换时间：" + item.hange_time)
                .setText(R.id.tv_redeemLogs_title, "" + item.tilte)
                .setText(R.id.tv_redeemLogs_classHour, item.class_hour + "课时");
        TextView tv_redeemLog_classHour = helper.getView(R.id.tv_redeemLogs_classHour);

        // The non-short-circuit | on booleans gives the same result as ||. Both branches set
        // visibility, so reused rows switch back correctly.
        if (item.type == 3 | item.type == 4 | item.type == 5) {
            tv_redeemLog_classHour.setVisibility(View.GONE);
        } else {
            tv_redeemLog_classHour.setVisibility(View.VISIBLE);
        }
    }
}
