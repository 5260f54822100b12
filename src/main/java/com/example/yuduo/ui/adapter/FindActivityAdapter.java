/*
 * Binds ActivityListBean entries to item_find_activity rows that show only the activity cover. The
 * cover is loaded into iv_mine_activity through GlideUtils.show. No text or click wiring is set
 * here.
 */
package com.example.yuduo.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.ActivityListBean;
import com.example.yuduo.utils.GlideUtils;

import java.util.List;

public class FindActivityAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {

    public FindActivityAdapter(List<ActivityListBean> data) {
        super(R.layout.item_find_activity, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean item) {
        ImageView img_activity=helper.getView(R.id.iv_mine_activity);
       GlideUtils.show(mContext,img_activity,item.activity_cover);
    }
}
