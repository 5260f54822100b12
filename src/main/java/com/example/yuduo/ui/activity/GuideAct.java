/*
 * Full-screen first-run guide that pages through four fixed images, with a row of dots showing the
 * current page. doBusiness builds the list of drawables. showImg then gives the list to the pager,
 * and initIndicator adds one dot per page. A page-change listener highlights the dot whose index
 * matches the selected page.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.ui.adapter.GuideViewpagerAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class GuideAct extends BaseActivity {
    @BindView(R.id.viewpager_guide)
    ViewPager viewpager;
    @BindView(R.id.lin_viewGroup)
    LinearLayout linViewGroup;
    /**
     * Drawable resource ids in page order; the pager and the dot array are both sized from this
     * list.
     */
    private List<Integer> guideList;

    private GuideViewpagerAdapter mAdapter;
    private ImageView[] imageViews;
    private ImageView imageView;

    @Override
    public int bindLayout() {
        return R.layout.act_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, 0);//设置透明色
        // Hides the status bar so the guide images fill the whole screen.
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {
        guideList = new ArrayList<>();
        guideList.add(R.drawable.ic_g1);
        guideList.add(R.drawable.ic_g2);
        guideList.add(R.drawable.ic_g3);
        guideList.add(R.drawable.ic_g4);
        // The list has just been filled with four items, so this check passes here; it only
        // matters if the list is built another way.
        if (guideList != null && guideList.size() > 0) {
            showImg();
            initIndicator();
        }
    }

    private void showImg() {
        mAdapter = new GuideViewpagerAdapter(GuideAct.this, guideList,this);
        viewpager.setAdapter(mAdapter);
        // Size minus one, which is 3 here, keeps all pages in memory so swiping never recreates
        // one.
        viewpager.setOffscreenPageLimit(guideList.size() - 1);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {

        // One dot per page; the array index is the page position that onPageSelected receives.
        imageViews = new ImageView[guideList.size()];


        for (int i = 0; i < guideList.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 15dp on each side, which leaves 30dp between neighbouring dots.
            layoutParams.setMargins(ConvertUtils.dp2px(15), 0, ConvertUtils.dp2px(15), 0);
            // This field holds only the most recently created dot; the array is what the listener
            // uses.
            imageView = new ImageView(GuideAct.this);
            imageView.setLayoutParams(layoutParams);
            imageViews[i] = imageView;
            // Dot 0 starts selected to match the pager's initial page.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.home_lunbo);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.home_lunbo_no);
            }
            linViewGroup.addView(imageViews[i]);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Each pass re-marks the selected dot and unmarks every other one; e.g. selecting
                // page 2 of 4 leaves dot 2 highlighted and dots 0, 1 and 3 plain.
                for (int i = 0; i < imageViews.length; i++) {
                    imageViews[arg0].setBackgroundResource(R.drawable.home_lunbo);
                    if (arg0 != i) {
                        imageViews[i].setBackgroundResource(R.drawable.home_lunbo_no);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
}
