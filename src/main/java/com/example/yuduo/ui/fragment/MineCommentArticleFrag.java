/*
 * Lists the user's article comments, fetched with the SPUtils user id and code "3", and opens the
 * commented article when a row is tapped. doBusiness parses the reply into MyCommentBean rows,
 * stores them in resultList, sets the shared MineCommentAdapter to type 3 and hands it the same
 * rows. The click listener from initView reads the tapped row out of resultList, so that field and
 * the adapter's data must describe one list. Offline, both steps stop with a toast.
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
import com.example.yuduo.model.bean.MyCommentBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.adapter.MineCommentAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MineCommentArticleFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineCommentAriticle;
    private MineCommentAdapter mineCommentAdapter;
    /**
     * This field holds the last parsed reply, and taps index it by adapter position. Each
     * successful fetch replaces it together with the adapter's data.
     */
    private List<MyCommentBean> resultList;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initCommentCourse();
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    public static MineCommentArticleFrag newInstance(Bundle bundle) {
        MineCommentArticleFrag fragment = new MineCommentArticleFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initCommentCourse() {
        if (mineCommentAdapter == null) {
            // The adapter starts with no rows. Its type is set only when a reply arrives.
            mineCommentAdapter = new MineCommentAdapter(null);
        }
        rvMineCommentAriticle.setAdapter(mineCommentAdapter);
        mineCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The id comes from getContent_id of the tapped row rather than from a collection
                // id; "" + makes it a String, so 88 is sent as "88".
                startActivity(new Intent(mContext, ArticleDetailAct.class)
                        .putExtra("article_id", "" + resultList.get(position).getContent_id()));
            }
        });
    }

    @Override
    public void doBusiness() {
        getCommentArticle();
    }

    private void getCommentArticle() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        MineImpl mineModel = new MineImpl();
        mineModel.mineCommentList(SPUtils.getUid(), "3").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String obj) {
                resultList = FastJsonUtils.getResultList(obj, MyCommentBean.class);
                // The type is set before the rows, so rows bound for the new data already see type
                // 3.
                mineCommentAdapter.setType(3);
                mineCommentAdapter.setNewData(resultList);
            }
        });
    }
}
