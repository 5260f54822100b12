/*
 * Shows a two-column grid of columns for one category, loaded from the server, and opens the
 * column detail screen when an item is tapped. newInstance stores the category id in the
 * arguments, and initView reads it. doBusiness registers with EventBus and makes the first
 * request, and myEvent repeats that request when a matching event arrives. Each successful request
 * replaces the whole adapter list, and onDestroy unregisters so that no events reach a destroyed
 * fragment.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.HomeHotColumnBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.HomeHotColumnAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专栏列表
 *
 */
public class ColumnListFrag extends BaseLazyFragment {

    RecyclerView recyclerView;
    private HomeHotColumnAdapter mAdapter;
    private int index;
    private String category_id;
    /**
     * This field is never assigned in this class, so the first request sends the int default 0 as
     * its sort value.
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
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // An adapter built earlier is reused, with its items, if initView runs again on the same
        // instance.
        if (mAdapter == null)
            mAdapter = new HomeHotColumnAdapter(null, 2);

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no connection, a toast is shown and no screen is opened.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
            HomeHotColumnBean bean = (HomeHotColumnBean) adapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, ColumnDetailAct.class);
                intent.putExtra("column_id", bean.gement_id);
                // Concatenating with an empty string sends is_free as a String extra, so a value
                // of 1 arrives as "1".
                intent.putExtra("is_free", "" + bean.is_free);
                intent.putExtra("member_is_free", bean.member_is_free);
                startActivity(intent);
            }
        });
    }

    public static ColumnListFrag newInstance(Bundle bundle) {
        ColumnListFrag fragment = new ColumnListFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void doBusiness() {
        EventBus.getDefault().register(this);
        getList(category_id, sort);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getList(String category_id, int sort) {
        showLoading();
        // The sort int is sent as text, so 0 becomes "0". The parsed list replaces the adapter
        // data, and a null parse result leaves the current items on screen.
        new HomeImpl().columnList(category_id, sort + "").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String hr) {
                List<HomeHotColumnBean> list = FastJsonUtils.getResultList(hr, HomeHotColumnBean.class);
                if (list != null) {
                    mAdapter.setNewData(list);
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                // This hides the loading indicator that getList showed before starting the
                // request.
                dismissLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // Only events with code 6 trigger a reload. The event's index is passed as the sort value,
        // so a reload can ask for a different order than the first request's 0.
        if (myEvent.getCode() == 6) {
            getList(myEvent.getCategory_id(), myEvent.getIndex());
        }
    }
}
