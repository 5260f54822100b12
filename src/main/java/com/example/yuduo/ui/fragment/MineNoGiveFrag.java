/*
 * Shows the records returned by MineImpl.mineGiveRecord in a list and opens the matching detail
 * screen when a row is tapped. initView puts the adapter and its click handler on the bound
 * RecyclerView. doBusiness sends the request with the uid from SPUtils and the fixed string "1".
 * The success callback parses the response with FastJsonUtils and gives the list to the same
 * adapter. That adapter field is the only state the load path and the click path share, so the
 * callback relies on initView having created it.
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

import butterknife.BindView;

public class MineNoGiveFrag extends BaseLazyFragment {
    /**
     * Set by MineNoGiveFrag_ViewBinding from the view with id recyclerView in include_rv; it is
     * null before binding and after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView rvNoGive;

    /**
     * Created once and kept when the view is rebuilt, because of the null check in initNoGive; it
     * starts with no data, so the list stays empty until the request succeeds.
     */
    private MineGiveAdapter mineGiveAdapter;
    /**
     * Reused across clicks: each tapped row overwrites it with a new Intent for that row's type
     * before it is started.
     */
    private Intent intent;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initNoGive();
    }

    /**
     * Attaches the given Bundle as fragment arguments; nothing in this class reads them.
     */
    public static MineNoGiveFrag newInstance(Bundle args) {
        MineNoGiveFrag fragment = new MineNoGiveFrag();
        fragment.setArguments(args);
        return fragment;
    }

    private void initNoGive() {
        if (mineGiveAdapter == null) {
            mineGiveAdapter = new MineGiveAdapter(null, 1);
        }
        rvNoGive.setAdapter(mineGiveAdapter);
        // Taps show a toast and do nothing else while offline, so no detail screen opens without a
        // connection.
        mineGiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineGiveBean mineGiveBean = (MineGiveBean) adapter.getItem(position);
                // A null item is skipped, so no Intent is started for it.
                if (mineGiveBean != null) {
                    // type picks both the screen and the extra key. Types 1 (course) and 2
                    // (column) use column_id, 3 uses article_id, 4 uses activity_id and 5 uses
                    // ids, while 6 opens OpenVipAct with no extra. For example, a row with type 3
                    // and course_id 57 starts ArticleDetailAct with article_id set to the string
                    // "57".
                    switch (mineGiveBean.type) {
                        case 1:
                            // 课程
                            intent = new Intent(mContext, CourseDetailAct.class);
                            // Concatenating with an empty string sends the id as a String extra
                            // whatever the field's type, so the detail screen has to read it as a
                            // string.
                            intent.putExtra("column_id", "" + mineGiveBean.course_id);
                            break;
                        case 2:
                            // 专栏
                            intent = new Intent(mContext, ColumnDetailAct.class);
                            intent.putExtra("column_id", "" + mineGiveBean.course_id);
                            break;
                        case 3:
                            // 文章
                            intent = new Intent(mContext, ArticleDetailAct.class);
                            intent.putExtra("article_id", "" + mineGiveBean.course_id);
                            break;
                        case 4:
                            // 活动
                            intent = new Intent(mContext, ActivityDetailAct.class);
                            intent.putExtra("activity_id", "" + mineGiveBean.course_id);
                            break;
                        case 5:
                            // 直播
                            intent = new Intent(mContext, LiveDetailAct.class);
                            intent.putExtra("ids", "" + mineGiveBean.course_id);
                            break;
                        case 6:
                            // vip
                            intent = new Intent(mContext, OpenVipAct.class);
                            break;
                        default:
                            break;
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Loads the list through getNoGive; every row the adapter shows comes from that request.
        getNoGive();
    }

    private void getNoGive() {
        // Offline, no request is sent at all and the adapter keeps whatever it showed before.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        new MineImpl().mineGiveRecord(SPUtils.getUid(), "1").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String resultOk) {
                List<MineGiveBean> mineGiveBeans = FastJsonUtils.getResultList(resultOk, MineGiveBean.class);
                // A null parse result is skipped, so an unparseable response leaves the previous
                // rows in place instead of clearing them.
                if (mineGiveBeans != null) {
                    mineGiveAdapter.setNewData(mineGiveBeans);
                }
            }
        });
    }
}
