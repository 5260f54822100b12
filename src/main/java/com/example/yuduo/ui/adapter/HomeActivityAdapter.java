/*
 * Binds ActivityListBean entries to item_mine_activity rows with cover, name, stop date and price.
 * activity_type switches the row between an online form without an address and an offline form
 * with one.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.ActivityListBean;
import com.example.yuduo.utils.GlideUtils;

import java.util.List;

public class HomeActivityAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {

    public HomeActivityAdapter(List<ActivityListBean> data) {
        super(R.layout.item_mine_activity, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean item) {
        ImageView activity_cover=helper.getView(R.id.iv_mine_activity);
        LinearLayout activity_address=helper.getView(R.id.lin_mine_activity_address);
        GlideUtils.show(mContext,activity_cover,item.activity_cover);
        // tv_mine_activity_start_time is filled from activity_stop_date. The price gets a yen
        // sign, so 99 shows as "¥99".
        helper.setText(R.id.tv_mine_activity_title,item.activity_name)
              .setText(R.id.tv_mine_activity_start_time,item.activity_stop_date)
              .setText(R.id.tv_mine_activity_price_activity,String.format("¥%s", item.activity_price));
       // activity_type 1 labels the row 线上活动 and hides the address block. Type 2 labels it 线下活动,
       // fills the address and shows both the text and its block. Other values set neither.
       if(item.activity_type==1){
           helper.setText(R.id.tv_mine_activity_lineUpOrDown,"线上活动");
           activity_address.setVisibility(View.GONE);
       }else if(item.activity_type==2){
           helper.setText(R.id.tv_mine_activity_lineUpOrDown,"线下活动")
                 .setText(R.id.tv_mine_activity_address,item.activity_address);
            helper.getView(R.id.tv_mine_activity_address).setVisibility(View.VISIBLE);
            activity_address.setVisibility(View.VISIBLE);
       }
    }
}
