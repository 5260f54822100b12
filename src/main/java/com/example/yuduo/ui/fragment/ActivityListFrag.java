/*
 * Lazily loaded fragment that lists the activities of one category in a RecyclerView and opens the
 * detail screen for a tapped item. initView reads category_id from the arguments and attaches an
 * empty adapter. doBusiness registers with EventBus and loads the list with empty start and end
 * times. A CalendarEvent with code 16 reloads the list for that event's date range, and onDestroy
 * removes the registration.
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
import com.example.yuduo.bus.CalendarEvent;
import com.example.yuduo.model.bean.ActivityListBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.FindImpl;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.adapter.HomeActivityAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * -----------活动中心-----------> 活动-----------> 所有活动
 * <p>
 */
public class ActivityListFrag extends BaseLazyFragment {

    RecyclerView recyclerView;

    private HomeActivityAdapter mAdapter;
    /**
     * Null when the fragment has no arguments; the value goes to the list request as is.
     */
    private String category_id;

    public static ActivityListFrag newInstance(Bundle args) {
        ActivityListFrag fragment = new ActivityListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle state, View root) {
        if (getArguments() != null) {
            category_id = getArguments().getString("category_id");
        }
        initRv();
    }

    private void initRv() {
        if (mAdapter == null) {
            // The adapter starts with no data; rows arrive from getList's success callback.
            mAdapter = new HomeActivityAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a network connection the tap ends with a toast and no navigation.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                ActivityListBean bean = (ActivityListBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, ActivityDetailAct.class);
                    intent.putExtra("activity_id", bean.activity_id);
                    // Concatenating with an empty string sends activity_type as its string form.
                    intent.putExtra("activity_type", "" + bean.activity_type);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Registration happens here, not in initView, so events posted before doBusiness runs are
        // not delivered to this subscriber.
        EventBus.getDefault().register(this);

        // The first load passes empty start and end times. Later loads take their range from
        // calendar events.
        getList("","");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in doBusiness, so EventBus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    private void getList(String startTime, String endTime) {
        // The matching dismissLoading call sits in _onFinished rather than _onSuccess, so the
        // indicator is cleared by that callback and not only after a successful parse.
        showLoading();
        new FindImpl().activityListsAll(category_id, startTime, endTime)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        List<ActivityListBean> list = FastJsonUtils.getResultList(s, ActivityListBean.class);
                        // A null parse result leaves the previous rows on screen. A non-null list
                        // replaces them, even when it is empty.
                        if (list != null) {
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
    public void myEvent(CalendarEvent message) {
        // Only code 16 triggers a reload; any other CalendarEvent code is ignored.
        if (message.getCode() == 16) {
            getList(message.getStartDate(), message.getEndDate());
        }
    }
}
