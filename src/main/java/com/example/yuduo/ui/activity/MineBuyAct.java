/*
 * Shows the user's purchases as four swipeable tabs, each page backed by its own fragment.
 * initView sets the title and then builds the pager, and the tab strip is attached to that pager
 * so that tab taps and swipes stay in step. The tabLayout and viewPager fields are filled by
 * MineBuyAct_ViewBinding, and initFragment dereferences them, so the binding has to happen before
 * it runs.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.MineBuyActivityFrag;
import com.example.yuduo.ui.fragment.MineBuyArticleFrag;
import com.example.yuduo.ui.fragment.MineBuyColumnFrag;
import com.example.yuduo.ui.fragment.MineBuyCourseFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/*
 * 我的购买页面
 */
public class MineBuyAct extends BaseTitleActivity {

    /**
     * Left package-private because MineBuyAct_ViewBinding, in the same package, assigns it
     * directly.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    //定义数组
    private String[] mTitles = {
            "课程", "专栏", "活动", "文章"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_mine_buy;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的购买");
        //初始化fragment
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //启动就埋入适配代码
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    //初始化fragment
    private void initFragment() {

        // One empty Bundle is handed to all four newInstance calls, so no page receives arguments
        // of its own; the titles array lines up with them by position: course, column, activity,
        // article.
        Bundle bundle = new Bundle();

        mFragments.add(MineBuyCourseFrag.newInstance(bundle));
        mFragments.add(MineBuyColumnFrag.newInstance(bundle));
        mFragments.add(MineBuyActivityFrag.newInstance(bundle));
        mFragments.add(MineBuyArticleFrag.newInstance(bundle));

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // With four pages the limit is 3, so once created every page stays alive and switching
        // tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void doBusiness() {

    }

}
