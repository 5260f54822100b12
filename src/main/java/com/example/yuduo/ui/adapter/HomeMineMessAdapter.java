/*
 * Binds MyMessageBean entries to home_message_mine rows that show the message content and a red
 * marker.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MyMessageBean;

import java.util.List;

public class HomeMineMessAdapter extends BaseQuickAdapter<MyMessageBean, BaseViewHolder> {

    public HomeMineMessAdapter(List<MyMessageBean> data) {
        super(R.layout.home_message_mine, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean item) {
        // Status 2 shows iv_mine_red and every other status hides it, so a recycled row never
        // keeps an old marker.
        if (item.getStatus() == 2) {
            helper.setVisible(R.id.iv_mine_red, true);
        } else {
            helper.setVisible(R.id.iv_mine_red, false);
        }
        helper.setText(R.id.tv_mine_mess, item.getContent());
    }
}
