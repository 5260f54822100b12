/*
 * Binds consultation entries with avatar, title and time, and shows a notice marker only when
 * notice_num is above zero.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineZiXunBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MineZiXunAdapter extends BaseQuickAdapter<MineZiXunBean, BaseViewHolder> {
    public MineZiXunAdapter(List<MineZiXunBean> data) {
        super(R.layout.item_mine_zi_xun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineZiXunBean item) {
        RCImageView iv_mine_ziXun = helper.getView(R.id.iv_mine_ziXun);
        GlideUtils.show(mContext,iv_mine_ziXun,item.portrait);
        helper.setText(R.id.tv_mine_ziXun_title,item.manag_title).setText(R.id.tv_mine_ziXun_time,item.manag_time);
        // notice_num 3 shows the marker; 0 or a negative count hides it. setVisible hides with
        // INVISIBLE, so the marker's space stays reserved.
        if(item.notice_num > 0){
            helper.setVisible(R.id.tv_mine_xiZun_or_read,true);
        }else {
            helper.setVisible(R.id.tv_mine_xiZun_or_read,false);
        }
    }
}
