/*
 * Shows a titled screen with two order tabs, a sliding tab strip over a ViewPager of two
 * fragments. An EventBus event with code 48 switches it to the second tab. The activity registers
 * with the default EventBus in initView and unregisters in onDestroy, so myImg only receives
 * events between those two calls.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.MineHavePayFrag;
import com.example.yuduo.ui.fragment.MineNoPayFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineOrderAct extends BaseTitleActivity {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Tab titles in page order, matched by index to the fragments added in initFragment.
     */
    private String[] mTitles = {"未支付", "已支付"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_mine_order;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        EventBus.getDefault().register(this);
        tvTitle.setText("我的订单");
        initFragment();
    }

    public void initFragment() {
        Bundle bundle = new Bundle();
        mFragments.add(MineNoPayFrag.newInstance(bundle));
        mFragments.add(MineHavePayFrag.newInstance(bundle));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // Two pages give a limit of 1, so both fragments stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
        // The screen always opens on the first tab. Only a code-48 event moves it to the second.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myImg(MyEvent myEvent) {
        // Every other code is ignored. The MAIN thread mode matters here, because setCurrentTab
        // changes views, which Android allows only on the main thread.
        if (myEvent.getCode() == 48) {
            tabLayout.setCurrentTab(1);
        }
    }
}
