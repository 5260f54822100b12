/*
 * Shows the signed-in user's course browse history as a list, and opens a course's detail screen
 * when a row is tapped. initView creates the adapter and attaches it and a click listener to the
 * RecyclerView. doBusiness then requests the list with the stored uid and login token, and the
 * success callback hands the parsed beans to that same adapter. The adapter field is the state
 * both paths share, so a result can only be shown once initView has created it. Loading the list
 * and each tap first check for a connection, and show a toast instead when there is none.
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
import com.example.yuduo.model.bean.MineBrowseCourseBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.MineBrowseCourseAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 获取我的浏览记录的课程列表
 */
public class MineBrowseCourseFrag extends BaseLazyFragment {
    /**
     * Set from the view with id recyclerView by MineBrowseCourseFrag_ViewBinding, so it is null
     * before that binding runs and again after unbind.
     */
    RecyclerView rvMineLiuLanCourse;
    private MineBrowseCourseAdapter mineBrowseCourseAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initBrowseCourse();
    }

    /**
     * Stores the bundle with setArguments so it stays attached to the fragment if the system
     * recreates it.
     */
    public static MineBrowseCourseFrag newInstance(Bundle bundle) {
        MineBrowseCourseFrag browseCourseFrag = new MineBrowseCourseFrag();
        browseCourseFrag.setArguments(bundle);
        return browseCourseFrag;
    }

    private void initBrowseCourse() {
        // Reuses an adapter that already exists when the view is set up again, so rows loaded
        // earlier are kept; passing null data starts a new adapter with no rows.
        if (mineBrowseCourseAdapter == null) {
            mineBrowseCourseAdapter = new MineBrowseCourseAdapter(null);
        }
        rvMineLiuLanCourse.setAdapter(mineBrowseCourseAdapter);
        //item 的点击
        mineBrowseCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The null check skips a tap whose position gives no bean.
                MineBrowseCourseBean bean = (MineBrowseCourseBean) adapter.getItem(position);
                if (bean != null) {
                    //进入课程详情
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    // The browse_id goes to the course screen under the column_id key; appending
                    // "" turns it into a String, e.g. 57 becomes "57".
                    intent.putExtra("column_id", bean.browse_id + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getBrowseCourse();
    }

    /**
     * 获取我的浏览记录的课程列表
     */
    private void getBrowseCourse() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        // Sends the uid and login token kept in SPUtils, and passes the third argument "1" as it
        // stands.
        new MineImpl().mineBrowseList(SPUtils.getUid(), SPUtils.getLoginToken(), "1")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String response) {
                        List<MineBrowseCourseBean> courseBeans = FastJsonUtils.getResultList(response,
                                MineBrowseCourseBean.class);
                        // A null result from parsing leaves the rows already shown in place; only
                        // the success callback is handled here, so any other outcome changes
                        // nothing in this fragment.
                        if (courseBeans != null) {
                            //直接设置数据，无动画
                            mineBrowseCourseAdapter.setNewData(courseBeans);
                        }
                    }
                });
    }
}
