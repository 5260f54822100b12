/*
 * Binds browsed articles to the same item_yuduo_home row as the home list. It fills cover, title,
 * summary, counts and a yen price, and shows the VIP-free badge only when member_is_free is 1.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineBrowseArticleBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * 我的足迹-文章
 */
public class MineBrowseArticleAdapter extends BaseQuickAdapter<MineBrowseArticleBean, BaseViewHolder> {
    public MineBrowseArticleAdapter(List<MineBrowseArticleBean> data) {
        super(R.layout.item_yuduo_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBrowseArticleBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);

        GlideUtils.show(mContext, img_cover, item.cover);

        // Both branches set the badge because recycled rows keep the previous item's visibility.
        if (item.member_is_free == 1) {
            helper.getView(R.id.tv_vip_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_vip_free).setVisibility(View.GONE);
        }

        // Appending "" turns each field into text; a null String field would read "null". The
        // price always gets a yen prefix, with no free label.
        helper.setText(R.id.tv_title, item.article_title + "")
                .setText(R.id.tv_des, item.brief + "")
                .setText(R.id.tv_comment, item.comment_count + "")
                .setText(R.id.tv_zan, item.thumbs_up + "")
                .setText(R.id.tv_price, "¥" + item.pay_price);


    }
}
