/*
 * Binds article search results into the item_yuduo_home row: the title, brief, comment count,
 * likes, yuan price and cover image. A VIP-free badge shows only when article_member_is_free is 1.
 */
package com.example.yuduo.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class SearchArticleAdapter extends BaseQuickAdapter<SearchBean.ArticleBean, BaseViewHolder> {
    public SearchArticleAdapter(List<SearchBean.ArticleBean> data) {
        super(R.layout.item_yuduo_home, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchBean.ArticleBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);
        RadiusTextView tv_vip_free = helper.getView(R.id.tv_vip_free);
        // A null thumbs_up shows as "0". The comment count is joined to "" so that setText gets a
        // String rather than a number.
        helper.setText(R.id.tv_title,item.article_title)
                .setText(R.id.tv_des,item.brief)
                .setText(R.id.tv_comment,"" + item.comment_count)
                .setText(R.id.tv_zan,item.thumbs_up == null ? "0" : item.thumbs_up)
                .setText(R.id.tv_price,String.format("¥%s",item.article_price));
        GlideUtils.show(mContext,img_cover,item.article_cover);
        // Both branches set visibility, so a recycled row never keeps the badge from an earlier
        // item.
        if(item.article_member_is_free == 1){
            tv_vip_free.setVisibility(View.VISIBLE);
        }else{
            tv_vip_free.setVisibility(View.GONE);
        }
    }
}
