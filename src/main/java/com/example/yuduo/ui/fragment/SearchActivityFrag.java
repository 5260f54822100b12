/*
 * Shows the activity results of a search in a list, with an empty-state image when there are none.
 * Results arrive as a sticky MyEvent with code 5, delivered after doBusiness registers the
 * fragment. Tapping an item opens ActivityDetailAct with that item's activity_id, but only while
 * the network is connected.
 */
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
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.adapter.SearchActivityAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivityFrag extends BaseLazyFragment {
    private SearchActivityAdapter mAdapter;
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
        // The adapter starts empty and is filled only by the code-5 event.
        if (mAdapter == null) {
            mAdapter = new SearchActivityAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a connection the tap just shows a toast and opens nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                SearchBean.ActBean item = (SearchBean.ActBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, ActivityDetailAct.class);
                    intent.putExtra("activity_id", item.activity_id);
                    startActivity(intent);
                }
            }
        });
    }


    public static SearchActivityFrag newInstance(Bundle bundle) {
        SearchActivityFrag fragment = new SearchActivityFrag();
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

    /**
     * Being sticky, this subscriber also receives the last MyEvent posted before registration, so
     * results sent before this tab loads still show.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        if (event.getCode() == 5) {
            SearchBean searchBean = event.getSearchBean();
            // Example: a list with 3 activities shows the list and hides the empty image, while a
            // null or empty list clears the adapter and shows the image instead.
            if (searchBean.activity != null && searchBean.activity.size() > 0) {
                mAdapter.setNewData(searchBean.activity);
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
