package com.example.yuduo.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineZiXunDetailBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

/**
 * The row's position in the list given to setListData decides when the divider is hidden.
 */
public class MineZiXunReplyAdapter extends BaseQuickAdapter<MineZiXunDetailBean.ManagReplyBean, BaseViewHolder> {

    private List<MineZiXunDetailBean.ManagReplyBean> manag_reply;

    public MineZiXunReplyAdapter(List<MineZiXunDetailBean.ManagReplyBean> data) {
        super(R.layout.item_mine_zixun_detail_reply, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineZiXunDetailBean.ManagReplyBean item) {
        RCImageView imageView = helper.getView(R.id.iv_zixun_detail_reply);
        GlideUtils.show(mContext,imageView,item.portrait);
        GlideUtils.showNoCenterCrop(mContext,imageView,item.portrait, R.drawable.girl_avatar);
        helper.setText(R.id.tv_ziXun_reply_nickname, !TextUtils.isEmpty(item.nikname) ? "" + item.nikname : "育朵")
                .setText(R.id.tv_zixun_reply_time,"" + item.manag_reply_time)
                .setText(R.id.tv_ziXun_reply_content,"" + item.manag_reply);
        // 最后一条回复不显示分割线
       if( manag_reply!=null ){
           // With 3 replies, the row at position 2 gives 2 + 1 >= 3 and hides the divider; the
           // first two keep it.
           if(helper.getLayoutPosition() + 1 >= manag_reply.size()){
               helper.setVisible(R.id.view, false);
           }else{
               helper.setVisible(R.id.view, true);
           }
       }
    }

    /**
     * Call before the rows bind. The divider is left as is while manag_reply is null.
     */
    public void setListData(List<MineZiXunDetailBean.ManagReplyBean> list) {
        this.manag_reply = list;
    }
}
