/*
 * Runs a top-up screen where the user picks one of six fixed amounts in a RadioGroup and confirms
 * with a button that sends the amount to MineImpl.mineConfigPrice. The balance passed in the
 * intent is shown on start, and the checked button's amount is stored in mSelectedMoney. On a
 * successful reply, the paid price from the response is shown in a toast and in the balance text.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.MineConfigPriceBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;

public class MineAccountAct extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rbtn_six)
    RadioButton rbtnSix;
    @BindView(R.id.rbtn_three_six)
    RadioButton rbtnThreeSix;
    @BindView(R.id.rbtn_one_zero_eight)
    RadioButton rbtnOneZeroEight;
    @BindView(R.id.rbtn_two_zero_eight)
    RadioButton rbtnTwoZeroEight;
    @BindView(R.id.rbtn_three_zero_eight)
    RadioButton rbtnThreeZeroEight;
    @BindView(R.id.rbtn_four_zero_eight)
    RadioButton rbtnFourZeroEight;
    @BindView(R.id.rgroup_account)
    RadioGroup rgroupAccount;
    @BindView(R.id.tv_account_self_chongZhi_state)
    TextView tvAccountSelfChongZhiState;
    @BindView(R.id.btn_que_ren_pay)
    Button btnQueRenPay;
    @BindView(R.id.mine_yu_dian)
    TextView mineYuDian;

    /**
     * This is the amount sent on confirm. It stays 0 until a button is checked, so confirming
     * first sends "0".
     */
    private int mSelectedMoney = 0;
    /**
     * Read once from the "mBalance" intent extra, and 0 when that extra is absent; the success
     * callback builds the new balance text from it.
     */
    private int mBalance;


    @Override
    public int bindLayout() {
        return R.layout.act_mine_account;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mBalance = getIntent().getIntExtra("mBalance", 0);
        mineYuDian.setText(mBalance+"育点");
    }

    @Override
    public void doBusiness() {


        rgroupAccount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows the raw resource id of the checked button on each change.
                ToastUtils.showShort("选中的ID：" + checkedId);
                // Maps each button to its amount, e.g. rbtn_three_six gives 36 and
                // rbtn_four_zero_eight gives 408; any other id leaves mSelectedMoney unchanged.
                switch (checkedId) {

                    case R.id.rbtn_six:
                        mSelectedMoney = 6;
                        rgroupAccount.check(R.id.rbtn_six);
                        break;

                    case R.id.rbtn_three_six:
                        mSelectedMoney = 36;
                        rgroupAccount.check(R.id.rbtn_three_six);
                        break;

                    case R.id.rbtn_one_zero_eight:
                        mSelectedMoney = 108;
                        rgroupAccount.check(R.id.rbtn_one_zero_eight);
                        break;

                    case R.id.rbtn_two_zero_eight:
                        mSelectedMoney = 208;
                        rgroupAccount.check(R.id.rbtn_two_zero_eight);
                        break;

                    case R.id.rbtn_three_zero_eight:
                        mSelectedMoney = 308;
                        rgroupAccount.check(R.id.rbtn_three_zero_eight);
                        break;

                    case R.id.rbtn_four_zero_eight:
                        mSelectedMoney = 408;
                        rgroupAccount.check(R.id.rbtn_four_zero_eight);
                        break;
                }

                // checkedId is already the group's checked id when this listener runs, so this
                // call and the ones in the cases select the same button again.
                rgroupAccount.check(checkedId);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @OnClick({R.id.iv_back,  R.id.btn_que_ren_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_que_ren_pay:
                queRenPay();
                break;

        }
    }

    private void queRenPay() {
        // The amount goes out as a string, e.g. 108 becomes "108"; only _onSuccess is overridden
        // here.
        new MineImpl().mineConfigPrice(mSelectedMoney + "").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String s) {
                // Parses the reply into MineConfigPriceBean; its pay_price is what the toast and
                // the balance text show.
                MineConfigPriceBean mineConfigPriceBean = FastJsonUtils.getResult(s, MineConfigPriceBean.class);
                ToastUtils.showShort("你已充值" + mineConfigPriceBean.pay_price);
                mineYuDian.setText(mBalance+ mineConfigPriceBean.pay_price + "育点");
            }
        });
    }
}
