/*
 * Shows a titled screen whose two tabs each hold a fragment, switched by a sliding tab strip over
 * a ViewPager. initFragment needs tabLayout and viewPager already set by MineGiveAct_ViewBinding.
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
import com.example.yuduo.ui.fragment.MineHaveGiveFrag;
import com.example.yuduo.ui.fragment.MineNoGiveFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MineGiveAct extends BaseTitleActivity {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Tab titles in page order: index 0 labels the first fragment added to mFragments and index 1
     * the second, so both must keep the same length and order.
     */
    private String[] mTitles = {"未赠送", "已赠送"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_mine_give;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        tvTitle.setText("我的赠送");
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so layout units are scaled to a 750-unit design width again each
        // time the screen returns.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void initFragment() {
        Bundle bundle = new Bundle();
        mFragments.add(MineNoGiveFrag.newInstance(bundle));
        mFragments.add(MineHaveGiveFrag.newInstance(bundle));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // With two pages this is 1, so the page beside the visible one is kept alive and neither
        // fragment is rebuilt on a tab switch.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }
}
