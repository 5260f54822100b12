/*
 * Lists collected columns for the user id read through SPUtils and opens ColumnDetailAct when a
 * row is tapped. initView builds a MineCollectCourseAdapter with the column row layout and
 * attaches a click listener. doBusiness asks for collection list "2", parses the reply into
 * MineCollectCourseBean rows and gives them to that adapter, which therefore has to exist before
 * the reply comes back. While offline, both the request and each tap only show a toast.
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
import com.example.yuduo.model.bean.MineCollectCourseBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.adapter.MineCollectCourseAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MineCollectColumnFrag extends BaseLazyFragment {
    /**
     * MineCollectColumnFrag_ViewBinding fills this field directly from the recyclerView view, so
     * it cannot be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView rvMineCollectZhuanLan;
    private MineCollectCourseAdapter mineCollectCourseAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initCollectZhuanLan();
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    public static MineCollectColumnFrag newInstance(Bundle bundle) {
        MineCollectColumnFrag fragment = new MineCollectColumnFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initCollectZhuanLan() {
        if (mineCollectCourseAdapter == null) {
            // The same adapter class serves the course screen. This one gets item_mine_column and
            // 2, while the course fragment passes item_new_course and 1.
            mineCollectCourseAdapter = new MineCollectCourseAdapter(R.layout.item_mine_column, null, 2);
        }
        rvMineCollectZhuanLan.setAdapter(mineCollectCourseAdapter);
        mineCollectCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-checked per tap, so going offline after the list loaded blocks opening the
                // detail screen.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // A position without a row yields null from getItem, and the tap is then ignored.
                MineCollectCourseBean mineCollectCourseBean = (MineCollectCourseBean) adapter.getItem(position);
                if (mineCollectCourseBean != null) {
                    Intent intent = new Intent(mContext, ColumnDetailAct.class);
                    // The column id travels as a String under column_id, for example collection_id
                    // 7 becomes "7".
                    intent.putExtra("column_id", "" + mineCollectCourseBean.collection_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getCollectColumn();
    }

    private void getCollectColumn() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        MineImpl mineModel = new MineImpl();
        mineModel.mineCollectionList(SPUtils.getUid(), "2").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String obj) {
                List<MineCollectCourseBean> beanList = FastJsonUtils.getResultList(obj, MineCollectCourseBean.class);
                // The rows are replaced only when parsing produced a list; a null result leaves
                // the current rows on screen.
                if (beanList != null)
                    mineCollectCourseAdapter.setNewData(beanList);
            }
        });
    }
}
