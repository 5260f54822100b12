/*
 * Shows column listings as swipeable category tabs, one ColumnListFrag per category, with a sort
 * popup behind the right title icon. getLabels fetches the categories, adds a leading "全部" entry
 * with an empty category id, and rebuilds the fragments and tab titles when the request finishes.
 * Both a page change and a sort pick post the same reused MyEvent with code 6, the current
 * category id and the sort position. The last selected page and the last sort position are kept in
 * fields, so each trigger also resends the other's latest value.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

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
import com.example.yuduo.ui.fragment.ColumnListFrag;
import com.example.yuduo.ui.popup.CourseSortPopup;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//专栏列表
public class ColumnListAct extends BaseTitleActivity {
    /**
     * Set by ColumnListAct_ViewBinding; null before binding and again after unbind.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab data, where index i matches page i in the pager and fragment i in mFragments, because
     * getLabels builds all of them in one loop.
     */
    private List<TitleCategoryBean> labelList = new ArrayList<>();
    public String category_id;
    /**
     * Created lazily and reused for every post, so its fields are overwritten each time rather
     * than a new event being built.
     */
    private MyEvent event;
    /**
     * Sort position sent with every event: the popup row plus one, so the first row gives 1; it
     * stays 0 until a row is picked.
     */
    public int positions;

    @Override
    public int bindLayout() {
        return R.layout.act_column_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("专栏");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.course_sort);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Remembered so that a later sort pick resends this page's category.
                index = i;
                // Pages exist only after getLabels has set the adapter from labelList, so index i
                // is in range here.
                category_id = labelList.get(i).category_id;
                if (event == null) event = new MyEvent();
                event.setCode(6);
                event.setCategory_id(category_id);
                // Pairs the new category with the last chosen sort position.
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
     * The popup is built once and kept, but its listener is reset and initView runs again on every
     * show.
     */
    private void showPopup() {
        if (popupWindow == null) {
            popupWindow = new CourseSortPopup(mContext, getWindow(), 1);
        }
        popupWindow.setListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (event == null) event = new MyEvent();
                positions = position + 1;
                // index is the last selected page, which is 0 (the "全部" tab) before any swipe;
                // while labels are not loaded the guard skips get and leaves category_id as it
                // was.
                if (!labelList.isEmpty()) category_id = labelList.get(index).category_id;
                event.setCode(6);
                event.setIndex(positions);
                event.setCategory_id(category_id);
                EventBus.getDefault().post(event);
                popupWindow.dismiss();
            }
        });
        popupWindow.initView();
        // Drops the popup below the right title icon, offset 10 px left and 5 px up.
        popupWindow.showAsDropDown(imgRight, -10, -5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests categories with argument "2" and shows loading, which _onFinished dismisses.
     */
    private void getLabels() {
        showLoading();
        new HomeImpl().columnTitleList("2").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<TitleCategoryBean> list = FastJsonUtils.getResultList(result, TitleCategoryBean.class);
                // A null or empty result leaves labelList untouched, so earlier tabs survive.
                // Otherwise the list is replaced: for example, 3 categories give 4 tabs, with "全部"
                // at index 0.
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
                // Rebuilds from whatever labelList holds now. mFragments is cleared first so that
                // a repeated load does not append duplicate pages.
                List<String> titleList = new ArrayList<>();
                mFragments.clear();
                for (int i = 0; i < labelList.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", i);
                    bundle.putString("category_id", labelList.get(i).category_id);
                    ColumnListFrag fragment = ColumnListFrag.newInstance(bundle);
                    mFragments.add(fragment);
                    titleList.add(labelList.get(i).title);
                }
                // With no labels, no adapter is set and the pager stays empty, but loading is
                // still dismissed below.
                if (titleList.size() > 0) {
                    String[] titles = titleList.toArray(new String[titleList.size()]);
                    MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
                    viewPager.setAdapter(myPagerAdapter);
                    // Keeps every page alive: with 4 tabs the limit is 3, so no fragment is torn
                    // down while swiping.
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
        // Re-applies screen width adaptation for a design width of 750 each time the activity
        // resumes.
        AdaptScreenUtils.adaptWidth(super.getResources(), 750);
    }
}
