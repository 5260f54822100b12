/*
 * Lists the user's consultations. On every resume the activity reattaches the adapter and its item
 * click handler, then fetches the list for the stored uid and replaces the adapter's data. Tapping
 * an item clears its notice count, redraws the list and opens MineZiXunDetailAct with the item's
 * manag_id. The back view closes the screen and rl_zixun opens MineToZiXunAct. initView only sets
 * the title and styles the status bar, and doBusiness does nothing.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.MineZiXunBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.adapter.MineZiXunAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MyMessageAct extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView rvMineZiXun;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RelativeLayout rv;
    private MineZiXunAdapter mineZiXunAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的咨询");

        // A white status bar in light mode uses dark icons, and the top margin on rv moves the
        // title bar below the status bar.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        BarUtils.addMarginTopEqualStatusBarHeight(rv);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter must exist before the fetch, because the fetch callback writes into
        // mineZiXunAdapter.
        initMineZiXun();
        getMineZiXun();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void getMineZiXun() {
        // When offline the request is skipped, so the list keeps whatever it showed before.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        new MineImpl().mineTationList(SPUtils.getUid()).
                setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String response) {
                        List<MineZiXunBean> resultList = FastJsonUtils.getResultList(response, MineZiXunBean.class);
                        // A null parse result leaves the current items in place, while a non-null
                        // list replaces them all.
                        if (resultList != null) {
                            mineZiXunAdapter.setNewData(resultList);
                        }
                    }
                });
    }

    /**
     * 初始化我的咨询
     */
    private void initMineZiXun() {
        // The adapter is created on the first resume and reused afterwards, so its items remain
        // until the next fetch replaces them; the listener is set again on each call.
        if (mineZiXunAdapter == null) {
            mineZiXunAdapter = new MineZiXunAdapter(null);
        }

        rvMineZiXun.setAdapter(mineZiXunAdapter);
        mineZiXunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                // getItem returns null for a position outside the data, and such a tap is ignored.
                MineZiXunBean item = (MineZiXunBean) adapter.getItem(position);
                if (item != null) {
                    // The unread count is reset only in the local item, so the next fetch on
                    // resume replaces it with whatever the server returns.
                    item.notice_num = 0;
                    mineZiXunAdapter.notifyDataSetChanged();

                    Intent intent = new Intent(mContext, MineZiXunDetailAct.class);
                    // Adding "" turns the id into a String extra, so for example id 12 is passed
                    // as "12".
                    intent.putExtra("manag_id", "" + item.manag_id);
                    startActivity(intent);
                }


            }
        });


    }

    @Override
    public void doBusiness() {
    }

    @Override
    public int bindLayout() {
        return R.layout.act_my_message;
    }

    @OnClick({R.id.back, R.id.rl_zixun})
    public void onViewClicked(View view) {
        // Ids other than the two handled here are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_zixun:
                ActivityUtils.startActivity(MineToZiXunAct.class);
                break;
        }
    }
}
