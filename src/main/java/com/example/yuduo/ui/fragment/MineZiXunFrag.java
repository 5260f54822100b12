/*
 * Lists the consultation entries returned by MineImpl.mineTationList and opens MineZiXunDetailAct
 * for a tapped entry. initView registers with EventBus and installs the adapter. doBusiness and
 * any MyEvent with code 41 both call getMineZiXun, whose callback replaces the adapter's data.
 * Tapping an entry clears its notice count locally before the detail screen opens.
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
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.MineZiXunBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;
import com.example.yuduo.ui.adapter.MineZiXunAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 我的咨询
 */
public class MineZiXunFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineZiXun;

    /**
     * Created once; it is shared by the click handler, which edits its items, and the load
     * callback, which replaces them.
     */
    private MineZiXunAdapter mineZiXunAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Paired with the unregister in onDestroy; while registered, code 41 events reload the
        // list.
        EventBus.getDefault().register(this);
        initMineZiXun();
    }

    public static MineZiXunFrag newInstance(Bundle args) {
        MineZiXunFrag fragment = new MineZiXunFrag();
        fragment.setArguments(args);
        return fragment;
    }

    private void initMineZiXun() {
        if (mineZiXunAdapter == null) {
            mineZiXunAdapter = new MineZiXunAdapter(null);
        }
        rvMineZiXun.setAdapter(mineZiXunAdapter);
        // item点击
        mineZiXunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineZiXunBean mineZiXunBean = (MineZiXunBean) adapter.getItem(position);
                if (mineZiXunBean != null) {
                    // Zeroing notice_num changes only the local bean, and notifyDataSetChanged
                    // redraws every row so the count disappears at once; the next load replaces
                    // the bean with the server's data.
                    mineZiXunBean.notice_num = 0;
                    mineZiXunAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(getContext(), MineZiXunDetailAct.class);
                    // manag_id is sent as a String extra through concatenation.
                    intent.putExtra("manag_id", "" + mineZiXunBean.manag_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getMineZiXun();
    }

    private void getMineZiXun() {
        // Offline, nothing is requested; this also applies to reloads triggered by code 41 events.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        new MineImpl().mineTationList(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String resultOk) {
                List<MineZiXunBean> mineZiXunBeans = FastJsonUtils.getResultList(resultOk, MineZiXunBean.class);
                // A null parse result keeps the current rows.
                if (mineZiXunBeans != null) {
                    mineZiXunAdapter.setNewData(mineZiXunBeans);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Any code other than 41 is ignored.
        switch (event.getCode()) {
            case 41:    // 刷新咨询列表
                getMineZiXun();
                break;
        }
    }
}
