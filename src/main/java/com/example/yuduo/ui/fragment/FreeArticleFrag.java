/*
 * Shows a fixed list of articles handed over in the fragment arguments and opens the article
 * detail screen when one is tapped. No request is made here because doBusiness is empty. The list
 * shown is exactly the Serializable list that the caller of newInstance stored under free_article.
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
import com.example.yuduo.model.bean.HomeYuDuoBean;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.adapter.HomeYuDuoAdapter;

import java.util.List;

/**
 * 专区 文章
 */
public class FreeArticleFrag extends BaseLazyFragment {
    RecyclerView recyclerView;
    private HomeYuDuoAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        if (getArguments() != null) {
            // A value that is not a List fails this cast with a ClassCastException. The element
            // type is not checked at this point.
            free_article = (List<HomeYuDuoBean>) getArguments().getSerializable("free_article");
        }
        initRv();
    }

    private List<HomeYuDuoBean> free_article;

    private void initRv() {
        if (mAdapter == null)
            mAdapter = new HomeYuDuoAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // Without arguments, free_article is still null when it is passed here.
        mAdapter.setNewData(free_article);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
            // If the tapped position has no item, nothing opens.
            HomeYuDuoBean bean = (HomeYuDuoBean) adapter.getItem(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, ArticleDetailAct.class);
                intent.putExtra("article_id", bean.article_id);
                startActivity(intent);
            }
        });
    }

    public static FreeArticleFrag newInstance(Bundle bundle) {
        FreeArticleFrag fragment = new FreeArticleFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
    }
}
