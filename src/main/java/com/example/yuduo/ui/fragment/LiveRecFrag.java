/*
 * Shows the recommended lives fetched from the server and opens the live detail screen with the
 * tapped live's id under ids. initView installs the adapter and its click handler. doBusiness
 * requests the list and replaces the adapter items with the parsed result.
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
        getArguments();
        initRv();
    }

    private void initRv() {
        // An adapter made earlier is reused along with its items.
        if (mAdapter == null)
            mAdapter = new LiveRecListAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveListBean bean = (LiveListBean) adapter.getItem(position);
            if (bean != null) {
                // Nothing opens when the tapped position has no item.
                startActivity(new Intent(mContext, LiveDetailAct.class).putExtra("ids", bean.live_id));
            }
        });
    }

    public static LiveRecFrag newInstance(Bundle bundle) {
        LiveRecFrag fragment = new LiveRecFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
        // The recommended lives, as the home and discover banners load them.
        new HomeImpl().hotLiveList().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<LiveListBean> list = FastJsonUtils.getResultList(result, LiveListBean.class);
                // A null parse result keeps the current items. No loading indicator is shown or
                // dismissed around this request.
                if (list != null) mAdapter.setNewData(list);
            }
        });
    }

}
