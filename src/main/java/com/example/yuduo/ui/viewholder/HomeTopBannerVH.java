/*
 * Banner page for the top banner. createView inflates the page and keeps its image view, and
 * onBind loads each item's picture into it.
 */
package com.example.yuduo.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeTopBannerBean;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.views.mzbanner.holder.MZViewHolder;

/**
 * Page of the top banner: the banner picture.
 */
public class HomeTopBannerVH implements MZViewHolder<HomeTopBannerBean> {
    private ImageView ivBanner;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_top, null);
        // Kept for onBind, which has to run after createView on the same holder.
        ivBanner = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeTopBannerBean data) {
        // Loaded center-cropped through GlideUtils.show.
        GlideUtils.show(context, ivBanner, data.picture);
    }
}
