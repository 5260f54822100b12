/*
 * Shows an activity-centre list split into tabs, one fragment per category label. doBusiness
 * requests the labels for column type "3". On success, the list is rebuilt with an "all" entry,
 * whose category id is empty, ahead of the server labels. When the request finishes, one
 * ActivityListFrag is built per label and attached to the ViewPager and tab strip. The right title
 * image opens ActivityDateAct.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.TitleCategoryBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.ActivityListFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */

public class ActivityListAct extends BaseTitleActivity {

    /**
     * Assigned by ActivityListAct_ViewBinding. They are only used once the label request finishes.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a non-empty server result.
     */
    private List<TitleCategoryBean> labelList = new ArrayList<>();


    @Override
    public int bindLayout() {
        return R.layout.act_column_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("活动中心");
        // Shows the calendar image in the title bar. Its click is routed to onViewClicked by the
        // binding.
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.calendar);
    }

    @Override
    public void doBusiness() {

        // The label request starts here, after initView, so tvTitle and the bound views already
        // exist when the callbacks run.
        getLabels();
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_right:
                intent = new Intent(mContext, ActivityDateAct.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 动态设置Activity的像素密度
        AdaptScreenUtils.adaptWidth(getResources(), 750);

    }

    //获取栏目标签
    private void getLabels() {
        // showLoading here is paired with dismissLoading in _onFinished.
        showLoading();
        new HomeImpl()
                .columnTitleList("3")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String data) {

                        List<TitleCategoryBean> mLabels = FastJsonUtils.getResultList(data, TitleCategoryBean.class);
                        // A null or empty result leaves labelList as it was, so no tabs are built
                        // from it.
                        if(mLabels!=null&&mLabels.size()>0){
                            labelList.clear();
                            // The synthetic first tab has an empty category_id. With two server
                            // labels, the list becomes all, A, B.
                            TitleCategoryBean bean  = new TitleCategoryBean();
                            bean.title = "全部";
                            bean.category_id = "";
                            labelList.add(bean);
                            labelList.addAll(mLabels);

                        }
                    }

                    @Override
                    public void _onFinished() {
                        // Builds the pages from whatever labelList holds at this point. mFragments
                        // is cleared first so a repeated call does not add duplicate pages.
                        List<String> mTitles = new ArrayList<>();
                        mFragments.clear();
                        for (int i = 0; i < labelList.size(); i++) {
                            Bundle bundle = new Bundle();
                            // Each fragment reads its category from the "category_id" argument.
                            // The first tab passes the empty string.
                            bundle.putString("category_id", labelList.get(i).category_id);
                            Fragment fragment = ActivityListFrag.newInstance(bundle);
                            mFragments.add(fragment);
                            mTitles.add(labelList.get(i).title);
                        }
                        // With no labels there is no adapter, so the pager and tabs stay empty.
                        if(mTitles.size()>0){
                            String[] titles = mTitles.toArray(new String[mTitles.size()]);
                            MyPagerAdapter tabPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
                            viewPager.setAdapter(tabPagerAdapter);
                            // Keeps every page alive. For three tabs the limit is 2. Because the
                            // list always holds the all entry plus at least one label, the limit
                            // is at least 1.
                            viewPager.setOffscreenPageLimit(mFragments.size()-1);
                            tabLayout.setViewPager(viewPager);
                        }

                        dismissLoading();
                    }
                });
    }
}
