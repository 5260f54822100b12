/*
 * Lists the activities the user has collected and opens the activity detail screen for a tapped
 * row. initView builds the adapter and attaches it and its click listener to the RecyclerView.
 * doBusiness requests the collection list for type "4", and the success callback sets a type on
 * the same adapter and then loads the rows into it. The adapter field is shared, so initView must
 * have created it before a response is shown. Offline, both the load and each tap stop with a
 * no-connection toast.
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
import com.example.yuduo.model.bean.MineCollectActivityBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.adapter.MineCollectActivityAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 获取我的收藏的活动列表
 */
public class MineCollectActivityFrag extends BaseLazyFragment {
    /**
     * Set from the view with id recyclerView by MineCollectActivityFrag_ViewBinding; null until
     * binding and after unbind.
     */
    RecyclerView rvMineCollectActivity;
    private MineCollectActivityAdapter mineCollectAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initCollectActivity();
    }

    /**
     * Stores the bundle as the fragment's arguments, so it comes back when the fragment is
     * recreated.
     */
    public static MineCollectActivityFrag newInstance(Bundle bundle) {
        MineCollectActivityFrag zhuanJiFrag = new MineCollectActivityFrag();
        zhuanJiFrag.setArguments(bundle);
        return zhuanJiFrag;
    }

    private void initCollectActivity() {
        // The adapter is created once and reused when the view is set up again, so rows already
        // loaded remain; null data starts it empty.
        if (mineCollectAdapter == null) {
            mineCollectAdapter = new MineCollectActivityAdapter(null);
        }
        rvMineCollectActivity.setAdapter(mineCollectAdapter);
        //item 的点击
        mineCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // Reads the bean from the field's own typed adapter, so no cast is needed; the
                // null check skips a position that gives no bean.
                MineCollectActivityBean bean = mineCollectAdapter.getItem(position);
                if (bean != null) {
                    //进入活动详情
                    Intent intent = new Intent(mContext, ActivityDetailAct.class);
                    // collection_id is sent as the activity_id extra in String form, e.g. 22
                    // becomes "22".
                    intent.putExtra("activity_id", bean.collection_id + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getCollectActivity();
    }

    /**
     * 获取我的收藏列表
     */
    private void getCollectActivity() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        //唯一参数  收藏类型 4 活动
        new MineImpl().mineCollectionList(SPUtils.getUid(), "4")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String response) {
                        List<MineCollectActivityBean> collectBeans = FastJsonUtils.getResultList(response,
                                MineCollectActivityBean.class);
                        // A null parse result leaves the shown rows alone; setType("2") comes
                        // before setNewData so the type is already set when the new rows arrive.
                        if (collectBeans != null) {
                            mineCollectAdapter.setType("2");
                            //直接设置数据，无动画
                            mineCollectAdapter.setNewData(collectBeans);
                        }
                    }
                });
    }
}
