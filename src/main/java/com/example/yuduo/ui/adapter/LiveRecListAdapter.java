/*
 * Binds recommended live sessions to item_live_rec rows: cover, name, start date, and a status
 * label whose text and colour follow live_status. Status 1 reads as upcoming, 2 as ongoing and 3
 * as ended.
 */
package com.example.yuduo.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.LiveListBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 直播推荐适配器
 */
public class LiveRecListAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {
    public LiveRecListAdapter(List<LiveListBean> data) {
        super(R.layout.item_live_rec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);
        TextView tv_state = helper.getView(R.id.tv_state);

        GlideUtils.showNoCenterCrop(mContext, img_cover, item.publicity_cover);
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_time, item.start_date);

        // Each branch sets both text and colour, so a recycled row never keeps the previous
        // session's colour with new text.
        if (item.live_status == 1) {
            //即将直播
            tv_state.setText("即将直播");
            tv_state.setTextColor(ColorUtils.getColor(R.color.color_C4633B));
        } else if (item.live_status == 2) {
            //正在进行
            tv_state.setText("正在进行");
            tv_state.setTextColor(ColorUtils.getColor(R.color.color_1797A4));
        } else if (item.live_status == 3) {
            //直播结束
            tv_state.setText("直播结束");
            tv_state.setTextColor(ColorUtils.getColor(R.color.color_454545));
        } else {
            //默认值
            tv_state.setText("即将直播");
            tv_state.setTextColor(ColorUtils.getColor(R.color.color_C4633B));
        }
    }
}
