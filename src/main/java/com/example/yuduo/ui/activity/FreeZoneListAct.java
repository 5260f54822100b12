/*
 * Shows the free-content area as four swipeable tabs. doBusiness loads data from the server and
 * parses it into a FreeZoneBean. If parsing gives a bean, initFragment places each of its four
 * lists in a Bundle and builds one fragment per list. The fragments are added in the same order as
 * mTitles, because the pager adapter pairs each title with the fragment at the same index.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.FreeZoneBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.FreeArticleFrag;
import com.example.yuduo.ui.fragment.FreeColumnFrag;
import com.example.yuduo.ui.fragment.FreeCourseFrag;
import com.example.yuduo.ui.fragment.FreeLiveFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;

public class FreeZoneListAct extends BaseTitleActivity {


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index-aligned with mFragments: position 0 is course, 1 column, 2 live, and 3 article.
     */
    private String[] mTitles = {
            "课程", "专栏", "直播", "文章"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {

        return R.layout.act_free_zone;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("免费专区");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void initFragment(FreeZoneBean bean) {
        // Clearing first keeps the list at exactly four fragments if data is loaded again, since a
        // new adapter is built from it each time.
        mFragments.clear();
        //课程
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException at runtime if the list object's class is not
        // Serializable.
        bundle.putSerializable("free_course", (Serializable) bean.free_course);
        mFragments.add(FreeCourseFrag.newInstance(bundle));
        //专栏
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("free_gement",(Serializable) bean.free_gement);
        mFragments.add(FreeColumnFrag.newInstance(bundle2));
        //直播
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("free_live",(Serializable) bean.free_live);
        mFragments.add(FreeLiveFrag.newInstance(bundle3));
        //文章
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("free_article",(Serializable) bean.free_article);
        mFragments.add(FreeArticleFrag.newInstance(bundle4));

        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // With 4 fragments this is 3, so every page stays alive: no page is more than 3 positions
        // from the current one.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // The tab strip takes its tabs and titles from the pager's adapter, so this has to come
        // after setAdapter.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void doBusiness() {
        getData();
    }

    /**
     * 加载数据
     */
    private void getData(){
        new HomeImpl().freeZoneList().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                FreeZoneBean bean = FastJsonUtils.getResult(s, FreeZoneBean.class);
                // If parsing fails, the pager gets no adapter and the tabs stay empty.
                if (bean != null) {
                    initFragment(bean);
                }
            }
        });
    }
}
