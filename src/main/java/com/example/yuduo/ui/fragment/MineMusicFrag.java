/*
 * Lists the user's downloaded audio items in one RecyclerView. initView attaches the adapter and a
 * child-view click handler, and doBusiness loads the downloads for the stored uid into that
 * adapter. Both the load and the click handler stop with a toast when the device is offline.
 */
package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.MineDownLoadBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.adapter.MineDownLoadAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

public class MineMusicFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineDownLoadMusic;
    /**
     * Created only once and reused, so a repeated initView keeps the loaded rows.
     */
    private MineDownLoadAdapter mineDownLoadAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initDownLoadMusic();
    }

    public static MineMusicFrag newInstance(Bundle args) {
        MineMusicFrag fragment = new MineMusicFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化音频下载
     */
    private void initDownLoadMusic() {
        if (mineDownLoadAdapter == null) {
            // Starts with no data, and rows arrive from getDownLoadMusic.
            mineDownLoadAdapter = new MineDownLoadAdapter(null);
        }
        rvMineDownLoadMusic.setAdapter(mineDownLoadAdapter);
        // This listener fires only for child views that the adapter marks as clickable, not for
        // taps on the whole row.
        mineDownLoadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                ToastUtils.showShort("点击了："+position);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void doBusiness() {
        getDownLoadMusic();
    }

    /**
     * 获取下载音频
     */
    private void getDownLoadMusic() {
        // When offline, a toast is shown and the request is skipped, leaving the list unchanged.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        // Requests downloads for the uid stored through SPUtils. Only success is handled, so a
        // failure keeps the current rows.
        new MineImpl()
                .mineDownLoadList(SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resultJsonString) {
                        List<MineDownLoadBean> mineDownLoadBeans = FastJsonUtils.getResultList(resultJsonString, MineDownLoadBean.class);
                        // A null parse result keeps the rows. A non-null list, even an empty one,
                        // replaces them.
                        if (mineDownLoadBeans!=null){
                            mineDownLoadAdapter.setNewData(mineDownLoadBeans);
                        }
                    }
                });
    }
}
