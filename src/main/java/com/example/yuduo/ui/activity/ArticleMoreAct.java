/*
 * Shows a list of articles in a RecyclerView and opens the tapped one in ArticleDetailAct.
 * initView sets the title and installs an initially empty HomeYuDuoAdapter with its click handler.
 * doBusiness then requests the list through HomeImpl.articleMore, and the success callback parses
 * the response into HomeYuDuoBean items and hands them to that same adapter. The adapter field is
 * the state shared by setup, loading and clicks.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.HomeYuDuoBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.adapter.HomeYuDuoAdapter;

import java.util.List;

import butterknife.BindView;

public class ArticleMoreAct extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("育朵精选");
        initRv();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so layout sizes are scaled against a 750-unit design width
        // whenever this screen comes to the front.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private HomeYuDuoAdapter mAdapter;

    private void initRv() {

        // Created only once, so a repeated call reuses the same adapter and any data it already
        // holds.
        if (mAdapter == null) {
            mAdapter = new HomeYuDuoAdapter(null);
        }

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked before the item is read, so a tap while offline only shows a toast and
                // opens nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeYuDuoBean mHomeYuDuoBean = (HomeYuDuoBean) adapter.getItem(position);

                // getItem can yield null for a position with no data, and such taps are ignored.
                if (mHomeYuDuoBean != null) {
                    Intent mIntent = new Intent(mContext, ArticleDetailAct.class);
                    mIntent.putExtra("article_id", mHomeYuDuoBean.article_id);
                    // Numeric flags are sent as strings by appending "", so a flag of 2 becomes
                    // "2" and the detail screen must read these extras as strings.
                    mIntent.putExtra("article_is_free", mHomeYuDuoBean.article_is_free + "");
                    mIntent.putExtra("article_member_is_free", mHomeYuDuoBean.article_member_is_free + "");
                    mIntent.putExtra("article_is_friends_buys", mHomeYuDuoBean.article_is_friends_buys + "");
                    // Only when article_is_free equals 2 is the article's own price forwarded as
                    // course_price; every other value sends "0".
                    if (mHomeYuDuoBean.article_is_free == 2) {
                        mIntent.putExtra("course_price", mHomeYuDuoBean.article_price);
                    } else {
                        mIntent.putExtra("course_price", "0");
                    }
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getData();

    }

    private void getData() {
        new HomeImpl().articleMore()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resdata) {

                        List<HomeYuDuoBean> homeYuDuoBeanList = FastJsonUtils.getResultList(resdata, HomeYuDuoBean.class);

                        // A null parse result leaves the current list untouched, while any
                        // non-null list, even an empty one, replaces it whole. This relies on
                        // initRv having created mAdapter before the response arrives.
                        if (homeYuDuoBeanList != null) {
                            mAdapter.setNewData(homeYuDuoBeanList);
                        }
                    }
                });
    }
}
