/*
 * Binds CommentBean entries to item_column_evaluate rows with avatar, nickname, time, text, like
 * count and an optional reply line. The hosting screen can set two pieces of state. setType
 * decides whether the like control is visible, and setListData supplies the list whose size picks
 * the row that hides its divider. Both are read on every convert, so they affect rows bound after
 * the call.
 */
package com.example.yuduo.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.CommentBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    private List<CommentBean> beans;
    /**
     * Any non-empty value makes tv_thump visible. Null or empty makes it INVISIBLE, so the row
     * still keeps its space.
     */
    private String type;

    public CommentListAdapter(List<CommentBean> data) {
        super(R.layout.item_column_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        RCImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView tv_reply = helper.getView(R.id.tv_reply);
        TextView tv_thump = helper.getView(R.id.tv_thump);
        // tv_thump is registered as a child click target, so taps on the like count reach the
        // adapter's item child click listener.
        helper.setText(R.id.tv_nick, item.nikname)
                .setText(R.id.tv_time, item.comments_time)
                .setText(R.id.tv_content, item.comments)
                .setText(R.id.tv_thump, item.thumbs_up)
                .addOnClickListener(R.id.tv_thump);
        GlideUtils.show(mContext, imgAvatar, item.portrait, R.drawable.girl_avatar);
        //没有回复
        if (TextUtils.isEmpty(item.service_reply)) {
            tv_reply.setVisibility(View.GONE);
        } else {
            tv_reply.setVisibility(View.VISIBLE);
            // The reply line is item.manipulate, then a full-width colon, then the reply text.
            tv_reply.setText(item.manipulate + "：" + item.service_reply);
        }

        if (!TextUtils.isEmpty(type)) {
            tv_thump.setVisibility(View.VISIBLE);
        } else {
            tv_thump.setVisibility(View.INVISIBLE);
        }
        // is_support 1 draws zan_ok at the start edge of tv_thump, and any other value draws
        // ico_zan_1. Both calls pass 0 for the other edges, so those edges get no drawable.
        if (item.is_support == 1) {
            //赞
            tv_thump.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zan_ok, 0, 0, 0);
        } else {
            tv_thump.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ico_zan_1, 0, 0, 0);
        }

        // The divider hides on the last bean's row. With 5 beans, rows 0 to 3 show it and row 4
        // hides it. Until setListData supplies beans, the divider is left unchanged.
        if (beans != null) {
            if (helper.getLayoutPosition() + 1 >= beans.size()) {
                helper.setVisible(R.id.view, false);
            } else {
                helper.setVisible(R.id.view, true);
            }
        }
    }

    /**
     * Call this with the current data before the list binds. It stores the list used for the
     * divider check.
     */
    public void setListData(List<CommentBean> beans) {
        this.beans = beans;
    }
    /**
     * Rows already on screen keep their old like visibility until they are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }
}
