/*
 * Lists the courses the user has bought and opens the course detail screen for a tapped row.
 * initView creates the adapter and attaches it and its click listener to the RecyclerView.
 * doBusiness asks for purchases in category "1", and the success callback replaces that adapter's
 * rows. Both paths use the adapter field, so it has to be set by initView before a response is
 * shown. Loading and tapping each check the connection first and show a toast when offline.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.MineBuyCourseBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.MineBuyCourseAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 获取我的已购买课程列表
 */
public class MineBuyCourseFrag extends BaseLazyFragment {
    /**
     * Set from the view with id recyclerView by MineBuyCourseFrag_ViewBinding; null before binding
     * and after unbind.
     */
    RecyclerView rvMineBuyCourse;
    private MineBuyCourseAdapter mineCourseAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initBuyCourse();
    }

    /**
     * Passes the bundle through setArguments so it is restored with the fragment.
     */
    public static MineBuyCourseFrag newInstance(Bundle bundle) {
        MineBuyCourseFrag buyCourseFrag = new MineBuyCourseFrag();
        buyCourseFrag.setArguments(bundle);
        return buyCourseFrag;
    }

    private void initBuyCourse() {
        // Only the first initView creates the adapter; later calls reuse it with its rows. Null
        // data starts it empty.
        if (mineCourseAdapter == null) {
            mineCourseAdapter = new MineBuyCourseAdapter(null);
        }
        rvMineBuyCourse.setAdapter(mineCourseAdapter);
        //item 的点击
        mineCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The null check skips a position that gives no bean.
                MineBuyCourseBean bean = (MineBuyCourseBean) adapter.getItem(position);
                if (bean != null) {
                    //进入课程详情
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    // course_id goes to the course screen under the column_id key, as a String,
                    // e.g. 14 becomes "14".
                    intent.putExtra("column_id", bean.course_id + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getBuyCourse();
    }

    /**
     * 获取我的已购买课程列表
     */
    private void getBuyCourse() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        //唯一参数  课程分类 1 课程 2 专栏 3文章 4 活动
        new MineImpl().minePurchaseList(SPUtils.getUid(), "1")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String response) {
                        List<MineBuyCourseBean> courseBeans = FastJsonUtils.getResultList(response,
                                MineBuyCourseBean.class);
                        // Rows change only when parsing returns a list; a null result keeps the
                        // current rows.
                        if (courseBeans != null) {
                            //直接设置数据，无动画
                            mineCourseAdapter.setNewData(courseBeans);
                        }
                    }
                });
    }
}
