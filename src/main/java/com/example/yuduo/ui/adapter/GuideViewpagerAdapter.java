/*
 * Pages the first-run guide. Each Integer in guideList is a drawable resource used as one page's
 * background, and only the last page shows a start button. ViewPager calls instantiateItem to
 * inflate and add a page and destroyItem to remove it, and isViewFromObject matches them by
 * identity. Tapping start sets SPUtils.setIsFirstInto to false and opens MainAct with a custom
 * transition on the given GuideAct. It then calls MyApp.removeAllActivity.
 */
package com.example.yuduo.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.GuideAct;
import com.example.yuduo.ui.activity.MainAct;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

public class GuideViewpagerAdapter extends PagerAdapter {
    private List<Integer> guideList;
    private Context context;
    private GuideAct act;

    public GuideViewpagerAdapter(Context context, List<Integer> guideList, GuideAct act) {
        this.context = context;
        this.guideList = guideList;
        this.act = act;
    }

    @Override
    public int getCount() {
        return guideList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is inflated for every page, so no view state carries between pages.
        View view = View.inflate(context, R.layout.item_guide_viewpager, null);
        ImageView img = view.findViewById(R.id.img_splash_background);
        RadiusTextView tv_start = view.findViewById(R.id.tv_start);
        img.setBackgroundResource(guideList.get(position));
        // With three images, positions 0 and 1 hide the button and position 2 shows it. Non-last
        // pages also drop the listener.
        if (position == (guideList.size() - 1)) {
            tv_start.setVisibility(View.VISIBLE);
            tv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.setIsFirstInto(false);
                    ActivityUtils.startActivity(MainAct.class);
                    // This must come right after startActivity for the welcome_in and welcome_out
                    // animations to apply to that transition.
                    act.overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                    MyApp.removeAllActivity();
                }
            });
        } else {
            tv_start.setVisibility(View.INVISIBLE);
            tv_start.setOnClickListener(null);
        }
        // The page must be added to the container here. The same view is returned, and destroyItem
        // later removes it.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
