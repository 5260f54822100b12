/*
 * Binds purchased columns to item_mine_column rows: cover, name, lesson count with a 课时 suffix,
 * view count with a 人 suffix, and the paid price beside a struck-through original price.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineBuyColumnBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的购买-专栏
 */
public class MineBuyColumnAdapter extends BaseQuickAdapter<MineBuyColumnBean, BaseViewHolder> {
    public MineBuyColumnAdapter(List<MineBuyColumnBean> data) {
        super(R.layout.item_mine_column, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBuyColumnBean item) {
        RCImageView ivMineZhuanLan = helper.getView(R.id.iv_mine_zhuanLan);
        GlideUtils.show(mContext, ivMineZhuanLan, item.cover);

        // setFlags replaces all paint flags, so anti-aliasing is OR-ed in with the strike-through.
        TextView mtext = helper.itemView.findViewById(R.id.tv_mine_zhuanLan_before_price);
        mtext.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // For example, course_vrows 300 and pay_price 49 show "300人" and "¥49"; under_price fills
        // the struck field.
        helper.setText(R.id.tv_mine_zhuanLan_title, item.name)
                .setText(R.id.tv_mine_zhuanLan_hour, item.class_hour + "课时")
                .setText(R.id.tv_mine_zhuanLan_liu_lan_liang, item.course_vrows + "人")
                .setText(R.id.tv_mine_zhuanLan_now_price, "¥" + item.pay_price + "")
                .setText(R.id.tv_mine_zhuanLan_before_price, "¥" + item.under_price + "");


    }
}
