/*
 * Lists the user's course comments, requested with the SPUtils user id and code "1", and opens
 * CourseDetailAct when a row is tapped. doBusiness sets the shared MineCommentAdapter to type 1,
 * parses the reply into MyCommentBean rows, stores them in resultList and hands the same rows to
 * the adapter. The click listener built in initView reads the tapped row from resultList, so that
 * field must match the adapter's data position for position. Both the request and each tap stop
 * with a toast while offline.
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
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.MineCommentAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

public class MineCommentCourseFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineCommentCourse;
    private MineCommentAdapter mineCommentAdapter;
    /**
     * Latest parsed rows, indexed by click position. The success callback writes this field and
     * the adapter's data together.
     */
    private List<MyCommentBean> resultList;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initCommentCourse();
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    public static MineCommentCourseFrag newInstance(Bundle bundle) {
        MineCommentCourseFrag fragment = new MineCommentCourseFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initCommentCourse() {
        if (mineCommentAdapter == null) {
            // The adapter begins with no rows, and the callback gives it its type and data.
            mineCommentAdapter = new MineCommentAdapter(null);
        }
        rvMineCommentCourse.setAdapter(mineCommentAdapter);
        mineCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // getContent_id of the tapped row is sent as a String under column_id, so 30
                // becomes "30".
                startActivity(new Intent(mContext, CourseDetailAct.class)
                        .putExtra("column_id", "" + resultList.get(position).getContent_id()));
            }
        });
    }

    @Override
    public void doBusiness() {
        getCommentCourse();
    }

    private void getCommentCourse() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        MineImpl mineModel = new MineImpl();
        mineModel.mineCommentList(SPUtils.getUid(), "1").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String obj) {
                // The type is set here before parsing, and so before setNewData; rows bound from
                // the new data therefore render as type 1.
                mineCommentAdapter.setType(1);
                resultList = FastJsonUtils.getResultList(obj, MyCommentBean.class);
                mineCommentAdapter.setNewData(resultList);
            }
        });
    }
}
