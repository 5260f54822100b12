/*
 * Article tab of the search results. It gives SearchResultFrag an article adapter, takes the
 * article list out of each SearchBean and turns a tapped row into an Intent for ArticleDetailAct
 * carrying article_id.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.adapter.SearchArticleAdapter;

import java.util.List;

/**
 * Shows the article results of a search.
 */
public class SearchArticleFrag extends SearchResultFrag<SearchBean.ArticleBean> {

    public static SearchArticleFrag newInstance(Bundle bundle) {
        SearchArticleFrag fragment = new SearchArticleFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SearchBean.ArticleBean, BaseViewHolder> createAdapter() {
        // Starts with no rows; SearchResultFrag.myEvent fills it through setNewData.
        return new SearchArticleAdapter(null);
    }

    @Override
    protected List<SearchBean.ArticleBean> results(SearchBean searchBean) {
        // Null or empty makes the base class show the empty image instead of the list.
        return searchBean.article;
    }

    @Override
    protected Intent detail(SearchBean.ArticleBean item) {
        return new Intent(mContext, ArticleDetailAct.class).putExtra("article_id", item.article_id);
    }
}
