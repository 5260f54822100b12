/*
 * Binds entries of a user comment list: round-cropped avatar, nickname, time, like count and
 * comment text.
 */
package com.example.yuduo.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineCommentBean;

import java.util.List;

public class MineCommentListAdapter extends BaseQuickAdapter<MineCommentBean.UserCommentLists, BaseViewHolder> {
    public MineCommentListAdapter(List<MineCommentBean.UserCommentLists> data) {
        super(R.layout.item_mine_comment_lists, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommentBean.UserCommentLists item) {
        ImageView iv_mine_comment = helper.itemView.findViewById(R.id.iv_mine_comment);
        // Loads the avatar through Glide directly with a circle crop, using the row view's own
        // context rather than the adapter's image helper.
        Glide.with(helper.itemView.getContext())
                .load(item.portrait)
                .apply(new RequestOptions().
                        circleCrop())
                .into(iv_mine_comment);
        // Appending "" turns each field into a String, so a null field shows as the literal text
        // null.
        helper.setText(R.id.tv_mine_comment_name, item.nikname + "");
        helper.setText(R.id.tv_mine_comment_time, item.comments_time + "");
        helper.setText(R.id.tv_mine_comment_zan, item.thumbs_up + "");
        helper.setText(R.id.tv_mine_comment_content, item.comments + "");
    }
}
