/*
 * Runs a balance screen that shows the current balance and a list of consumption records. initView
 * styles the status bar, reads two intent extras and attaches an empty MineXiaoFeiRecordAdapter to
 * the RecyclerView. doBusiness then starts two independent MineImpl requests keyed by
 * SPUtils.getUid(): one fills the balance text and the other replaces the adapter's data. The
 * replies may arrive in either order, and each callback touches only its own view.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.MineBalanceBean;
import com.example.yuduo.model.bean.MineUmptionLogsBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.adapter.MineXiaoFeiRecordAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

public class MineBalanceAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_chong_zhi)
    RelativeLayout relChongZhi;
    @BindView(R.id.tv_show_money)
    TextView tvShowMoney;
    @BindView(R.id.rv_mine_balance)
    RecyclerView rv_mine_balance;


    private MineXiaoFeiRecordAdapter mineXiaoFeiRecordAdapter;

    /**
     * Set by parsing the first balance record's balance string to an int; stays 0 if no record
     * arrives.
     */
    private int mBalance = 0;

    /**
     * Taken from the "mToken" and "mUid" intent extras, and null when the starter did not put
     * them.
     */
    private String mToken;
    private String mUid;

    @Override
    public int bindLayout() {
        return R.layout.act_mine_balance;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        // true asks for dark status-bar icons over the primary-color bar.
        BarUtils.setStatusBarLightMode(this, true);

        Intent intent = getIntent();
        mToken = intent.getStringExtra("mToken");
        mUid = intent.getStringExtra("mUid");


        initMineXiaoFei();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    //消费记录的RecyclerView
    private void initMineXiaoFei() {
        // Creates the adapter only once, so a repeat call reattaches the same instance along with
        // its data.
        if (mineXiaoFeiRecordAdapter == null) {
            // The adapter starts without records; setNewData supplies them when the request
            // returns.
            mineXiaoFeiRecordAdapter = new MineXiaoFeiRecordAdapter(null);
        }
        rv_mine_balance.setAdapter(mineXiaoFeiRecordAdapter);
        mineXiaoFeiRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tapped row's adapter index, shown in a toast.
                ToastUtils.showShort("点击了" + position);
            }
        });
    }

    @Override
    public void doBusiness() {

        getMineBalance();
        // The records callback uses the adapter made in initView, so initView must have run first;
        // otherwise mineXiaoFeiRecordAdapter would still be null here.
        getMineXiaoFeiRecord();

    }

    //消费记录的请求
    private void getMineXiaoFeiRecord() {
        new MineImpl().mineUmptionLogs(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                List<MineUmptionLogsBean> mineUmptionLogsBeanList = FastJsonUtils.getResultList(s, MineUmptionLogsBean.class);
                Log.e("TAG", "请求出来的消费记录：" + (mineUmptionLogsBeanList == null ? 0 : mineUmptionLogsBeanList.size()));
                // A null list from parsing leaves the adapter as it was, while an empty list
                // replaces the rows with none.
                if (mineUmptionLogsBeanList != null) {
                    mineXiaoFeiRecordAdapter.setNewData(mineUmptionLogsBeanList);

                }

            }

            @Override
            public void _onError(Throwable e) {
                Log.e("TAG", "请求消费记录失败：" + e.getMessage() + "---" + e);
            }
        });

    }

    //余额的请求
    private void getMineBalance() {
        new MineImpl().mineBalance(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                List<MineBalanceBean> mineBalanceBeanList = FastJsonUtils.getResultList(s, MineBalanceBean.class);
                Log.e("TAG", "请求出来的余额：" + (mineBalanceBeanList == null ? 0 : mineBalanceBeanList.size()));
                // Only the first element is used; a null or empty list leaves the previous balance
                // and text in place.
                if (mineBalanceBeanList != null && !mineBalanceBeanList.isEmpty()) {
                    MineBalanceBean mineBalanceBean = mineBalanceBeanList.get(0);
                    // balance must be an integer string such as "120"; otherwise Integer.parseInt
                    // throws NumberFormatException before the text is set.
                    mBalance = Integer.parseInt(mineBalanceBean.balance);
                    // Prefixes the raw string with the yuan sign, so "120" shows as ¥120.
                    tvShowMoney.setText("¥" + mineBalanceBean.balance);
                }
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("TAG", "请求余额失败：" + e.getMessage() + "---" + e);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
