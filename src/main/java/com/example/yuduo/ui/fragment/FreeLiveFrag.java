/*
 * Shows a fixed list of lives passed in the fragment arguments under free_live and opens the live
 * detail screen on a tap. initView reads the list once and hands it to the adapter. doBusiness is
 * empty, so nothing is reloaded from the network.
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
import com.example.yuduo.model.bean.LiveListBean;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.adapter.LiveRecListAdapter;

import java.util.List;

public class FreeLiveFrag extends BaseLazyFragment {
    RecyclerView recyclerView;
    private LiveRecListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        if (getArguments() != null) {
            // A value that is not a List fails this cast with a ClassCastException. Element types
            // are checked only when an item is cast to LiveListBean.
            free_live = (List<LiveListBean>) getArguments().getSerializable("free_live");
        }
        initRv();
    }

    private List<LiveListBean> free_live;

    private void initRv() {
        if (mAdapter == null)
            mAdapter = new LiveRecListAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // This is null when the fragment was created without arguments.
        mAdapter.setNewData(free_live);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no connection, the tap only shows a toast.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
            LiveListBean bean = (LiveListBean) adapter.getItem(position);
            if (bean != null) {
                // The detail screen reads the live's id under "ids".
                Intent intent = new Intent(mContext, LiveDetailAct.class);
                intent.putExtra("ids", bean.live_id);
                startActivity(intent);
            }
        });
    }

    public static FreeLiveFrag newInstance(Bundle bundle) {
        FreeLiveFrag fragment = new FreeLiveFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {

    }
}
