/*
 * Binds HomeHotColumnBean entries to item_free_zone rows with title, brief, lesson count, viewer
 * count and the free-zone cover image.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeHotColumnBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class HomeFreeZoneAdapter extends BaseQuickAdapter<HomeHotColumnBean, BaseViewHolder> {

    public HomeFreeZoneAdapter(List<HomeHotColumnBean> data) {
        super(R.layout.item_free_zone, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeHotColumnBean item) {
        RCImageView imgCover = helper.getView(R.id.img_cover);
        helper.setText(R.id.tv_title, item.course_name)
                .setText(R.id.tv_des, item.brief)
                .setText(R.id.tv_keshi, String.format("%s课时", item.class_hour))
                .setText(R.id.tv_look, String.format("%s人", item.course_vrows));
        // The image comes from course_free_cover. FreeZoneColumnAdapter binds the same bean type
        // from course_list_cover and shows no brief.
        GlideUtils.show(mContext, imgCover, item.course_free_cover);

    }


}
