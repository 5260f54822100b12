/*
 * Shows the user's browsing history of activities. doBusiness checks the connection, then requests
 * mineBrowseList with uid, login token and "4", and fills the adapter after setting its type to
 * "2". Tapping a row while online opens ActivityDetailAct directly, with no server call, passing
 * the row's browse_id as activity_id.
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
import com.example.yuduo.model.bean.MineBrowseActivityBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.adapter.MineBrowseActivityAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 类描述：我的--浏览历史--活动
 */
public class MineBrowseActivityFrag extends BaseLazyFragment {
    /**
     * Assigned by the binding class from R.id.recyclerView in the include_rv layout.
     */
    RecyclerView rvMineLiuLanActivity;
    private MineBrowseActivityAdapter mineBrowseActivityAdapter;

    @Override
    public int bindLayout() {
        // The article and column history tabs use the same include_rv layout.
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initLiuLanActivity();
    }

    /**
     * Arguments are attached with setArguments, so Android keeps them when it re-creates the
     * fragment.
     */
    public static MineBrowseActivityFrag newInstance(Bundle args) {
        MineBrowseActivityFrag fragment = new MineBrowseActivityFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 我的_浏览历史_活动
     */
    private void initLiuLanActivity() {
        // The adapter is built once and reused if initView runs again.
        if (mineBrowseActivityAdapter == null) {
            mineBrowseActivityAdapter = new MineBrowseActivityAdapter(null);
        }

        rvMineLiuLanActivity.setAdapter(mineBrowseActivityAdapter);
        mineBrowseActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Offline taps only show a toast and do not open the detail screen.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                MineBrowseActivityBean mbactBean = (MineBrowseActivityBean) adapter.getItem(position);
                if (mbactBean != null) {
                    Intent intent = new Intent(mContext, ActivityDetailAct.class);
                    // The row's browse_id is sent as the activity id, turned into a String by the
                    // concatenation.
                    intent.putExtra("activity_id", "" + mbactBean.browse_id);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void doBusiness() {
        getLiuLanActivity();
    }

    /**
     * 获取我的-浏览历史
     */
    private void getLiuLanActivity() {
        // When offline, no request is made and the list keeps its current rows, which are empty on
        // the first load.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        // The third argument is "4" here, "3" in the article tab and "2" in the column tab.
        new MineImpl().mineBrowseList(SPUtils.getUid(), SPUtils.getLoginToken(), "4")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        List<MineBrowseActivityBean> mineBrowseActivityBeans = FastJsonUtils.getResultList(result, MineBrowseActivityBean.class);
                        if (mineBrowseActivityBeans != null) {
                            // The type is set before the rows so that the adapter already has it
                            // when it binds the new rows.
                            mineBrowseActivityAdapter.setType("2");
                            mineBrowseActivityAdapter.setNewData(mineBrowseActivityBeans);
                        }
                    }
                });
    }
}
