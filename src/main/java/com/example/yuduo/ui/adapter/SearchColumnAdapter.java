/*
 * Binds column search results into the item_mine_column row: the cover, the course name, class
 * hours with 课时, the viewer count with 人, the current price and a struck-through original price.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class SearchColumnAdapter extends BaseQuickAdapter<SearchBean.ColumnBean, BaseViewHolder> {
    public SearchColumnAdapter(List<SearchBean.ColumnBean> data) {
        super(R.layout.item_mine_column, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchBean.ColumnBean item) {
        RCImageView iv_mine_zhuanLan = helper.getView(R.id.iv_mine_zhuanLan);
        GlideUtils.show(mContext,iv_mine_zhuanLan,item.course_list_cover);

        // setFlags replaces every paint flag, so anti-aliasing is OR-ed back in with the
        // strike-through. It is applied again on each bind.
        TextView tv_mine_zhuanLan_before_price = helper.itemView.findViewById(R.id.tv_mine_zhuanLan_before_price);
        //给小价格加中划线
        tv_mine_zhuanLan_before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // Example: class_hour 12, course_vrows 40 and course_under_price 99 show "12课时", "40人" and
        // "¥99".
        helper.setText(R.id.tv_mine_zhuanLan_title,item.course_name)
                .setText(R.id.tv_mine_zhuanLan_hour,String.format("%s课时",item.class_hour))
                .setText(R.id.tv_mine_zhuanLan_liu_lan_liang,String.format("%s人",item.course_vrows))
                .setText(R.id.tv_mine_zhuanLan_now_price,String.format("¥%s",item.course_price))
                .setText(R.id.tv_mine_zhuanLan_before_price,String.format("¥%s",item.course_under_price));
    }
}
