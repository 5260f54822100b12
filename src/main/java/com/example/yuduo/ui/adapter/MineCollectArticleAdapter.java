/*
 * Binds each collected article to one row of the shared item_yuduo_home layout, filling cover
 * image, a member-free tag, title, summary, comment and like counts and price. BaseQuickAdapter
 * calls convert once per row it binds.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineCollectArticleBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MineCollectArticleAdapter extends BaseQuickAdapter<MineCollectArticleBean, BaseViewHolder> {
    public MineCollectArticleAdapter(List<MineCollectArticleBean> data) {
        super(R.layout.item_yuduo_home, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineCollectArticleBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);
        GlideUtils.show(mContext, img_cover, item.article_cover);
        // Both branches set visibility because rows are reused, so a tag shown for one article
        // must be hidden again for the next.
        if (item.member_is_free == 1) {
            helper.getView(R.id.tv_vip_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_vip_free).setVisibility(View.GONE);
        }
        // Appending "" makes each count a String, so the text overload of setText is used. The
        // price gets a yuan sign in front, e.g. 9.9 becomes ¥9.9.
        helper.setText(R.id.tv_title, item.article_title)
                .setText(R.id.tv_des, item.brief)
                .setText(R.id.tv_comment, item.comment_count + "")
                .setText(R.id.tv_zan, item.thumbs_up + "")
                .setText(R.id.tv_price, "¥" + item.article_price);
    }
}
