/*
 * Builds a browsing-history screen with four tabs (course, column, activity and article), each a
 * fragment page in a ViewPager driven by a SlidingTabLayout. initView sets the title and calls
 * initFragment, which builds the pages and then links the tabs to the pager.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.MineBrowseActivityFrag;
import com.example.yuduo.ui.fragment.MineBrowseArticleFrag;
import com.example.yuduo.ui.fragment.MineBrowseColumnFrag;
import com.example.yuduo.ui.fragment.MineBrowseCourseFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的浏览界面,包含(专栏\课程\活动\文章)下面的子页面
 *
 */
public class MineBrowseAct extends BaseTitleActivity {
    /**
     * Holds the tab titles by position; their order must match the order in which initFragment
     * adds the fragments.
     */
    private String[] mTitles = {"课程", "专栏", "活动", "文章"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    public int bindLayout() {
        return R.layout.act_mine_browse;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的浏览");
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void initFragment() {
        // The same empty Bundle is passed to all four fragments.
        Bundle mDataBundle = new Bundle();

        mFragments.add(MineBrowseCourseFrag.newInstance(mDataBundle));
        mFragments.add(MineBrowseColumnFrag.newInstance(mDataBundle));
        mFragments.add(MineBrowseActivityFrag.newInstance(mDataBundle));
        mFragments.add(MineBrowseArticleFrag.newInstance(mDataBundle));

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(myPagerAdapter);
        // A limit of size - 1, which is 3 here, keeps all four pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // Called after setAdapter, since the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void doBusiness() {


    }



}
