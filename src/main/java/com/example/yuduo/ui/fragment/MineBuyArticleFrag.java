/*
 * Lists the articles the user has bought and opens the article detail screen for a tapped row.
 * initView builds the adapter and attaches it, with its click listener, to the RecyclerView.
 * doBusiness requests purchases in category "3", and the success callback replaces that adapter's
 * rows. The adapter field is shared by both paths, so it must exist before a response arrives.
 * Both loading and tapping check the connection first and show a toast when offline.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.MineBuyArticleBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.adapter.MineBuyArticleAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 获取我的已购买文章列表
 */
public class MineBuyArticleFrag extends BaseLazyFragment {
    /**
     * Set from the view with id recyclerView by MineBuyArticleFrag_ViewBinding; null before
     * binding and after unbind.
     */
    RecyclerView rvMineBuyArticle;
    private MineBuyArticleAdapter mineArticleAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initBuyArticle();
    }

    /**
     * Puts the bundle into the fragment's arguments so it survives recreation by the system.
     */
    public static MineBuyArticleFrag newInstance(Bundle bundle) {
        MineBuyArticleFrag buyArticleFrag = new MineBuyArticleFrag();
        buyArticleFrag.setArguments(bundle);
        return buyArticleFrag;
    }

    private void initBuyArticle() {
        // The null check keeps one adapter for the fragment's life, so setting up the view again
        // keeps loaded rows; null data means it starts empty.
        if (mineArticleAdapter == null) {
            mineArticleAdapter = new MineBuyArticleAdapter(null);
        }
        rvMineBuyArticle.setAdapter(mineArticleAdapter);
        //item 的点击
        mineArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The null check skips a position that gives no bean.
                MineBuyArticleBean bean = (MineBuyArticleBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, ArticleDetailAct.class);
                    // course_id becomes the article_id extra as a String, e.g. 31 becomes "31".
                    intent.putExtra("article_id", bean.course_id + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getBuyArticle();
    }

    /**
     * 获取我的已购买文章列表
     */
    private void getBuyArticle() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        //唯一参数  课程分类 1 课程 2 专栏 3文章 4 活动
        new MineImpl().minePurchaseList(SPUtils.getUid(), "3")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String response) {
                        List<MineBuyArticleBean> articleBeans = FastJsonUtils.getResultList(response,
                                MineBuyArticleBean.class);
                        // Rows are replaced only when parsing gives a list; a null result keeps
                        // what is shown, and only the success callback is handled.
                        if (articleBeans != null) {
                            //直接设置数据，无动画
                            mineArticleAdapter.setNewData(articleBeans);
                        }
                    }
                });
    }
}
