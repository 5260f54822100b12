/*
 * Runs the sign-up and payment flow for an activity. A confirm tap validates the parent and child
 * fields and uploads them. If the upload succeeds, a payment-type dialog opens, and the chosen
 * type creates an order whose id goes to Alipay or WeChat Pay. Payment results arrive as EventBus
 * events; the order id stored in orderBean is then used to fetch a share link and show a share
 * dialog. The activity joins the bus in initView and leaves it in onDestroy, and the intent extras
 * read in initView feed every later step.
 */
package com.example.yuduo.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.ActivityBabyDownBean;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.bean.PayFriendBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
import com.example.yuduo.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动购买购买
 */
public class ActActivityDown extends BaseActivity {


    EditText etName;
    EditText etPhone;
    EditText etBabyName;
    EditText etBabyAge;
    TextView tvBabySex;
    RadiusTextView tvConfirm;
    ImageView back;
    LinearLayout linRoot;
    RelativeLayout rlSelectSex;
    /**
     * Built on first use in pickGender and reused after that.
     */
    private SinglePicker<String> genderPicker;

    /**
     * activity_id, purseType and price come from the intent and are passed unchanged to the
     * upload, the payment dialog and the order request.
     */
    private String activity_id;
    private String purseType;
    private String price;
    private List<ActivityBabyDownBean> list;
    private PayTypeDialog payTypeDialog;
    /**
     * Belongs to this instance. createOrder writes it, and
     * showPayFriendSuccessDialog reads it after the payment-success event.
     */
    private OrderBean orderBean;
    private ShareDialog shareDialog;
    /**
     * urlIm, tvCourseTitle and tvDes are only passed to the share dialog after payment.
     */
    private String urlIm;
    private String tvCourseTitle;
    private String tvDes;


    @Override
    public int bindLayout() {
        return R.layout.act_activity_down;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Registration must happen before any payment result can be posted; onDestroy removes it
        // so the bus stops holding this activity.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Pushes the root below the status bar, which is drawn white with dark icons above it.
        BarUtils.addMarginTopEqualStatusBarHeight(linRoot);
        BarUtils.setStatusBarLightMode(this, true);
        activity_id = getIntent().getStringExtra("activity_id");
        purseType = getIntent().getStringExtra("purseType");
        price = getIntent().getStringExtra("price");
        urlIm = getIntent().getStringExtra("urlIm");
        tvCourseTitle = getIntent().getStringExtra("title");
        tvDes = getIntent().getStringExtra("des");
    }


    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {

    }


