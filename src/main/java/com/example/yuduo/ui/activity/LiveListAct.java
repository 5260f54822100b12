/*
 * Shows the live lists as two swipeable tabs. initView builds one fragment per title, hands both
 * lists to MyPagerAdapter, and then links the tab strip to the pager. The strip reads its titles
 * from the adapter, so the adapter is set first.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.HotLiveFrag;
import com.example.yuduo.ui.fragment.LiveRecFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 直播列表 ("更多" of the live sections): 热门 (HotLiveFrag) and 推荐 (LiveRecFrag) as tabs.
 */
public class LiveListAct extends BaseTitleActivity {

    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private String[] mTitles = {
            "热门", "推荐"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        // The same tab strip and pager as 我的购买.
        return R.layout.act_mine_buy;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("直播");
        mFragments.add(HotLiveFrag.newInstance(new Bundle()));
        mFragments.add(LiveRecFrag.newInstance(new Bundle()));
        // Fragments and titles pair by index, so mTitles must list as many entries as mFragments.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // With two pages the limit is 2 - 1 = 1, so both fragments stay alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void doBusiness() {

    }
}
