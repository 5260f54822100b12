/*
 * Shows a list of hot consultation items and opens a detail screen for the tapped one. initView
 * registers with EventBus and attaches the adapter. The data is fetched in onResume, so it reloads
 * every time the fragment resumes, and again when an event with code 41 arrives. doBusiness is
 * empty, and onDestroy unregisters from EventBus.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.HomeHotConsultBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;
import com.example.yuduo.ui.adapter.HomeHotConsultAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineHotZiXunFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineZiXunHot;
    /**
     * Created once, and both the resume load and the event-driven load write into this same
     * adapter.
     */
    private HomeHotConsultAdapter hotConsultAdapter;

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        initHotConsult();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from the detail screen reloads the list.
        initHotConsultSuccess();
    }

    public static MineHotZiXunFrag newInstance(Bundle args) {
        MineHotZiXunFrag fragment = new MineHotZiXunFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化适配器
     */
    private void initHotConsult() {
        if (hotConsultAdapter == null) {
            // Starts with no data, and rows arrive from initHotConsultSuccess.
            hotConsultAdapter = new HomeHotConsultAdapter(null);
        }
        rvMineZiXunHot.setAdapter(hotConsultAdapter);
        hotConsultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap while offline shows a toast and opens nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeHotConsultBean homeHotConsultBean = (HomeHotConsultBean) adapter.getItem(position);
                // A null item, meaning no row at that position, skips the click.
                if (homeHotConsultBean != null) {
                    Intent intent = new Intent(getContext(), MineZiXunDetailAct.class);
                    // manag_id is turned into a String by concatenation, so 8 becomes "8", and
                    // sent under the key "manag_id".
                    intent.putExtra("manag_id", "" + homeHotConsultBean.manag_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }


    /**
     * 获取热门资讯
     */
    private void initHotConsultSuccess() {
        // When offline, each resume or event shows this toast and the current list stays as it is.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        // The request sends no user id, and only the success callback is handled.
        new HomeImpl().homeHotConsultListMore().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String resultJsonString) {
                List<HomeHotConsultBean> homeHotConsultBeans = FastJsonUtils.getResultList(resultJsonString, HomeHotConsultBean.class);
                // A null result leaves the shown list unchanged. A non-null list replaces the
                // adapter's data and is also handed to setListData.
                if (homeHotConsultBeans != null) {
                    hotConsultAdapter.setNewData(homeHotConsultBeans);
                    hotConsultAdapter.setListData(homeHotConsultBeans);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops myEvent from running after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * event bus 通知刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // Delivered on the main thread. Only code 41 triggers a reload; other codes are ignored.
        if (myEvent.getCode() == 41) {
            initHotConsultSuccess();
        }
    }

}
