/*
 * Binds purchased courses to item_new_course rows: a VIP-free badge when member_is_free is 1, a
 * struck-through original price, cover, name, summary, lesson and view counts, and the paid price.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineBuyCourseBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的购买-课程
 */
public class MineBuyCourseAdapter extends BaseQuickAdapter<MineBuyCourseBean, BaseViewHolder> {
    public MineBuyCourseAdapter(List<MineBuyCourseBean> data) {
        super(R.layout.item_new_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBuyCourseBean item) {
        // Both branches set visibility, so a recycled row never keeps a badge from a previous
        // course.
        if (item.member_is_free == 1) {
            helper.itemView.findViewById(R.id.tv_vip_free).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.tv_vip_free).setVisibility(View.GONE);
        }
        // setFlags overwrites all paint flags, which is why ANTI_ALIAS_FLAG is combined with the
        // strike-through.
        TextView mtext = helper.itemView.findViewById(R.id.tv_old_price);
        mtext.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        RCImageView img_cover = helper.getView(R.id.img_cover);

        GlideUtils.show(mContext, img_cover, item.cover);

        // Values are turned into text by concatenation, so under_price 99 shows a struck "¥99" and
        // class_hour 10 shows "10课时".
        helper.setText(R.id.tv_title, item.name + "")
                .setText(R.id.tv_des, item.brief + "")
                .setText(R.id.tv_old_price, "¥" + item.under_price + "")
                .setText(R.id.tv_keshi, item.class_hour + "课时")
                .setText(R.id.tv_look, item.course_vrows + "人")
                .setText(R.id.tv_new_price, "¥" + item.pay_price + "");


    }
}
