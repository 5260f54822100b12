/*
 * Binds the user's own comments: avatar, nickname, time and text, plus a label naming what was
 * commented on, whose fixed prefix depends on a type set from outside.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MyCommentBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MineCommentAdapter extends BaseQuickAdapter<MyCommentBean, BaseViewHolder> {
    /**
     * Starts at 0, which matches no case, so the label is only written once setType has been given
     * 1, 2 or 3.
     */
    private int type;

    public MineCommentAdapter(List<MyCommentBean> data) {
        super(R.layout.item_mine_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentBean item) {
        RCImageView iv_mine_comment = helper.getView(R.id.iv_mine_comment);
        GlideUtils.show(mContext, iv_mine_comment, item.getPortrait());
        helper.setText(R.id.tv_mine_comment_name, item.getNikname());
        helper.setText(R.id.tv_mine_comment_time, item.getComments_time());
        helper.setText(R.id.tv_comment, item.getComments());

        switch (type) {
            case 1:
                helper.setText(R.id.tv_comment_type, "评价课程：" + item.getComment_title());
                break;
            case 2:
                helper.setText(R.id.tv_comment_type, "评价专栏：" + item.getComment_title());
                break;
            case 3:
                helper.setText(R.id.tv_comment_type, "评价文章：" + item.getComment_title());
                break;
        }

    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their label until they
     * are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
