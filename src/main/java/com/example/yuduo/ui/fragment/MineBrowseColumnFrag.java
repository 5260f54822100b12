/*
 * Shows the user's browsing history of columns. doBusiness checks the connection, requests
 * mineBrowseList with uid, login token and "2", fills the adapter with the parsed rows and logs
 * their count. Tapping a row while online opens ColumnDetailAct directly, with no server call,
 * passing the row's browse_id as column_id.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.MineBrowseColumnBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.MineBrowseColumnAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 类描述：我的--浏览历史--专栏
 */
public class MineBrowseColumnFrag extends BaseLazyFragment {
    /**
     * Assigned by the binding class from R.id.recyclerView in the include_rv layout.
     */
    RecyclerView rvMineLiuLanZhuanLan;
    private MineBrowseColumnAdapter mineBrowseColumnAdapter;
    Unbinder unbinder;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initBrowseColumn();
    }


    /**
     * Arguments set here are kept by Android when it re-creates the fragment.
     */
    public static MineBrowseColumnFrag newInstance(Bundle args) {
        MineBrowseColumnFrag fragment = new MineBrowseColumnFrag();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 我的-浏览历史-专栏
     */
    private void initBrowseColumn() {
        // Created once per fragment so its rows survive another initView call.
        if (mineBrowseColumnAdapter == null) {
            mineBrowseColumnAdapter = new MineBrowseColumnAdapter(null);
        }
        rvMineLiuLanZhuanLan.setAdapter(mineBrowseColumnAdapter);
        mineBrowseColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Offline taps show a toast and nothing is opened.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineBrowseColumnBean colomnbrosebean = (MineBrowseColumnBean) adapter.getItem(position);
                if (colomnbrosebean != null) {
                    Intent intent = new Intent(mContext, ColumnDetailAct.class);
                    // browse_id becomes the column id as a String through the concatenation.
                    intent.putExtra("column_id", "" + colomnbrosebean.browse_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getBrowseColumn();
    }


    /**
     * 获取我的-浏览历史
     */
    private void getBrowseColumn() {
        // Offline loads are skipped entirely, leaving the current rows.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        // This tab sends "2" as the third argument; the article and activity tabs send "3" and
        // "4".
        new MineImpl().mineBrowseList(SPUtils.getUid(), SPUtils.getLoginToken(), "2")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        List<MineBrowseColumnBean> browseColumnBeans = FastJsonUtils.getResultList(result, MineBrowseColumnBean.class);
                        if (browseColumnBeans != null) {
                            mineBrowseColumnAdapter.setNewData(browseColumnBeans);
                            // Logs the row count at error level after the adapter has the new
                            // rows.
                            Log.e(TAG, "_onSuccess: 专栏"+browseColumnBeans.size() );
                        }
                    }
                });
    }


}
