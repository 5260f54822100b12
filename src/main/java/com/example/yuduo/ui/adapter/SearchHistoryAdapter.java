/*
 * Shows each past search keyword in a search_history_layout row. The iv_his icon is registered as
 * a child click target, so taps on it go to the base adapter's child click listener instead of the
 * item click listener.
 */
package com.example.yuduo.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean,BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<SearchHistoryBean> data) {
        super(R.layout.search_history_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchHistoryBean item) {
        helper.setText(R.id.tv_his, item.keys).addOnClickListener(R.id.iv_his);
    }
}
