/*
 * Base of the search result tabs. Each subclass supplies an adapter, the list it takes from a
 * SearchBean, and the Intent for a tapped row; this class wires them into one RecyclerView with an
 * empty image beside it. Once doBusiness registers with EventBus, the sticky code 5 event is
 * delivered, the subclass's list goes into the adapter, and either the list or the empty image is
 * shown. myEvent relies on initView having already created the adapter.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.SearchBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A result tab of SearchAct: filled by the sticky MyEvent with code 5; a row opens its detail screen.
 */
public abstract class SearchResultFrag<T> extends BaseLazyFragment {
    /**
     * Created once by createAdapter. If the view is built again, the existing adapter is attached
     * as it is, so the rows already loaded stay.
     */
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** This tab's part of the search result. */
    protected abstract List<T> results(SearchBean searchBean);

    protected abstract Intent detail(T item);

    @Override
    public int bindLayout() {
        return R.layout.include_rv_no_item;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        if (mAdapter == null) {
            mAdapter = createAdapter();
        }
        recyclerView.setAdapter(mAdapter);
        // A tap opens nothing while offline and only shows a toast.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                T item = mAdapter.getItem(position);
                // getItem can give null for a position outside the data, so only a real row starts
                // the detail screen.
                if (item != null) {
                    startActivity(detail(item));
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Because myEvent is sticky, registering here at once delivers the last code 5 event, so a
        // tab first opened after the search still fills.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Other codes are ignored; code 5 carries the SearchBean that each tab slices with
        // results().
        if (event.getCode() == 5) {
            List<T> results = results(event.getSearchBean());
            if (results != null && results.size() > 0) {
                mAdapter.setNewData(results);
                recyclerView.setVisibility(View.VISIBLE);
                imgEmpty.setVisibility(View.GONE);
            } else {
                // Clearing the adapter removes rows from an earlier search, so an empty result
                // never leaves old items behind.
                mAdapter.setNewData(null);
                recyclerView.setVisibility(View.GONE);
                imgEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
