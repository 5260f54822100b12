/*
 * Banner page for a hot live item. createView inflates the recommended-live card and keeps its
 * cover and title views, and onBind fills those views for each page.
 */
package com.example.yuduo.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeHotLiveBean;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.views.mzbanner.holder.MZViewHolder;

/**
 * Page of a live banner: cover and name, on the same card as the recommended-live rows.
 */
public class HomeHotLiveBannerVH implements MZViewHolder<HomeHotLiveBean> {
    /**
     * Set in createView and used by onBind, so onBind must not run before createView on the same
     * holder.
     */
    private ImageView imgCover;
    private TextView tvTitle;

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so the banner supplies the layout parameters when it adds the
        // page.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_live, null);
        imgCover = view.findViewById(R.id.img_cover);
        tvTitle = view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeHotLiveBean data) {
        // The cover comes from publicity_cover and is center-cropped by GlideUtils.show; the title
        // is the item's name.
        GlideUtils.show(context, imgCover, data.publicity_cover);
        tvTitle.setText(data.name);
    }
}
