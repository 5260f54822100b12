/*
 * Shows the current user's live broadcasts in a list and opens a broadcast's detail screen when an
 * item is tapped. initView sets the title and attaches an empty adapter. doBusiness then requests
 * the list for the stored user id, and the success callback fills the adapter. Both the request
 * and the item tap check the network first and show a toast instead when offline.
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
import com.example.yuduo.model.bean.LiveListBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.adapter.LiveRecListAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

public class MineZhiBoAct extends BaseTitleActivity {

    /**
     * Assigned by MineZhiBoAct_ViewBinding from the recyclerView view of the include_rv layout.
     */
    RecyclerView rvMineZhiBo;
    private LiveRecListAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的直播");

        initMineZhiBo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescales resources to a 750-unit design width on every resume, so sizes follow that
        // width when the screen returns.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void initMineZhiBo() {

        // The null check keeps a single adapter if this method runs again.
        if (mAdapter == null) {
            mAdapter = new LiveRecListAdapter(null);
        }
        rvMineZhiBo.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // A null item is ignored rather than opening a detail screen without an id.
                LiveListBean liveListBean = (LiveListBean) adapter.getItem(position);
                if (liveListBean != null) {
                    Intent intent = new Intent(mContext, LiveDetailAct.class);
                    // The broadcast id travels under the key "ids".
                    intent.putExtra("ids", liveListBean.live_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void doBusiness() {
        getMineZhiBo();

    }

    private void getMineZhiBo() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        new MineImpl().userLiveLists(SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        List<LiveListBean> mineZhiBo = FastJsonUtils.getResultList(result, LiveListBean.class);
                        // A null parse result leaves the current list as it is; a non-null list,
                        // even an empty one, replaces the shown data.
                        if (mineZhiBo != null) {
                            mAdapter.setNewData(mineZhiBo);
                        }

                    }
                });
    }
}
