/*
 * Shows the signed-in user's gift records in one list and opens a detail screen for the tapped
 * record. initView attaches the adapter and its click handler, and doBusiness fetches the records
 * into that same adapter. The adapter field must therefore exist before the request's callback
 * runs. Both the click handler and the loader stop with a toast when the device is offline. The
 * intent field is shared across clicks and is rebuilt on each tap.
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
import com.example.yuduo.model.bean.MineGiveBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.OpenVipAct;
import com.example.yuduo.ui.adapter.MineGiveAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

public class MineHaveGiveFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvHaveGive;
    /**
     * Holds the intent built by the latest item click; each matching type case overwrites it
     * before startActivity.
     */
    private Intent intent;
    /**
     * Created only once, so calling initView again reattaches the existing adapter and keeps the
     * rows it already holds.
     */
    private MineGiveAdapter mineGiveAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initHavGive();
    }

    public static MineHaveGiveFrag newInstance(Bundle args) {
        MineHaveGiveFrag fragment = new MineHaveGiveFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化已赠
     */
    private void initHavGive() {
        if (mineGiveAdapter == null) {
            // Starts with no data, and rows arrive later through setNewData in getHaveGive. The
            // constant 2 is handed to the adapter unchanged.
            mineGiveAdapter = new MineGiveAdapter(null, 2);
        }
        rvHaveGive.setAdapter(mineGiveAdapter);
        mineGiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked before the row is read, so no detail screen opens while offline.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineGiveBean mineGiveBean = (MineGiveBean) adapter.getItem(position);
                // getItem gives null when no row matches the position, and then the click does
                // nothing.
                if (mineGiveBean != null) {
                    // The record type picks the target screen: 1 course, 2 column, 3 article, 4
                    // activity, 5 live, 6 VIP page. The id is sent as a String built by course_id
                    // + "", so course_id 17 becomes "17". Types 1 and 2 both use the key
                    // "column_id", and type 6 adds no extra.
                    switch (mineGiveBean.type) {
                        case 1:
                            intent = new Intent(mContext, CourseDetailAct.class);
                            intent.putExtra("column_id", mineGiveBean.course_id + "");
                            break;
                        case 2:
                            intent = new Intent(mContext, ColumnDetailAct.class);
                            intent.putExtra("column_id", mineGiveBean.course_id + "");
                            break;
                        case 3:
                            intent = new Intent(mContext, ArticleDetailAct.class);
                            intent.putExtra("article_id", mineGiveBean.course_id + "");
                            break;
                        case 4:
                            intent = new Intent(mContext, ActivityDetailAct.class);
                            intent.putExtra("activity_id", mineGiveBean.course_id + "");
                            break;
                        case 5:
                            intent = new Intent(mContext, LiveDetailAct.class);
                            intent.putExtra("ids", mineGiveBean.course_id + "");
                            break;
                        case 6:
                            intent = new Intent(mContext, OpenVipAct.class);
                            break;
                    }
                    startActivity(intent);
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
        // Loading happens here rather than in initView, after the adapter has been created and
        // attached.
        getHaveGive();
    }

    /**
     * 获取已赠
     */
    private void getHaveGive() {
        // When offline, a toast is shown and no request is made, so the list stays as it was.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        // Requests gift records for the uid stored through SPUtils, with the fixed argument "2".
        // Only the success callback is handled, so a failed request leaves the list unchanged.
        new MineImpl()
                .mineGiveRecord(SPUtils.getUid(), "2")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resultJsonString) {
                        List<MineGiveBean> mineGiveBeans = FastJsonUtils.getResultList(resultJsonString, MineGiveBean.class);
                        // A null parse result keeps the current rows. Any non-null list, even an
                        // empty one, replaces them.
                        if (mineGiveBeans != null) {
                            mineGiveAdapter.setNewData(mineGiveBeans);
                        }
                    }
                });

    }
}
