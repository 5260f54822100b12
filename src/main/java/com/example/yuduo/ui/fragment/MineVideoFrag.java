/*
 * Shows the list returned by MineImpl.mineDownLoadList and opens MineDownLoadEditAct from a row's
 * child views. initView installs the adapter and the child-click handler. doBusiness requests the
 * list with the uid from SPUtils, and the success callback replaces the adapter's data when
 * parsing gives a non-null list.
 */
package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.MineDownLoadBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.MineDownLoadEditAct;
import com.example.yuduo.ui.adapter.MineDownLoadAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MineVideoFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineDownLoadVideo;

    /**
     * Created once and reused; it stays empty until the request returns.
     */
    private MineDownLoadAdapter mineDownLoadAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initDownLoadVideo();
    }

    public static MineVideoFrag newInstance(Bundle args) {
        MineVideoFrag fragment = new MineVideoFrag();
        fragment.setArguments(args);
        return fragment;
    }

    private void initDownLoadVideo() {
        if (mineDownLoadAdapter == null) {
            mineDownLoadAdapter = new MineDownLoadAdapter(null);
        }
        rvMineDownLoadVideo.setAdapter(mineDownLoadAdapter);
        // item点击
        mineDownLoadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click opens the same screen: neither the position nor the view is
                // read, and nothing is passed to MineDownLoadEditAct. While offline, a tap only
                // shows a toast.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // 管理
                ActivityUtils.startActivity(MineDownLoadEditAct.class);
            }
        });
    }

    @Override
    public void doBusiness() {
        getDownLoadVideo();
    }

    private void getDownLoadVideo() {
        // Offline, no request is sent and the current rows stay.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        new MineImpl().mineDownLoadList(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String resultOk) {
                List<MineDownLoadBean> mineDownLoadBeans = FastJsonUtils.getResultList(resultOk, MineDownLoadBean.class);
                // A null parse result keeps the previous rows instead of clearing the list.
                if (mineDownLoadBeans != null) {
                    mineDownLoadAdapter.setNewData(mineDownLoadBeans);
                }
            }
        });
    }
}
