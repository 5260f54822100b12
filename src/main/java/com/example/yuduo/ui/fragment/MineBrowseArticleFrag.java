/*
 * Shows the user's browsing history of articles. doBusiness checks the connection, requests
 * mineBrowseList with uid, login token and "3", fills the adapter with the parsed rows and logs
 * how many arrived. Tapping a row while online opens ArticleDetailAct directly, with no server
 * call, passing the row's browse_id as article_id.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.MineBrowseArticleBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.adapter.MineBrowseArticleAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 类描述：我的--浏览历史--文章
 */
public class MineBrowseArticleFrag extends BaseLazyFragment {
    /**
     * Assigned by the binding class from R.id.recyclerView in the include_rv layout.
     */
    RecyclerView rvMineLiuLanArticle;
    private MineBrowseArticleAdapter mineArticleAdapter;


    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initBrowseArticle();
    }


    /**
     * setArguments makes the arguments survive re-creation of the fragment by Android.
     */
    public static MineBrowseArticleFrag newInstance(Bundle args) {
        MineBrowseArticleFrag fragment = new MineBrowseArticleFrag();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 我的-浏览记录-文章
     */
    private void initBrowseArticle() {
        // Built once per fragment, so re-running initView reattaches the same adapter and rows.
        if (mineArticleAdapter == null) {
            mineArticleAdapter = new MineBrowseArticleAdapter(null);
        }
        rvMineLiuLanArticle.setAdapter(mineArticleAdapter);
        mineArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Offline taps only show a toast; the row is not opened.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineBrowseArticleBean articlebrosebean = (MineBrowseArticleBean) adapter.getItem(position);
                if (articlebrosebean != null) {
                    Intent intent = new Intent(mContext, ArticleDetailAct.class);
                    // browse_id is passed as the article id, converted to a String by the
                    // concatenation.
                    intent.putExtra("article_id", "" + articlebrosebean.browse_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getBrowseArticle();
    }

    /**
     * 获取我的-浏览历史
     */
    private void getBrowseArticle() {
        // With no connection nothing is requested and the list keeps whatever it shows.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        // "3" is the third argument for this tab; the activity and column tabs send "4" and "2".
        new MineImpl().mineBrowseList(SPUtils.getUid(), SPUtils.getLoginToken(), "3")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        List<MineBrowseArticleBean> browseArticleBeans = FastJsonUtils.getResultList(result, MineBrowseArticleBean.class);
                        if (browseArticleBeans != null) {
                            mineArticleAdapter.setNewData(browseArticleBeans);
                            // Logs the row count at error level; this only runs for a non-null
                            // result.
                            Log.e(TAG, "_onSuccess: 文章" + browseArticleBeans.size());
                        }
                    }
                });
    }

}
