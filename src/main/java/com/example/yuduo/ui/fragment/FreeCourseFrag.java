/*
 * Shows a fixed list of courses given in the fragment arguments under free_course and opens the
 * course detail screen on a tap, after checking the network. Nothing is fetched because doBusiness
 * is empty, so the list stays as it was passed to newInstance.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.HomeNewCourseBean;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.HomeNewCourseAdapter;

import java.util.List;

/**
 * The only state this fragment holds is the list view, the adapter and the course list read from
 * its arguments.
 */
public class FreeCourseFrag extends BaseLazyFragment {
    RecyclerView recyclerView;
    private HomeNewCourseAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        if (getArguments() != null) {
            // The cast is unchecked: a List of another bean type only fails when an item is cast
            // to HomeNewCourseBean on a tap.
            free_course = (List<HomeNewCourseBean>) getArguments().getSerializable("free_course");
        }
        initRv();
    }

    private List<HomeNewCourseBean> free_course;

    private void initRv() {
        if (mAdapter == null)
            mAdapter = new HomeNewCourseAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(free_course);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
            HomeNewCourseBean bean = (HomeNewCourseBean) adapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, CourseDetailAct.class);
                // The course id goes under column_id, the same key the category course list uses
                // for the course detail screen.
                intent.putExtra("column_id", bean.course_id);
                startActivity(intent);
            }
        });
    }

    public static FreeCourseFrag newInstance(Bundle bundle) {
        FreeCourseFrag fragment = new FreeCourseFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {

    }
}
