/*
 * Binds HomeNewCourseBean entries to item_new_course rows. Each row shows cover, title, brief,
 * lesson and viewer counts, a struck-through original price, a current price and a VIP-free tag.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeNewCourseBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class HomeNewCourseAdapter extends BaseQuickAdapter<HomeNewCourseBean, BaseViewHolder> {

    public HomeNewCourseAdapter(List<HomeNewCourseBean> data) {
        super(R.layout.item_new_course, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeNewCourseBean item) {
        RCImageView imgCover = helper.getView(R.id.img_cover);
        RadiusTextView tv_vip_free = helper.getView(R.id.tv_vip_free);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);

        // is_free 1 shows 免费 as the new price. Any other value shows course_price with a yen sign,
        // so 29.9 becomes "¥29.9". The original price is always filled from course_under_price.
        helper.setText(R.id.tv_title, item.course_name)
                .setText(R.id.tv_des, item.brief)
                .setText(R.id.tv_keshi, String.format("%s课时", item.class_hour))
                .setText(R.id.tv_look, String.format("%s人", item.course_vrows))
         .setText(R.id.tv_old_price, String.format("¥%s", item.course_under_price))
                .setText(R.id.tv_new_price, (item.is_free == 1 ? "免费" : String.format("¥%s", item.course_price)));
        GlideUtils.showNoCenterCrop(mContext, imgCover, item.course_list_cover);
        // Strike-through is set on every bind, and setFlags replaces any other paint flags, so
        // anti-aliasing is set again with it.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The VIP tag shows only when is_free is 2 and member_is_free is 1. With is_free 1 it
        // stays hidden whatever member_is_free holds. Every path sets the visibility, so recycled
        // rows are reset.
        if (item.is_free==2) {
            //VIP是否免费
            if (item.member_is_free==1) {
                tv_vip_free.setVisibility(View.VISIBLE);
            } else {
                tv_vip_free.setVisibility(View.GONE);
            }
        } else {
            tv_vip_free.setVisibility(View.GONE);
        }
    }


}
