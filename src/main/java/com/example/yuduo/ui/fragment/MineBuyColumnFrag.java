/*
 * Lists the columns the user has bought and opens the column detail screen for a tapped row.
 * initView creates the adapter and hooks it and its click listener to the RecyclerView. doBusiness
 * requests purchases in category "2", and the success callback fills that adapter. The adapter
 * field joins the two paths, so the response depends on initView having run first. When offline,
 * both the load and any tap show a no-connection toast and do nothing else.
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
import com.example.yuduo.model.bean.MineBuyColumnBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.MineBuyColumnAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 获取我的已购买专栏列表
 */
public class MineBuyColumnFrag extends BaseLazyFragment {
    /**
     * Set from the view with id recyclerView by MineBuyColumnFrag_ViewBinding; null until binding
     * and after unbind.
     */
    RecyclerView rvMineBuyZhuanLan;
    private MineBuyColumnAdapter mineZhuanLanAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initBuyColumn();
    }

    /**
     * Saves the bundle as the fragment's arguments, which are kept when the fragment is recreated.
     */
    public static MineBuyColumnFrag newInstance(Bundle bundle) {
        MineBuyColumnFrag buyZhuanLanFrag = new MineBuyColumnFrag();
        buyZhuanLanFrag.setArguments(bundle);
        return buyZhuanLanFrag;
    }

    private void initBuyColumn() {
        // The adapter is made once and reused on later initView calls, keeping loaded rows; null
        // data starts it with none.
        if (mineZhuanLanAdapter == null) {
            mineZhuanLanAdapter = new MineBuyColumnAdapter(null);
        }
        rvMineBuyZhuanLan.setAdapter(mineZhuanLanAdapter);
        //item 的点击
        mineZhuanLanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The null check ignores a position that gives no bean.
                MineBuyColumnBean bean = (MineBuyColumnBean) adapter.getItem(position);
                if (bean != null) {
                    //进入专栏详情
                    Intent intent = new Intent(mContext, ColumnDetailAct.class);
                    // course_id is handed to the column screen as column_id in String form, e.g. 5
                    // becomes "5".
                    intent.putExtra("column_id", bean.course_id + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getBuyColumn();
    }

    /**
     * 获取我的已购买专栏列表
     */
    private void getBuyColumn() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        //唯一参数  课程分类 1 课程 2 专栏 3文章 4 活动
        new MineImpl().minePurchaseList(SPUtils.getUid(), "2")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String response) {
                        List<MineBuyColumnBean> courseBeans = FastJsonUtils.getResultList(response,
                                MineBuyColumnBean.class);
                        // A null parse result leaves earlier rows in place; other callback
                        // outcomes are not handled here.
                        if (courseBeans != null) {
                            //直接设置数据，无动画
                            mineZhuanLanAdapter.setNewData(courseBeans);
                        }
                    }
                });
    }
}
