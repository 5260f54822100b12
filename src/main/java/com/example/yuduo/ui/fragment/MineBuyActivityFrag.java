/*
 * Lists the activities the user has bought and opens the activity detail screen for a tapped row.
 * initView creates the adapter and wires its click listener to the RecyclerView. doBusiness
 * requests the purchase list with category "4", and the success callback fills that same adapter.
 * Because the adapter field links the two paths, results can only be shown after initView has run.
 * Loading and each tap both stop with a no-connection toast when the device is offline.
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
import com.example.yuduo.model.bean.MineBuyActivityBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.adapter.MineBuyActivityAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 获取我的已购买活动列表
 */
public class MineBuyActivityFrag extends BaseLazyFragment {
    /**
     * Set from the view with id recyclerView by MineBuyActivityFrag_ViewBinding; null until
     * binding and again after unbind.
     */
    RecyclerView rvMineBuyActivity;
    private MineBuyActivityAdapter mineBuyActivityAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initBuyActivity();
    }

    /**
     * Keeps the bundle as the fragment's arguments so it is restored along with the fragment.
     */
    public static MineBuyActivityFrag newInstance(Bundle bundle) {
        MineBuyActivityFrag buyActivityFrag = new MineBuyActivityFrag();
        buyActivityFrag.setArguments(bundle);
        return buyActivityFrag;
    }

    private void initBuyActivity() {
        // Creates the adapter only once, so a repeated initView keeps rows already loaded; null
        // data starts it empty.
        if (mineBuyActivityAdapter == null) {
            mineBuyActivityAdapter = new MineBuyActivityAdapter(null);
        }
        rvMineBuyActivity.setAdapter(mineBuyActivityAdapter);
        //item 的点击
        mineBuyActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // A position that gives no bean is ignored by the null check below.
                MineBuyActivityBean bean = (MineBuyActivityBean) adapter.getItem(position);
                if (bean != null) {
                    //进入活动详情
                    Intent intent = new Intent(mContext, ActivityDetailAct.class);
                    // The purchase record's course_id is sent to the activity screen as
                    // activity_id, turned into a String by appending "", e.g. 8 becomes "8".
                    intent.putExtra("activity_id", bean.course_id + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getBuyActivity();
    }

    /**
     * 获取我的已购买活动列表
     */
    private void getBuyActivity() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        //唯一参数  课程分类 1 课程 2 专栏 3文章 4 活动
        new MineImpl().minePurchaseList(SPUtils.getUid(), "4")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String response) {
                        List<MineBuyActivityBean> activityBeans = FastJsonUtils.getResultList(response,
                                MineBuyActivityBean.class);
                        // A null parse result leaves the current rows untouched; setType("2") runs
                        // before setNewData so the type is already set when the new rows reach the
                        // adapter.
                        if (activityBeans != null) {
                            mineBuyActivityAdapter.setType("2");
                            //直接设置数据，无动画
                            mineBuyActivityAdapter.setNewData(activityBeans);
                        }
                    }
                });
    }
}
