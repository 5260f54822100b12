/*
 * Binds purchased articles to the item_yuduo_home row shared with the home list. It fills cover,
 * name, summary, counts and the paid price, and shows the VIP-free badge only when member_is_free
 * is 1.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineBuyArticleBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的购买-文章
 */
public class MineBuyArticleAdapter extends BaseQuickAdapter<MineBuyArticleBean, BaseViewHolder> {
    public MineBuyArticleAdapter(List<MineBuyArticleBean> data) {
        super(R.layout.item_yuduo_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBuyArticleBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);

        GlideUtils.show(mContext, img_cover, item.cover);

        // Both branches set the badge so recycled rows stay correct.
        if (item.member_is_free == 1) {
            helper.getView(R.id.tv_vip_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_vip_free).setVisibility(View.GONE);
        }

        // The title comes from name. Joining with "" makes text of each field, so a null String
        // field reads "null".
        helper.setText(R.id.tv_title, item.name + "")
                .setText(R.id.tv_des, item.brief + "")
                .setText(R.id.tv_comment, item.comment_count + "")
                .setText(R.id.tv_zan, item.thumbs_up + "")
                .setText(R.id.tv_price, "¥" + item.pay_price);


    }
}
