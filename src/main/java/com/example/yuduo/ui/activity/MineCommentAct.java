/*
 * Lists the user's comments under three tabs, for course, column and article comments, each page a
 * fragment in the same order as mTitles. initView sets the page title and runs initFragment, which
 * builds the pager adapter from the fragment list and then links the tab strip to the pager. The
 * view fields come from MineCommentAct_ViewBinding and have to be bound before initFragment uses
 * them.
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
import com.example.yuduo.ui.fragment.MineCommentArticleFrag;
import com.example.yuduo.ui.fragment.MineCommentColumnFrag;
import com.example.yuduo.ui.fragment.MineCommentCourseFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/*
 * 我的评论页面
 */
public class MineCommentAct extends BaseTitleActivity {

    /**
     * Not private, because the binding class assigns it directly from the same package.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    //定义数组
    private String[] mTitles = {
            "课程评论", "专栏评论", "文章评论"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_mine_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的评论");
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

        // A single empty Bundle serves all three fragments.
        Bundle bundle = new Bundle();

        mFragments.add(MineCommentCourseFrag.newInstance(bundle));
        mFragments.add(MineCommentColumnFrag.newInstance(bundle));
        mFragments.add(MineCommentArticleFrag.newInstance(bundle));

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // Three pages give a limit of 2, which keeps every page alive at once so that swiping
        // between tabs never recreates one.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void doBusiness() {

    }

}
