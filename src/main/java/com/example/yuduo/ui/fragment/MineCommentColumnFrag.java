/*
 * Lists the user's column comments, fetched with the SPUtils user id and code "2", and opens
 * ColumnDetailAct for a tapped row. doBusiness parses the reply into MyCommentBean rows, keeps
 * them in resultList, switches the shared MineCommentAdapter to type 2 and gives it those rows.
 * initView's click listener looks the row up in resultList by position, so resultList and the
 * adapter's data have to stay the same list. While offline, the fetch and each tap only show a
 * toast.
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
import com.example.yuduo.model.bean.MyCommentBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.MineCommentAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MineCommentColumnFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineCommentZhuanLan;
    private MineCommentAdapter mineCommentAdapter;
    /**
     * Holds the rows from the latest reply. Click positions index into it, and it is set in the
     * same callback that feeds the adapter.
     */
    private List<MyCommentBean> resultList;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initCommentColumn();
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    public static MineCommentColumnFrag newInstance(Bundle bundle) {
        MineCommentColumnFrag fragment = new MineCommentColumnFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initCommentColumn() {
        if (mineCommentAdapter == null) {
            // Created empty, and typed only after the list arrives.
            mineCommentAdapter = new MineCommentAdapter(null);
        }
        rvMineCommentZhuanLan.setAdapter(mineCommentAdapter);
        mineCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The tapped row's getContent_id becomes a String under column_id, for example 12
                // turns into "12".
                startActivity(new Intent(mContext, ColumnDetailAct.class)
                        .putExtra("column_id", "" + resultList.get(position).getContent_id()));
            }
        });
    }

    @Override
    public void doBusiness() {
        getCommentColumn();
    }

    private void getCommentColumn() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        MineImpl mineModel = new MineImpl();
        mineModel.mineCommentList(SPUtils.getUid(), "2").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String obj) {
                resultList = FastJsonUtils.getResultList(obj, MyCommentBean.class);
                // setType comes before setNewData, so the rows bound from this data use type 2.
                mineCommentAdapter.setType(2);
                mineCommentAdapter.setNewData(resultList);
            }
        });
    }
}