    /**
     * Click target for the three views wired in ActActivityDown_ViewBinding; ids not listed here
     * are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                addBaby();
                break;
            case R.id.rl_select_sex:
                pickGender();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast, so each tap shows one
     * message. Example: an empty name together with a bad phone number reports only the name.
     */
    private void addBaby() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort("请输入您的姓名");
            return;
        }
        // Unlike the other fields, an empty phone also fails here, because it does not match the
        // mobile pattern.
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(etBabyName.getText().toString())) {
            ToastUtils.showShort("请输入宝宝的姓名");
            return;
        }
        if (TextUtils.isEmpty(etBabyAge.getText().toString())) {
            ToastUtils.showShort("请输入宝宝的年龄");
            return;
        }
        if (TextUtils.isEmpty(tvBabySex.getText().toString())) {
            ToastUtils.showShort("请选择宝宝的性别");
            return;
        }
        showLoading();
        ActivityBabyDownBean bean = new ActivityBabyDownBean();
        bean.baby_sex = etBabyAge.getText().toString();
        bean.birthday = "";
        bean.user_children_id = "";
        // The list is reused across taps and cleared first, so each upload carries exactly one
        // entry.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(bean);

        // The list is sent as its toString text, so the server receives whatever
        // ActivityBabyDownBean.toString produces.
        new HomeImpl().upBabyInfoDown(SPUtils.getUid(),
                activity_id,
                etName.getText().toString(),
                etPhone.getText().toString(),
                "",
                list.toString()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // Payment only starts after the upload succeeds; payType 4 is passed through to
                // createOrder.
                Pay(mContext,
                        price,
                        activity_id, purseType, "4");

            }

            @Override
            public void _onFinished() {
                super._onFinished();
                // Hides the loading indicator shown before the request.
                dismissLoading();
            }
        });
    }

    private void pickGender() {
        if (genderPicker == null) {
            List<String> genders = new ArrayList<>();
            genders.add("男");
            genders.add("女");
            genderPicker = new SinglePicker<>(this, genders);
            genderPicker.setUseWeight(true);
            genderPicker.setCanceledOnTouchOutside(true);
            // The selection starts on the first entry only when the picker is created; later opens
            // reuse the same picker.
            genderPicker.setSelectedIndex(0);
            genderPicker.setCycleDisable(true);
            genderPicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#a5a5a5"));
            genderPicker.setTextSize(18);
            genderPicker.setDividerVisible(false);
            genderPicker.setTopLineColor(Color.parseColor("#f5f5f5"));
            genderPicker.setDividerColor(Color.parseColor("#e5e5e5"));
            genderPicker.setCancelTextColor(Color.parseColor("#333333"));
            genderPicker.setCancelTextSize(16);
            genderPicker.setSubmitTextColor(Color.parseColor("#333333"));
            genderPicker.setSubmitTextSize(16);
            genderPicker.setTitleText("选择性别");
            genderPicker.setTitleTextColor(Color.parseColor("#333333"));
            genderPicker.setTitleTextSize(18);
            genderPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    // Fills the sex text, which addBaby requires to be non-empty.
                    tvBabySex.setText(item);
                }
            });
        }
        genderPicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Codes 1 and 2 both mean a successful payment here; other codes are ignored.
        switch (event.getCode()) {
            case 1:
            case 2:
                //支付成功
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("购买成功");
                        showPayFriendSuccessDialog();
                    }
                }, 600);
                break;
        }
    }


    public void Pay(Context mContext, String price, String activity_id, String purseType, String payType) {
        // A new dialog is made on each call and kept in payTypeDialog, which createOrder also
        // dismisses.
        payTypeDialog = new PayTypeDialog(mContext);
        payTypeDialog.setTvPrice(price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payment) {
                payTypeDialog.dismissDialog();
                createOrder(payment, mContext, activity_id, purseType, payType);
            }
        });
        payTypeDialog.showDialog();
    }

    /**
     * payment 2: 支付宝，其他: 微信支付
     */
    public void createOrder(int payment, Context mContext, String activity_id, String purseType, String payType) {
        payTypeDialog.dismissDialog();
        getInstance().showLoading("生成订单中..");
        // Sends the uid, login token, payType, activity id and purseType, and the parsed reply
        // replaces orderBean.
        new MineImpl().createOrder(SPUtils.getUid(), SPUtils.getLoginToken(), payType, activity_id, purseType).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                orderBean = FastJsonUtils.getResult(result, OrderBean.class);
                if (orderBean != null) {
                    // Example: payment 2 sends order_id to Alipay, and 1 or any other value sends
                    // it to WeChat Pay. If parsing fails, orderBean is null and no payment starts.
                    if (payment == 2) {
                        AliPayUtil.alipayBuyGoods(mContext, orderBean.order_id);
                    } else {
                        WXPayUtil.wxpayBuyGoods(mContext, orderBean.order_id);
                    }
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                dismissLoading();
            }
        });
    }

    private void showPayFriendSuccessDialog() {
        // Reads this instance's orderBean, so a successful createOrder must have run first.
        if (orderBean == null) {
            return;
        }
        // Asks for a share link tied to the paid order; a null parse result shows no dialog.
        new PayImpl().buyFriendShare(SPUtils.getUid(), orderBean.order_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                PayFriendBean payFriendBean = FastJsonUtils.getResult(result, PayFriendBean.class);
                if (payFriendBean != null) {
                    shareDialog = new ShareDialog(mContext);
                    // The share dialog gets the intent's title, description and image, the fixed
                    // values 3 and 2, and the returned url.
                    shareDialog.setBuyFriendUrlShare(tvCourseTitle, tvDes, activity_id, "3",
                            urlIm, "2", payFriendBean.getUrl());
                    shareDialog.showDialog();
                }
            }
        });

    }
}
