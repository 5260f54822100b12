/*
 * Lists the redemption records for the stored uid and opens the matching detail screen when a
 * record is tapped. initView sets the title and installs an empty adapter with a click listener.
 * doBusiness requests the records, and the success callback passes the parsed list to that same
 * adapter. The fetch and every tap first check connectivity and, when offline, only show a toast.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.MineRedeemLogsBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.adapter.MineRedeemLogAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * @Description: 兑换记录
 */
public class MineRedeemLogsAct extends BaseTitleActivity {
    /**
     * Set by MineRedeemLogsAct_ViewBinding. initConversionRecord needs it to be non-null.
     */
    RecyclerView recyclerView;

    /**
     * Created in initConversionRecord and later filled by the network callback, so it must exist
     * before the fetch succeeds.
     */
    private MineRedeemLogAdapter mineRedeemLogAdapter;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void doBusiness() {
        getConversionRecord();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        tvTitle.setText("兑换记录");
        initConversionRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void initConversionRecord() {
        // The adapter starts with null data, so the list is empty until the fetch returns. The
        // null check keeps an existing adapter if this method runs again.
        if (mineRedeemLogAdapter == null) {
            mineRedeemLogAdapter = new MineRedeemLogAdapter(null);
        }
        recyclerView.setAdapter(mineRedeemLogAdapter);
        mineRedeemLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked on each tap, so a tap while offline shows the toast and opens nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineRedeemLogsBean mineRedeemLogsBean = (MineRedeemLogsBean) adapter.getItem(position);
                // A null item is skipped and the tap does nothing.
                if (mineRedeemLogsBean != null) {
                    // open the detail page matching the redeemed item's type
                    switch (mineRedeemLogsBean.type) {
                        // String concatenation turns course_id into a string extra; for example, a
                        // course_id of 15 is sent as "15". Types 1 and 2 both send it under
                        // column_id but open different screens. A type outside 1–5 matches no
                        // case, so nothing opens.
                        case 1:
                            Intent intent = new Intent(mContext, CourseDetailAct.class);
                            intent.putExtra("column_id", "" + mineRedeemLogsBean.course_id);
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(mContext, ColumnDetailAct.class);
                            intent2.putExtra("column_id", "" + mineRedeemLogsBean.course_id);
                            startActivity(intent2);
                            break;
                        // Each remaining target reads its own key: article_id for type 3,
                        // activity_id for type 4 and ids for type 5.
                        case 3:
                            Intent intent3 = new Intent(mContext, ArticleDetailAct.class);
                            intent3.putExtra("article_id", "" + mineRedeemLogsBean.course_id);
                            startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4 = new Intent(mContext, ActivityDetailAct.class);
                            intent4.putExtra("activity_id", "" + mineRedeemLogsBean.course_id);
                            startActivity(intent4);
                            break;
                        case 5:
                            Intent intent5 = new Intent(mContext, LiveDetailAct.class);
                            intent5.putExtra("ids", "" + mineRedeemLogsBean.course_id);
                            startActivity(intent5);
                            break;
                    }
                }
            }
        });
    }

    private void getConversionRecord() {
        // When offline no request is sent, and the list keeps whatever it showed before, which is
        // nothing on first load.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        // Only the success callback is overridden, so a failed request leaves the list as it was.
        new MineImpl().mineRedeemList(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // Parses the response into MineRedeemLogsBean items. A null result skips the
                // update, so the previous rows stay.
                List mineRedeemLogsBeanList = FastJsonUtils.getResultList(result, MineRedeemLogsBean.class);
                if (mineRedeemLogsBeanList != null) {
                    // setNewData replaces the whole list instead of appending, so a repeated fetch
                    // does not duplicate rows.
                    mineRedeemLogAdapter.setNewData(mineRedeemLogsBeanList);
                }
            }
        });
    }
}
