/*
 * Shows a list of courses for one category, loaded from the server, and opens the course detail
 * screen when an item is tapped. newInstance stores the category id in the arguments, and initView
 * reads it and builds the adapter. doBusiness registers with EventBus before making the first
 * request. A later event with code 6 reloads the list through the same getList, and onDestroy
 * unregisters the subscriber.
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
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.HomeNewCourseBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.CourseImpl;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.HomeNewCourseAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程
 *
 */
public class CourseListFrag extends BaseLazyFragment {

    RecyclerView recyclerView;
    private HomeNewCourseAdapter mAdapter;
    private int index;
    private String category_id;
    /**
     * This field is not assigned in this class, so the first request uses 0.
     */
    private int sort;

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        if (getArguments() != null) {
            category_id = getArguments().getString("category_id");
            index = getArguments().getInt("index");
        }
        initRv();
    }

    private void initRv() {
        // An adapter made earlier is kept, along with its items, if initView runs again.
        if (mAdapter == null)
            mAdapter = new HomeNewCourseAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
            HomeNewCourseBean bean = (HomeNewCourseBean) adapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, CourseDetailAct.class);
                // The course id travels under the key column_id. The price, the user id and both
                // free flags go with it, and the two flags are turned into Strings by
                // concatenation.
                intent.putExtra("column_id", bean.course_id);
                intent.putExtra("user_id", SPUtils.getUid());
                intent.putExtra("course_price", bean.course_price);
                intent.putExtra("is_free", "" + bean.is_free);
                intent.putExtra("member_is_free", "" + bean.member_is_free);
                startActivity(intent);
            }
        });
    }

    public static CourseListFrag newInstance(Bundle bundle) {
        CourseListFrag fragment = new CourseListFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void doBusiness() {
        // EventBus rejects a second registration of the same subscriber, so this must run once per
        // instance, before onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getList(category_id, sort);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getList(String category_id, int sort) {
        showLoading();
        // The loading shown here is dismissed in _onFinished. The sort is sent as text, so 3
        // becomes "3".
        new CourseImpl().courseList(category_id, sort + "").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String hr) {
                List<HomeNewCourseBean> list = FastJsonUtils.getResultList(hr, HomeNewCourseBean.class);
                if (list != null) {
                    // A null parse result leaves the items already shown. Otherwise the new list
                    // replaces all of them.
                    mAdapter.setNewData(list);
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                dismissLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // The event's index is used as the sort value, not the fragment's own sort field, which
        // keeps its default.
        if (myEvent.getCode() == 6) {
            getList(myEvent.getCategory_id(), myEvent.getIndex());
        }
    }
}
