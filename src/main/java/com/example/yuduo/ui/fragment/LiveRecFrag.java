package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.LiveListBean;
import com.example.yuduo.ui.adapter.LiveRecListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class LiveRecFrag extends BaseLazyFragment {
    RecyclerView recyclerView;
    private LiveRecListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // The returned bundle is not used; this fragment reads no arguments.
        getArguments();
        initRv();
    }

    private void initRv() {
        if (mAdapter == null)
            mAdapter = new LiveRecListAdapter(null);
        recyclerView.setAdapter(mAdapter);
        List<LiveListBean> list = new ArrayList<>();
        // Ten default-constructed LiveListBean objects, built locally with no request.
        for (int i = 0; i < 10; i++) {
            LiveListBean liveListBean = new LiveListBean();
            list.add(liveListBean);
        }
        mAdapter.setNewData(list);
        // Shows the position, e.g. a tap on the fourth row shows "点击了3".
        mAdapter.setOnItemClickListener((adapter, view, position) -> ToastUtils.showShort("点击了" + position));
    }

    public static LiveRecFrag newInstance(Bundle bundle) {
        LiveRecFrag fragment = new LiveRecFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {

    }

}
