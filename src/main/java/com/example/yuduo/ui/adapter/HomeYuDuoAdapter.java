/*
 * Binds each home-page article to an item_yuduo_home row: title, summary, comment and like counts,
 * cover, and a price line chosen by the free flag. BaseQuickAdapter inflates the layout and calls
 * convert once per bound item, so every view is set from that item alone.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeYuDuoBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 首页-文章列表适配器
 */
public class HomeYuDuoAdapter extends BaseQuickAdapter<HomeYuDuoBean, BaseViewHolder> {
    /**
     * The list and row layout go to BaseQuickAdapter, which creates and binds the rows.
     */
    public HomeYuDuoAdapter(List<HomeYuDuoBean> data) {
        super(R.layout.item_yuduo_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeYuDuoBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);
        RadiusTextView tv_vip_free = helper.getView(R.id.tv_vip_free);
        TextView tv_line_price = helper.getView(R.id.tv_line_price);
        // A null like count shows "0". A free flag of 1 replaces the price with the free label;
        // otherwise the price gets a yen prefix, so article_price "9.9" shows "¥9.9".
        helper.setText(R.id.tv_title, item.article_title)
                .setText(R.id.tv_des, item.brief)
                .setText(R.id.tv_comment, item.comment_count)
                .setText(R.id.tv_line_price, String.format("¥%s", item.article_under_price))
                .setText(R.id.tv_zan, item.thumbs_up == null ? "0" : item.thumbs_up)
                .setText(R.id.tv_price, item.article_is_free == 1 ? "免费" : String.format("¥%s", item.article_price));
        GlideUtils.show(mContext, img_cover, item.article_cover);
        //是否免费 1-免费 2-收费
        if (item.article_is_free == 2) {
            //会员免费 1-是
            if (item.article_member_is_free == 1) {
                tv_vip_free.setVisibility(View.VISIBLE);
                // Every branch applies the same strike-through to the list price. setFlags
                // replaces all paint flags, so anti-aliasing is OR-ed back in.
                tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tv_vip_free.setVisibility(View.GONE);
                tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            tv_vip_free.setVisibility(View.GONE);
            tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
