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
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.SearchColumnAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the column results of a search, filled by the sticky MyEvent with code 5.
 */
public class SearchColumnFrag extends BaseLazyFragment {
    private SearchColumnAdapter mAdapter;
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
            mAdapter = new SearchColumnAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                SearchBean.ColumnBean item = (SearchBean.ColumnBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, ColumnDetailAct.class);
                    intent.putExtra("column_id", item.gement_id);
                    startActivity(intent);
                }
            }
        });
    }

    public static SearchColumnFrag newInstance(Bundle bundle) {
        SearchColumnFrag fragment = new SearchColumnFrag();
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
            if (searchBean.gement != null && searchBean.gement.size() > 0) {
                mAdapter.setNewData(searchBean.gement);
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
