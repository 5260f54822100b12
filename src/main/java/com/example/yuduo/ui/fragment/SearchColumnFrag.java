/*
 * Column tab of the search results. It gives SearchResultFrag a column adapter, takes the gement
 * list out of each SearchBean and opens ColumnDetailAct with the row's gement_id under the
 * column_id key.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.SearchColumnAdapter;

import java.util.List;

/**
 * Shows the column results of a search.
 */
public class SearchColumnFrag extends SearchResultFrag<SearchBean.ColumnBean> {

    public static SearchColumnFrag newInstance(Bundle bundle) {
        SearchColumnFrag fragment = new SearchColumnFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SearchBean.ColumnBean, BaseViewHolder> createAdapter() {
        // Starts with no rows; SearchResultFrag.myEvent fills it through setNewData.
        return new SearchColumnAdapter(null);
    }

    @Override
    protected List<SearchBean.ColumnBean> results(SearchBean searchBean) {
        // Null or empty makes the base class show the empty image instead.
        return searchBean.gement;
    }

    @Override
    protected Intent detail(SearchBean.ColumnBean item) {
        return new Intent(mContext, ColumnDetailAct.class).putExtra("column_id", item.gement_id);
    }
}
