package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.SearchCourseAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the course results of a search, filled by the sticky MyEvent with code 5.
 */
public class SearchCourseFrag extends BaseLazyFragment {
    private SearchCourseAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    @Override
    public int bindLayout() {
        return R.layout.include_rv_no_item;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initRv();
    }

    private void initRv() {
        if (mAdapter == null) {
            mAdapter = new SearchCourseAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                SearchBean.CourseBean item = (SearchBean.CourseBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    // course_id goes under the column_id key, as in the other course lists.
                    intent.putExtra("column_id", item.course_id);
                    startActivity(intent);
                }
            }
        });
    }

    public static SearchCourseFrag newInstance(Bundle bundle) {
        SearchCourseFrag fragment = new SearchCourseFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        if (event.getCode() == 5) {
            SearchBean searchBean = event.getSearchBean();
            if (searchBean.course != null && searchBean.course.size() > 0) {
                mAdapter.setNewData(searchBean.course);
                recyclerView.setVisibility(View.VISIBLE);
                imgEmpty.setVisibility(View.GONE);
            } else {
                mAdapter.setNewData(null);
                recyclerView.setVisibility(View.GONE);
                imgEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
