/*
 * Binds each baby-record entry to an item_children_info row in a BaseQuickAdapter list, showing
 * the sex and birthday and registering taps on the row's child views.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineShowBabyFileBean;

import java.util.List;

public class ChildrenInfoAdapter extends BaseQuickAdapter<MineShowBabyFileBean, BaseViewHolder> {

    public ChildrenInfoAdapter(List<MineShowBabyFileBean> data) {
        super(R.layout.item_children_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineShowBabyFileBean item) {
        // baby_sex 1 shows 男 and 2 shows 女. Any other value, such as 0, shows 未知, so every bind
        // sets tv_sex.
        if (item.baby_sex==1){
            helper.setText(R.id.tv_sex,"男");
        }
        else if (item.baby_sex==2){
            helper.setText(R.id.tv_sex,"女");
        }else {
            helper.setText(R.id.tv_sex,"未知");
        }
        // Every row gets the same fixed label. Taps on the sex row, the birthday row and the
        // delete text go to the adapter's item child click listener.
        helper.setText(R.id.tv_baby_no, "宝宝档案")
         .setText(R.id.tv_birthday, item.birthday)
                .addOnClickListener(R.id.rl_sex)
                .addOnClickListener(R.id.rl_birthday)
                .addOnClickListener(R.id.tv_baby_delete);

    }

}
