/*
 * Presents a two-tab consultation screen: tabs labelled by mTitles sit over a pager of two
 * fragments. It also has buttons to start a new consultation or read the explanation. initView
 * sets the titles and builds the pager. The binding routes clicks on rl_zixun and tv_right to
 * onViewClicked, which opens the matching activity.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.MineHotZiXunFrag;
import com.example.yuduo.ui.fragment.MineZiXunFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MineZiXunAct extends BaseTitleActivity {

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout rl;
    RelativeLayout rlZixun;

    /**
     * Titles pair with mFragments by index, so both must keep the same order and length.
     */
    private String[] mTitles = {"热门咨询", "我的咨询"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("咨询");
        tvRight.setText("咨询说明");

        initFragment();
    }


    @Override
    public int bindLayout() {
        return R.layout.act_mine_zi_xun;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void initFragment() {
        // Both fragments receive this same empty bundle instance.
        Bundle bundle = new Bundle();

        mFragments.add(MineHotZiXunFrag.newInstance(bundle));
        mFragments.add(MineZiXunFrag.newInstance(bundle));


        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // With two pages the limit is 1, so the other tab's fragment stays alive while one is
        // shown.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }

    public void onViewClicked(View view) {
        // Ids other than these two fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_zixun:

                ActivityUtils.startActivity(MineToZiXunAct.class);

                break;
            case R.id.tv_right:
                //咨询说明
                ActivityUtils.startActivity(MineZiXunExplainAct.class);


                break;
        }
    }
}
