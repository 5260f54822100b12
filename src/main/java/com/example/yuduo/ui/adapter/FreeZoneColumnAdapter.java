/*
 * Binds HomeHotColumnBean entries to item_free_zone_column rows with title, lesson count, viewer
 * count and the list cover image.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeHotColumnBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class FreeZoneColumnAdapter extends BaseQuickAdapter<HomeHotColumnBean, BaseViewHolder> {

    public FreeZoneColumnAdapter(List<HomeHotColumnBean> data) {
        super(R.layout.item_free_zone_column, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeHotColumnBean item) {
        RCImageView imgCover = helper.getView(R.id.img_cover);
        // class_hour and course_vrows go through %s, so 12 and 300 show as "12课时" and "300人". A
        // null value shows as "null".
        helper.setText(R.id.tv_title, item.course_name)
                .setText(R.id.tv_keshi, String.format("%s课时", item.class_hour))
                .setText(R.id.tv_look, String.format("%s人", item.course_vrows));
        GlideUtils.show(mContext,imgCover,item.course_list_cover);

    }


}
