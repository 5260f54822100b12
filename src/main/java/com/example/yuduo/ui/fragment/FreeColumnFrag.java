/*
 * Shows a fixed list of columns passed in the fragment arguments under free_gement and opens the
 * column detail screen on a tap. All data arrives through newInstance. initView reads it and fills
 * the adapter once, and doBusiness makes no request.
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
import com.example.yuduo.model.bean.HomeHotColumnBean;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.FreeZoneColumnAdapter;

import java.util.List;

/**
 * 专区 专栏
 */
public class FreeColumnFrag extends BaseLazyFragment {
    RecyclerView recyclerView;

    private FreeZoneColumnAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        if (getArguments() != null) {
            // Only a List passes this cast. Its element type is not checked until an item is cast
            // to HomeHotColumnBean on a tap.
            free_gement = (List<HomeHotColumnBean>) getArguments().getSerializable("free_gement");
        }
        initRv();
    }

    private List<HomeHotColumnBean> free_gement;

    private void initRv() {
        if (mAdapter == null)
            mAdapter = new FreeZoneColumnAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // The list replaces any items the adapter holds. It is null when no arguments were set.
        mAdapter.setNewData(free_gement);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
            HomeHotColumnBean bean = (HomeHotColumnBean) adapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, ColumnDetailAct.class);
                // Only the column id is sent here, while the category column list also sends the
                // free flags.
                intent.putExtra("column_id", bean.gement_id);
                startActivity(intent);
            }
        });
    }

    public static FreeColumnFrag newInstance(Bundle bundle) {
        FreeColumnFrag fragment = new FreeColumnFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
    }
}
