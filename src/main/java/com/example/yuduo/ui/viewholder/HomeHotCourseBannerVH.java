package com.example.yuduo.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeHotCourseBean;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.views.mzbanner.holder.MZViewHolder;

/**
 * Page of a course banner: cover, name and price. type "1" is the home tab, "2" the VIP tab, where
 * a course free for members shows "会员免费" instead of its price.
 */
public class HomeHotCourseBannerVH implements MZViewHolder<HomeHotCourseBean> {
    private String type;
    private ImageView imgCover;
    private TextView tvTitle;
    private TextView tvPrice;

    public HomeHotCourseBannerVH(String type) {
        this.type = type;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_course, null);
        imgCover = view.findViewById(R.id.img_cover);
        tvTitle = view.findViewById(R.id.tv_title);
        tvPrice = view.findViewById(R.id.tv_price);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeHotCourseBean data) {
        GlideUtils.show(context, imgCover, data.course_list_cover);
        tvTitle.setText(data.course_name);
        if ("2".equals(type) && Integer.valueOf(1).equals(data.member_is_free)) {
            tvPrice.setText("会员免费");
        } else {
            tvPrice.setText(String.format("¥%s", data.course_price));
        }
    }
}
