/*
 * Lists collected articles for the user id read through SPUtils and opens ArticleDetailAct when a
 * row is tapped. initView creates the adapter and its click listener. doBusiness requests
 * collection list "3", parses the JSON reply into MineCollectArticleBean rows and hands them to
 * that adapter, so the adapter must already exist when the reply arrives. Both the request and
 * every tap stop with a short toast while NetworkUtils reports no connection.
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
import com.example.yuduo.model.bean.MineCollectArticleBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.adapter.MineCollectArticleAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MineCollectArticleFrag extends BaseLazyFragment {

    /**
     * MineCollectArticleFrag_ViewBinding assigns this directly from the view with id recyclerView,
     * which is why the field is package-visible rather than private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView rvMineCollectArticle;
    private MineCollectArticleAdapter mineCollectAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initCollectArticle();
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    public static MineCollectArticleFrag newInstance(Bundle bundle) {
        MineCollectArticleFrag fragment = new MineCollectArticleFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initCollectArticle() {
        if (mineCollectAdapter == null) {
            mineCollectAdapter = new MineCollectArticleAdapter(null);
        }
        rvMineCollectArticle.setAdapter(mineCollectAdapter);
        mineCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The connection is checked again on each tap, so a tap made while offline shows a
                // toast and opens nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // getItem can give null for a position that has no row, and the check below then
                // ignores the tap.
                MineCollectArticleBean mineCollectArticleBean = (MineCollectArticleBean) adapter.getItem(position);
                if (mineCollectArticleBean != null) {
                    Intent intent = new Intent(mContext, ArticleDetailAct.class);
                    // Prepending "" turns collection_id into a String extra, so a collection_id of
                    // 42 is sent as "42" under article_id.
                    intent.putExtra("article_id", "" + mineCollectArticleBean.collection_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getCollectArticle();
    }

    private void getCollectArticle() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        MineImpl mineModel = new MineImpl();
        // The user id and the category code "3" form the whole request. The sibling column and
        // course fragments pass "2" and "1" to the same call.
        mineModel.mineCollectionList(SPUtils.getUid(), "3").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String obj) {
                List<MineCollectArticleBean> beanList = FastJsonUtils.getResultList(obj, MineCollectArticleBean.class);
                // A null parse result keeps the rows the adapter already shows instead of clearing
                // them.
                if (beanList != null)
                    mineCollectAdapter.setNewData(beanList);
            }
        });
    }
}
