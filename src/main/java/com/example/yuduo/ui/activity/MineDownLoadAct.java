/*
 * Shows the user's downloads under two tabs, video and audio, each page a fragment in the order
 * given by mTitles. initView sets the title and calls initFragment, which hands the fragments to a
 * pager adapter and then binds the tab strip to the pager. MineDownLoadAct_ViewBinding supplies
 * both view fields, and these must already be set when initFragment runs.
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
import com.example.yuduo.ui.fragment.MineMusicFrag;
import com.example.yuduo.ui.fragment.MineVideoFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/*
 * 我的下载界面
 */
public class MineDownLoadAct extends BaseTitleActivity {


    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    //定义数组
    private String[] mTitles = {
            "视频", "音频"
    };
    /**
     * Filled once by initFragment, first the video page and then the audio page, matching the two
     * titles by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_mine_down_load;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的下载");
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

        Bundle bundle = new Bundle();

        mFragments.add(MineVideoFrag.newInstance(bundle));
        mFragments.add(MineMusicFrag.newInstance(bundle));

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // With two pages this evaluates to 1, ViewPager's default and minimum, and that is still
        // enough to keep both pages alive.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void doBusiness() {

    }
}
