/*
 * Redemption-code screen: the user types a code and taps redeem, and the code is sent together
 * with the stored uid and the device's Android ID through MineImpl. The reply's msg field is then
 * shown as a toast. The right-hand title button opens MineRedeemLogsAct instead. Both clicks
 * arrive through MineDuiHuanAct_ViewBinding, which also fills editDuiHuanCode.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 兑换界面页面
 */
public class MineDuiHuanAct extends BaseTitleActivity {


    EditText editDuiHuanCode;

    @Override
    public int bindLayout() {
        return R.layout.act_mine_dui_huan;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的兑换码");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("兑换记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //启动就埋入适配代码
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Routes by view id: the title's right button opens the redemption history and the redeem
     * button submits the code, while other ids do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                ActivityUtils.startActivity(MineRedeemLogsAct.class);
                break;
            case R.id.tv_liJi_duiHuan:
                redeemCode();
                break;
        }
    }

    //兑换
    private void redeemCode() {

        String editCode = editDuiHuanCode.getText().toString().trim();

        // Because the text has already been trimmed, input made only of spaces is also caught here
        // and stops with a toast.
        if (TextUtils.isEmpty(editCode)) {
            ToastUtils.showShort("兑换码不能为空");
            return;
        }

        //判断网络状态
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        //调用完成兑换
        new MineImpl().mineRedeemCode(SPUtils.getUid(), editCode, DeviceUtils.getAndroidID()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
