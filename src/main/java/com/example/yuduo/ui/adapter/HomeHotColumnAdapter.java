/*
 * Binds HomeHotColumnBean entries to item_hot_column rows with title, lesson count, viewer count,
 * an original price and a current price. The constructor's type picks the cover source. The type
 * is fixed for each adapter instance, so every row of one list takes the same branch.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeHotColumnBean;
import com.example.yuduo.utils.GlideUtils;

import java.util.List;

public class HomeHotColumnAdapter extends BaseQuickAdapter<HomeHotColumnBean, BaseViewHolder> {
    //type1免费专区
    private int type;

    public HomeHotColumnAdapter(List<HomeHotColumnBean> data, int type) {
        super(R.layout.item_hot_column, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotColumnBean item) {
        ImageView img = helper.getView(R.id.img_cover);

        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // The old price is always filled from course_under_price. is_free 1 shows 免费 as the
        // current price. Otherwise course_price gets a yen sign, so 49 becomes "¥49".
        helper.setText(R.id.tv_title, item.course_name)
                .setText(R.id.tv_keshi, String.format("%s课时", item.class_hour))
                .setText(R.id.tv_look, String.format("%s人", item.course_vrows))
                .setText(R.id.tv_old_price, String.format("¥%s", item.course_under_price))
                .setText(R.id.tv_price, (item.is_free == 1 ? "免费" : String.format("¥%s", item.course_price)));
        // Type 1 loads course_free_cover and type 2 loads course_list_cover, and both show the old
        // price struck through. Any other type loads no image and leaves the old price's
        // visibility and paint as they are.
        if (type == 1) {
            GlideUtils.show(mContext,img, item.course_free_cover);
            tv_old_price.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's existing flags.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (type == 2) {
            GlideUtils.show(mContext,img, item.course_list_cover);
            tv_old_price.setVisibility(View.VISIBLE);
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


    }


}
