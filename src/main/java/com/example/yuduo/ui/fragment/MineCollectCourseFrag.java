/*
 * Lists collected courses for the user id read through SPUtils and opens CourseDetailAct when a
 * row is tapped. initView creates a MineCollectCourseAdapter with the item_new_course row layout
 * and a click listener. doBusiness requests collection list "1", turns the reply into
 * MineCollectCourseBean rows and sets them on that adapter, which must be created before the reply
 * arrives. Without a network connection both the request and each tap end with a toast.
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
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.MineCollectCourseAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MineCollectCourseFrag extends BaseLazyFragment {

    /**
     * Assigned by MineCollectCourseFrag_ViewBinding straight from the recyclerView view, hence
     * package-visible.
     */
    @BindView(R.id.recyclerView)
    RecyclerView rvMineCollectCourse;
    private MineCollectCourseAdapter mineCollectCourseAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initCollectCourse();
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    public static MineCollectCourseFrag newInstance(Bundle bundle) {
        MineCollectCourseFrag fragment = new MineCollectCourseFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initCollectCourse() {
        if (mineCollectCourseAdapter == null) {
            // The row layout and the final 1 are what set this list apart from the column list,
            // which uses the same adapter class with item_mine_column and 2.
            mineCollectCourseAdapter = new MineCollectCourseAdapter(R.layout.item_new_course, null, 1);
        }
        rvMineCollectCourse.setAdapter(mineCollectCourseAdapter);
        mineCollectCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap checks the connection, so an offline tap shows a toast instead of
                // opening CourseDetailAct.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // getItem returns null when the position has no row, and the tap is then skipped.
                MineCollectCourseBean mineCollectCourseBean = (MineCollectCourseBean) adapter.getItem(position);
                if (mineCollectCourseBean != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    // CourseDetailAct receives the id under the key column_id as a String, for
                    // example collection_id 15 gives "15".
                    intent.putExtra("column_id", "" + mineCollectCourseBean.collection_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getCollectCourse();
    }

    private void getCollectCourse() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        MineImpl mineModel = new MineImpl();
        mineModel.mineCollectionList(SPUtils.getUid(), "1").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String obj) {
                List<MineCollectCourseBean> beanList = FastJsonUtils.getResultList(obj, MineCollectCourseBean.class);
                // When parsing yields null, the adapter keeps its previous rows rather than being
                // emptied.
                if (beanList != null)
                    mineCollectCourseAdapter.setNewData(beanList);
            }
        });
    }
}
