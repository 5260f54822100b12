/*
 * Binds browsed columns to item_mine_column rows: cover, name, lesson count with a 课时 suffix, view
 * count with a 人 suffix, and the current and original prices, with the original struck through.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineBrowseColumnBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的足迹-专栏
 */
public class MineBrowseColumnAdapter extends BaseQuickAdapter<MineBrowseColumnBean, BaseViewHolder> {
    public MineBrowseColumnAdapter(List<MineBrowseColumnBean> data) {
        super(R.layout.item_mine_column, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBrowseColumnBean item) {
        RCImageView ivMineZhuanLan = helper.getView(R.id.iv_mine_zhuanLan);
        GlideUtils.show(mContext, ivMineZhuanLan, item.cover);

        // setFlags replaces all paint flags, so ANTI_ALIAS_FLAG is OR-ed in next to the
        // strike-through to keep the text smooth.
        TextView mtext = helper.itemView.findViewById(R.id.tv_mine_zhuanLan_before_price);
        mtext.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // For example, class_hour 12 and under_price 99 render as "12课时" and a struck "¥99".
        helper.setText(R.id.tv_mine_zhuanLan_title, item.name)
                .setText(R.id.tv_mine_zhuanLan_hour, item.class_hour + "课时")
                .setText(R.id.tv_mine_zhuanLan_liu_lan_liang, item.course_vrows + "人")
                .setText(R.id.tv_mine_zhuanLan_now_price, "¥" + item.pay_price + "")
                .setText(R.id.tv_mine_zhuanLan_before_price, "¥" + item.under_price + "");


    }
}
