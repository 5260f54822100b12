/*
 * Binds course search results into the item_new_course row: the title, brief, class hours, viewer
 * count, both prices, cover image and a VIP-free badge. The old price is struck through. The badge
 * shows only when member_is_free is 1, and both branches set visibility so that a recycled row is
 * reset.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class SearchCourseAdapter extends BaseQuickAdapter<SearchBean.CourseBean,BaseViewHolder> {
    public SearchCourseAdapter(List<SearchBean.CourseBean> data) {
        super(R.layout.item_new_course, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchBean.CourseBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);
        RadiusTextView tv_vip_free = helper.getView(R.id.tv_vip_free);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // %s accepts any value, so class_hour 8 gives "8课时" and course_price 19.9 gives "¥19.9". A
        // null value is printed as "null" rather than throwing.
        helper.setText(R.id.tv_title,item.course_name)
                .setText(R.id.tv_des,item.brief)
                .setText(R.id.tv_keshi,String.format("%s课时",item.class_hour))
                .setText(R.id.tv_look,String.format("%s人",item.course_vrows))
                .setText(R.id.tv_old_price,String.format("¥%s",item.course_under_price))
                .setText(R.id.tv_new_price,String.format("¥%s",item.course_price));
        GlideUtils.show(mContext,img_cover,item.course_list_cover);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is set again with it.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        if(item.member_is_free == 1){
            tv_vip_free.setVisibility(View.VISIBLE);
        }else{
            tv_vip_free.setVisibility(View.GONE);
        }
    }
}
