/*
 * Lists the user's paid orders and opens the matching detail screen when a row is tapped. initView
 * registers with EventBus and sets up the adapter, and doBusiness loads the orders with the fixed
 * argument "1". An EventBus event with code 48 reloads the same list, and onDestroy unregisters.
 * The click handler and the loader each stop with a toast when offline.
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
import com.example.yuduo.model.bean.MineOrderBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.adapter.MineOrderAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineHavePayFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvHavePay;
    /**
     * Created once and reused by later initView calls, and each successful load replaces its data.
     */
    private MineOrderAdapter mineOrderAdapter;
    /**
     * Rebuilt on each click with a known type. Unknown types return before it is read.
     */
    private Intent courseIntent;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Paired with unregister in onDestroy. Without this registration, myImg would never
        // receive refresh events.
        EventBus.getDefault().register(this);
        initHavePayOrder();
    }

    public static MineHavePayFrag newInstance(Bundle args) {
        MineHavePayFrag fragment = new MineHavePayFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化已支付
     */
    private void initHavePayOrder() {
        if (mineOrderAdapter == null) {
            // Starts empty until getHavePayOrder calls setNewData. The constant 1 is passed to the
            // adapter unchanged.
            mineOrderAdapter = new MineOrderAdapter(null, 1);
        }
        rvHavePay.setAdapter(mineOrderAdapter);
        // adapter 点击监听
        mineOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The offline check runs first, so no screen opens without a connection.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineOrderBean mineOrderBean = (MineOrderBean) adapter.getItem(position);
                // A null row, meaning no item at that position, opens nothing.
                if (mineOrderBean != null) {
                    // Order types 1 to 5 map to the course, column, article, activity and live
                    // detail screens. course_id is put into the extra as it is, with no String
                    // conversion. Types 1 and 2 share the key "column_id". Any other value, for
                    // example 6, returns through default, so no activity starts.
                    switch (mineOrderBean.course_types) {
                        case 1:
                            courseIntent = new Intent(mContext, CourseDetailAct.class);
                            courseIntent.putExtra("column_id", mineOrderBean.course_id);
                            break;
                        case 2:
                            courseIntent = new Intent(mContext, ColumnDetailAct.class);
                            courseIntent.putExtra("column_id", mineOrderBean.course_id);
                            break;
                        case 3:
                            courseIntent = new Intent(mContext, ArticleDetailAct.class);
                            courseIntent.putExtra("article_id", mineOrderBean.course_id);
                            break;
                        case 4:
                            courseIntent = new Intent(mContext, ActivityDetailAct.class);
                            courseIntent.putExtra("activity_id", mineOrderBean.course_id);
                            break;
                        case 5:
                            courseIntent = new Intent(mContext, LiveDetailAct.class);
                            courseIntent.putExtra("ids", mineOrderBean.course_id);
                            break;
                        default:
                            return;
                    }
                    startActivity(courseIntent);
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
        getHavePayOrder();
    }

    /**
     * 获取已支付
     */
    private void getHavePayOrder() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        // Fetches orders for the uid stored through SPUtils, with the fixed argument "1". Only
        // success is handled, so a failure keeps the current rows.
        new MineImpl()
                .mineOrderList(SPUtils.getUid(), "1")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resultJsonString) {
                        List<MineOrderBean> mineOrderBeans = FastJsonUtils.getResultList(resultJsonString, MineOrderBean.class);
                        // A null parse result leaves the list alone. A non-null list, even an
                        // empty one, replaces it.
                        if (mineOrderBeans != null) {
                            mineOrderAdapter.setNewData(mineOrderBeans);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops myImg from being called on a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * event bus 刷新已支付列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myImg(MyEvent myEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so the reload may update the adapter
        // directly. Only code 48 reloads; code 41, for example, is ignored here.
        if (myEvent.getCode()==48){
            getHavePayOrder();
        }
    }
}
