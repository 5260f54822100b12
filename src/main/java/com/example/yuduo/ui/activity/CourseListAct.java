/*
 * Shows course listings as swipeable category tabs, one CourseListFrag per category, with a sort
 * popup behind the right title icon. getLabels loads the categories with argument "1", adds a
 * leading "全部" entry and rebuilds the pages when the request ends. Page changes and sort picks
 * each post the shared MyEvent with code 6, carrying the current category id and the last sort
 * position. The fields index and positions keep those two values between triggers.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.TitleCategoryBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.fragment.CourseListFrag;
import com.example.yuduo.ui.popup.CourseSortPopup;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//课程列表
public class CourseListAct extends BaseTitleActivity {
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<TitleCategoryBean> labelList = new ArrayList<>();
    /**
     * Set to R.id.ll by CourseListAct_ViewBinding, which requires a LinearLayout there.
     */
    LinearLayout ll;
    public String category_id;
    private MyEvent event;

    @Override
    public int bindLayout() {
        // Reuses act_column_list, so that layout must meet this class's bindings, including ll, as
        // well as ColumnListAct's.
        return R.layout.act_column_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("课程");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.course_sort);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Saved so the sort popup later sends the category of the page now shown.
                index = i;
                // Pages come from labelList through getLabels, so i is a valid index into it.
                category_id = labelList.get(i).category_id;
                if (event == null) event = new MyEvent();
                event.setCode(6);
                event.setCategory_id(category_id);
                // Sends the last sort choice, which is 0 until the popup has been used.
                event.setIndex(positions);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void doBusiness() {
        getLabels();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_right) {
            showPopup();
        }
    }

    private CourseSortPopup popupWindow;
    private int index;
    /**
     * Set to the popup row plus one, so the first row gives 1.
     */
    public int positions;

    private void showPopup() {
        if (popupWindow == null) {
            // Created once, with type argument 2; later shows reuse it but reset its listener and
            // call initView again.
            popupWindow = new CourseSortPopup(mContext, getWindow(), 2);
        }
        popupWindow.setListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (event == null) event = new MyEvent();
                positions = position + 1;
                // Uses the last selected page, which is 0 before any swipe. An empty labelList
                // skips this and keeps the previous category_id.
                if (!labelList.isEmpty()) category_id = labelList.get(index).category_id;
                event.setCode(6);
                event.setCategory_id(category_id);
                event.setIndex(positions);
                EventBus.getDefault().post(event);
                popupWindow.dismiss();
            }
        });
        popupWindow.initView();
        popupWindow.showAsDropDown(imgRight, -10, -5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows loading, fetches categories with argument "1", and relies on _onFinished to build
     * pages and hide loading.
     */
    private void getLabels() {
        showLoading();
        new HomeImpl().columnTitleList("1").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<TitleCategoryBean> list = FastJsonUtils.getResultList(result, TitleCategoryBean.class);
                // Only a non-empty result replaces labelList: for example, 2 categories give 3
                // tabs, "全部" first. A null or empty result keeps the old tabs.
                if (list != null && list.size() > 0) {
                    labelList.clear();
                    TitleCategoryBean bean = new TitleCategoryBean();
                    bean.title = "全部";
                    bean.category_id = "";
                    labelList.add(bean);
                    labelList.addAll(list);
                }
            }

            @Override
            public void _onFinished() {
                List<String> titleList = new ArrayList<>();
                // Cleared before refilling so pages from an earlier load are not kept twice.
                mFragments.clear();
                for (int i = 0; i < labelList.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", i);
                    bundle.putString("category_id", labelList.get(i).category_id);
                    CourseListFrag fragment = CourseListFrag.newInstance(bundle);
                    mFragments.add(fragment);
                    titleList.add(labelList.get(i).title);
                }
                // If labelList is still empty, the pager gets no adapter and the tabs stay blank.
                if (titleList.size() > 0) {
                    String[] titles = titleList.toArray(new String[titleList.size()]);
                    MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
                    viewPager.setAdapter(myPagerAdapter);
                    // Sets the limit to one less than the tab count, so every course page stays
                    // alive; 3 tabs give a limit of 2.
                    viewPager.setOffscreenPageLimit(mFragments.size() - 1);
                    tabLayout.setViewPager(viewPager);
                }
                dismissLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Width adaptation to a design width of 750 is re-applied on every resume.
        AdaptScreenUtils.adaptWidth(super.getResources(), 750);

    }
}
