/*
 * Shows the recommended-live list under a live detail screen: initView reads live_id from the
 * arguments and attaches a LiveRecListAdapter, and doBusiness requests the list for that live_id
 * and feeds the parsed beans into the same adapter. Tapping an item closes the hosting activity
 * and opens LiveDetailAct for the tapped live.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.LiveListBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.CourseImpl;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.adapter.LiveRecListAdapter;

import java.util.List;

import butterknife.BindView;

/**
 * 直播详情-推荐直播
 */
public class LiveRecommendFrag extends BaseLazyFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    //直播记录列表
    LiveRecListAdapter mAdapter;

    //直播id
    private String live_id;

    /**
     * Holds the last parse of the recommend response and is reassigned on every success, to null
     * as well when parsing yields nothing.
     */
    private List<LiveListBean> beans;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Without arguments live_id stays null and is still passed as is to liveListsRecommend.
        if (getArguments() != null) {
            live_id = getArguments().getString("live_id");
        }

        // Created only once per fragment instance, so a rebuilt view is given the same adapter
        // together with its current items.
        if (mAdapter == null) {
            mAdapter = new LiveRecListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveListBean bean = (LiveListBean) adapter.getItem(position);
                //跳转到直播详情
                if (bean != null) {
                    // Finishing the host first means the new LiveDetailAct replaces the current
                    // screen instead of stacking on top of it.
                    mContext.finish();
                    Intent intent = new Intent(mContext, LiveDetailAct.class);
                    intent.putExtra("ids", bean.live_id);
                    startActivity(intent);
                }
            }
        });
    }

    public static LiveRecommendFrag newInstance(Bundle args) {
        LiveRecommendFrag fragment = new LiveRecommendFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness() {
        getLiveList();
    }

    //获取直播详情-推荐直播列表
    private void getLiveList() {
        // dismissLoading sits in _onFinished rather than in _onSuccess, so taking down the loading
        // indicator does not depend on what the parse returned.
        showLoading();
        new CourseImpl()
                .liveListsRecommend(live_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        // A null parse leaves the adapter showing its previous items.
                        beans = FastJsonUtils.getResultList(s, LiveListBean.class);
                        if (beans != null) {
                            mAdapter.setNewData(beans);
                        }
                    }

                    @Override
                    public void _onFinished() {
                        super._onFinished();
                        dismissLoading();
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }
}
