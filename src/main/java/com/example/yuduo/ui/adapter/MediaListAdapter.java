/*
 * Binds course lessons to item_column_content rows: number, title, duration, and a video or audio
 * marker with an optional trial icon. course_hour_type 1 takes the video path and 2 the audio
 * path. With course_hour_trysee 1 a type-specific trial icon shows; otherwise the icon is hidden.
 * Types other than 1 or 2 change no visibility.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MediaDetailBean;

import java.util.List;

/**
 * 专栏-视频/音频课时列表
 */
public class MediaListAdapter extends BaseQuickAdapter<MediaDetailBean.OtherBean, BaseViewHolder> {

    public MediaListAdapter(List<MediaDetailBean.OtherBean> data) {
        super(R.layout.item_column_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaDetailBean.OtherBean item) {
        ImageView img_shikan = helper.getView(R.id.img_shikan);
        TextView tv_video = helper.getView(R.id.tv_video);
        TextView tv_audio = helper.getView(R.id.tv_audio);

        // sort is shown unchanged; appending "" only turns it into text.
        helper.setText(R.id.tv_num, item.sort + "")
                .setText(R.id.tv_title, item.course_hour_name)
                .setText(R.id.tv_time, item.course_hour_time);
        if (item.course_hour_type == 1) {
            if (item.course_hour_trysee == 1) {
                // Only in the trial branch is the opposite marker (audio here) hidden. The icon
                // drawable is swapped per type because one view serves both.
                img_shikan.setVisibility(View.VISIBLE);
                img_shikan.setBackgroundResource(R.drawable.icon_shikan);
                tv_audio.setVisibility(View.GONE);
            } else {
                // INVISIBLE, not GONE, so the icon still takes its layout space.
                img_shikan.setVisibility(View.INVISIBLE);
            }
            tv_video.setVisibility(View.VISIBLE);
        } else if (item.course_hour_type == 2) {
            if (item.course_hour_trysee == 1) {
                img_shikan.setVisibility(View.VISIBLE);
                // The audio trial branch mirrors the video one, with the trial-listen icon and the
                // video marker hidden.
                img_shikan.setBackgroundResource(R.drawable.ic_shiting);
                tv_video.setVisibility(View.GONE);
            } else {
                img_shikan.setVisibility(View.INVISIBLE);
            }
            tv_audio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one to a zero-based index and pads small values with a leading zero, so 3 gives "04"
     * and 12 gives "13".
     */
    private String formatNum(int sort) {
        if (sort < 10) {
            return "0" + (sort + 1);
        } else {
            return (sort + 1) + "";
        }
    }
}
