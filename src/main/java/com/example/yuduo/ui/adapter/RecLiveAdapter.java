/*
 * Binds each HomeHotLiveBean to an item_rec_live row. The name goes into the title, and the
 * publicity cover is loaded into the rounded image through GlideUtils. The constructor's list
 * becomes the base adapter's data.
 */
package com.example.yuduo.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeHotLiveBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class RecLiveAdapter extends BaseQuickAdapter<HomeHotLiveBean, BaseViewHolder> {
    public RecLiveAdapter(List<HomeHotLiveBean> data) {
        super(R.layout.item_rec_live, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeHotLiveBean item) {
        RCImageView img_cover = helper.getView(R.id.img_cover);
        helper.setText(R.id.tv_title,item.name);
        GlideUtils.show(mContext,img_cover,item.publicity_cover);
    }
}
