/*
 * Shows the system message list and opens a message's detail screen when it is tapped. doBusiness
 * fetches the list for the stored uid with HomeImpl.systemsMsg and hands the parsed
 * HomeSysMessBean rows to the adapter on rvSystemMessage. A tap while online stores the row in
 * messbean and requests its details with the message id and the device id. On success the row
 * captured at request time gets status 1, the list redraws, and MessDetailsAct opens with the id
 * under "mgs_id".
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.HomeSysMessBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.MessDetailsAct;
import com.example.yuduo.ui.adapter.HomeSysMessAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 类描述：消息-系统消息
 */
public class MessSystemFrag extends BaseLazyFragment {

    /**
     * These three view fields are assigned by MessSystemFrag_ViewBinding, so they must not be
     * private.
     */
    TextView tvNewMessage;
    ImageView ivRedMessage;
    RecyclerView rvSystemMessage;
    private HomeSysMessAdapter mSysMessAdapter;
    /**
     * Holds the most recently clicked item. The detail callback marks the item this field
     * held when its request was sent.
     */
    private HomeSysMessBean messbean;

    @Override
    public int bindLayout() {
        return R.layout.message_system;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initMessageSystem();


    }

    /**
     * 创建系统消息adapter
     */
    private void initMessageSystem() {
        // The adapter is built only once, so it keeps its rows if the view is set up again.
        if (mSysMessAdapter == null) {
            mSysMessAdapter = new HomeSysMessAdapter(null);
        }
        rvSystemMessage.setAdapter(mSysMessAdapter);
        mSysMessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // With no connection the tap only shows a toast and the row keeps its status.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                // getItem can return null, which the next check skips.
                messbean = (HomeSysMessBean) adapter.getItem(position);
                if (messbean != null) {
                    intoDetails(""+messbean.getMsg_id()); //进入消息详情
                }
            }
        });
    }

    /**
     * 相关消息-点击进入详情
     */
    private void intoDetails(final String mgs_id) {
        // The final local lets the anonymous callback read the row chosen by this tap, even if
        // messbean changes before the reply arrives.
        final HomeSysMessBean bean = messbean;
        // Unlike the personal-message detail call, this request carries no uid or token, only the
        // message id and DeviceUtils' device id.
        new HomeImpl().systemsMsgDetails(mgs_id, DeviceUtils.getUniqueDeviceId())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        bean.setStatus(1);
                        mSysMessAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(mContext, MessDetailsAct.class);
                        // The screen receives the same id string that was sent in the request.
                        intent.putExtra("mgs_id", mgs_id);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void doBusiness() {
        MessageSystemSuccess();
    }

    /**
     * 系统消息列表
     */
    private void MessageSystemSuccess() {
        // Only the stored uid is sent; no connectivity check is made before the request.
        new HomeImpl().systemsMsg(SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        List<HomeSysMessBean> list = FastJsonUtils.getResultList(result, HomeSysMessBean.class);
                        // A null parse result keeps the current rows; an empty list clears them.
                        if (list != null) {
                            mSysMessAdapter.setNewData(list);  //数据刷新创建系统消息列表
                        }

                    }
                });
    }


}
