/*
 * Loads the live list from the server and shows it with the same adapter the recommended and free
 * live lists use. A tap opens the live detail screen with the live id under ids. initView sets up
 * the adapter and click handling, and doBusiness then makes the request, whose result replaces the
 * adapter items.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.LiveListBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.adapter.LiveRecListAdapter;

import java.util.List;

/**
 * 直播
 */
public class HotLiveFrag extends BaseLazyFragment {
    RecyclerView recyclerView;
    private LiveRecListAdapter mAdapter;

    @Override
    public int bindLayout() {
        // This fragment uses its own hot_live layout rather than the shared include_rv.
        return R.layout.hot_live;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        initRv();
    }

    private void initRv() {
        if (mAdapter == null)
            mAdapter = new LiveRecListAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null item at the tapped position is ignored.
            LiveListBean bean = (LiveListBean) adapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, LiveDetailAct.class);
                intent.putExtra("ids", bean.live_id);
                startActivity(intent);
            }
        });
    }

    public static HotLiveFrag newInstance(Bundle bundle) {
        HotLiveFrag fragment = new HotLiveFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
        getLiveList();
    }

    private void getLiveList() {
        showLoading();
        // A loading indicator covers the request and is dismissed in _onFinished. The parsed list
        // replaces the items, while a null result keeps what is already shown.
        new HomeImpl().liveLists().setOnCallBack(new OnCallBack() {

            @Override
            public void _onSuccess(String hr) {
                List<LiveListBean> list = FastJsonUtils.getResultList(hr, LiveListBean.class);
                if (list != null) mAdapter.setNewData(list);
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                dismissLoading();
            }
        });
    }
}
