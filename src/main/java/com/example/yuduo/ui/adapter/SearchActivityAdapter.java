/*
 * Binds activity search results into the item_mine_activity row: the cover, the name, the stop
 * date and a price with a yuan sign. The activity_type code picks the online or offline label.
 * Only the offline case fills in the address and shows it.
 */
package com.example.yuduo.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.utils.GlideUtils;

import java.util.List;

public class SearchActivityAdapter extends BaseQuickAdapter<SearchBean.ActBean, BaseViewHolder> {
    public SearchActivityAdapter(List<SearchBean.ActBean> data) {
        super(R.layout.item_mine_activity, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchBean.ActBean item) {
        ImageView img_mine_avatar = helper.getView(R.id.iv_mine_activity);
        GlideUtils.show(mContext,img_mine_avatar,item.activity_cover);
        LinearLayout lin_mine_activity_address = helper.getView(R.id.lin_mine_activity_address);
        // Hidden first so that a recycled row which last showed an offline activity does not keep
        // its address. A type other than 1 or 2 also leaves it hidden, and keeps the previous
        // label text.
        lin_mine_activity_address.setVisibility(View.GONE);

        // The start-time text comes from activity_stop_date, and a price of 30 shows as "¥30".
        helper.setText(R.id.tv_mine_activity_title,item.activity_name)
                .setText(R.id.tv_mine_activity_start_time,item.activity_stop_date)
                .setText(R.id.tv_mine_activity_price_activity,String.format("¥%s",item.activity_price));
        // activity_type 1线上 2线下
        if(item.activity_type == 1){
            helper.setText(R.id.tv_mine_activity_lineUpOrDown,"线上活动");
            // This is the same view as lin_mine_activity_address, which is already hidden above.
            helper.itemView.findViewById(R.id.lin_mine_activity_address).setVisibility(View.GONE);
        }else if(item.activity_type == 2){
            helper.setText(R.id.tv_mine_activity_lineUpOrDown,"线下活动")
                    .setText(R.id.tv_mine_activity_address,item.activity_address);
            lin_mine_activity_address.setVisibility(View.VISIBLE);

        }
    }
}
