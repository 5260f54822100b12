/*
 * Binds the course-hour children of a column detail to item_column_content rows. Each row shows
 * its sort number, title and duration. A video or audio marker and a trial badge are chosen from
 * course_hour_type and course_hour_trysee.
 */
package com.example.yuduo.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.ColumnDetailBean;

import java.util.List;

public class ColumnContentAdapter extends BaseQuickAdapter<ColumnDetailBean.ChildrenBean, BaseViewHolder> {

    public ColumnContentAdapter(List<ColumnDetailBean.ChildrenBean> data) {
        super(R.layout.item_column_content, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ColumnDetailBean.ChildrenBean item) {
        ImageView imgShikan = helper.getView(R.id.img_shikan);
        TextView tv_video = helper.getView(R.id.tv_video);
        TextView tv_audio = helper.getView(R.id.tv_audio);
        // sort becomes text by string concatenation, so 3 shows as "3". An empty or null
        // course_hour_time shows "0".
        helper.setText(R.id.tv_num, item.sort + "")
                .setText(R.id.tv_title, item.course_hour_name)
                .setText(R.id.tv_time, (TextUtils.isEmpty(item.course_hour_time) ? "0" : item.course_hour_time));
        //1视频 2音频
        if (item.course_hour_type == 1) {
            // A trial video row shows the icon_shikan image and hides tv_audio. A non-trial row
            // keeps the image's space by making it INVISIBLE. A course_hour_type other than 1 or 2
            // sets none of the three views.
            if (item.course_hour_trysee == 1) {
                imgShikan.setVisibility(View.VISIBLE);
                imgShikan.setBackgroundResource(R.drawable.icon_shikan);
                tv_audio.setVisibility(View.GONE);
            }else {
                imgShikan.setVisibility(View.INVISIBLE);
            }
            tv_video.setVisibility(View.VISIBLE);
        } else if (item.course_hour_type == 2) {
            // The audio branch mirrors the video one, using ic_shiting and hiding tv_video
            // instead.
            if (item.course_hour_trysee == 1) {
                imgShikan.setVisibility(View.VISIBLE);
                imgShikan.setBackgroundResource(R.drawable.ic_shiting);
                tv_video.setVisibility(View.GONE);
            }else {
                imgShikan.setVisibility(View.INVISIBLE);
            }
            tv_audio.setVisibility(View.VISIBLE);
        }
    }

    private String formatNum(int num) {
        if (num < 10) {
            return num + "";
        }
        return num + "";
    }

}
