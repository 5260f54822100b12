/*
 * Binds consumption records into item_mine_balance rows showing name, purchase time and amount.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineUmptionLogsBean;

import java.util.List;

public class MineXiaoFeiRecordAdapter extends BaseQuickAdapter<MineUmptionLogsBean, BaseViewHolder> {

    public MineXiaoFeiRecordAdapter(List<MineUmptionLogsBean> data) {
        super(R.layout.item_mine_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineUmptionLogsBean item) {
        // The amount gets a yuan sign in front, e.g. money 12.5 shows as ¥12.5; name and time are
        // shown as given.
        helper.setText(R.id.tv_balance_title, item.name)
                .setText(R.id.tv_balance_date, item.purchase_time)
                .setText(R.id.tv_balance_money, "¥" + item.money);
    }
}
