/*
 * Binds HomeSysMessBean entries to home_message_system rows showing the message title and a red
 * marker.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeSysMessBean;

import java.util.List;

public class HomeSysMessAdapter extends BaseQuickAdapter<HomeSysMessBean, BaseViewHolder> {

    public HomeSysMessAdapter(List<HomeSysMessBean> data) {
        super(R.layout.home_message_system, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeSysMessBean item) {
        // Status 2 shows iv_sys_red and any other status hides it. The row text comes from
        // getTitle, not from a content field.
        if (item.getStatus() == 2) {
            helper.setVisible(R.id.iv_sys_red, true);
        } else {
            helper.setVisible(R.id.iv_sys_red, false);
        }
        helper.setText(R.id.tv_sys_mess, item.getTitle());
    }
}
