package com.example.yuduo.views.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 直播轮播图: an MZBannerView whose neighbouring pages show at the sides.
 */
public class MZBannerLiveView extends MZBannerView {

    public MZBannerLiveView(Context context) {
        super(context);
    }

    public MZBannerLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MZBannerLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Left and right space in dp around the current page; the neighbours show in it. */
    public void setViewPagerMargin(int left, int right) {
        viewPager.setClipToPadding(false);
        viewPager.setPadding(dp(left), 0, dp(right), 0);
        viewPager.setPageMargin(dp(8));
    }
}
