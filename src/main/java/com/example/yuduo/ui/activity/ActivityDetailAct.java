/*
 * Shows one activity loaded by the activity_id extra and lets the user sign up, sign up for a
 * friend, share it, or toggle it in their collection. doBusiness calls getDetail, whose success
 * callback fills the screen and stores price, urlIm, title, des and isBuy. The click handlers
 * later copy these into the sign-up Intent, so taps before the response arrives forward null
 * values. Sign-up and collection actions require a login and otherwise show a login popup over
 * linRoot. isCollect changes only when the server reports success.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.ActivityDetailBean;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.CourseImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.dialog.PayFriendSuccessDialog;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView;
import com.gcssloop.widget.RCImageView;

public class ActivityDetailAct extends BaseActivity {
    LinearLayout linRoot;
    MyWebView webView;
    /**
     * Mirrors the server's collection state and decides whether a tap on img_collect adds or
     * removes.
     */
    private boolean isCollect;
    ImageView imgCollect;
    ImageView imgShare;
    /**
     * purseType is "1" for tv_buy and "2" for tv_buy_friend; price, urlIm, title and des come from
     * the detail response and are forwarded to the sign-up screen.
     */
    private String activity_id,purseType,price,urlIm,title,des;
    private ShareDialog shareDialog;
    TextView tvActivityTitle,tvActivityTime,tvApplyTime,tvActivityCategory,tvActivityType,tvActivityPrice
            ,tvActivityDes,tvActivityAddress,tvBottomPrice;
    RCImageView imgCover;
    private PayTypeDialog payTypeDialog;
    TextView tv_buy;
    private Intent buyIntent;
    private String activity_type;
    /**
     * Set from is_purchase; when true, tv_buy only reports the signed-up state instead of opening
     * sign-up.
     */
    private boolean isBuy ;
    RadiusTextView tv_buy_friend;
    ImageView imgApplyState;
    private PayFriendSuccessDialog payFriendSuccessDialog;
    View viewAddress;
    LinearLayout linAddress;
    RelativeLayout rl_;
    RadiusTextView tvVipFree;

    public ActivityDetailAct() {
        purseType="1";
    }


    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // White status bar with dark icons; linRoot is pushed down by the status bar height so
        // content is not drawn beneath it.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        BarUtils.addMarginTopEqualStatusBarHeight(linRoot);
        BarUtils.setStatusBarLightMode(this,true);
        // Extras are read only when non-empty, so a missing or empty extra leaves the field null.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("activity_id"))){
            activity_id =getIntent().getStringExtra("activity_id");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("activity_type"))){
            activity_type=getIntent().getStringExtra("activity_type");
        }

    }

    @Override
    public void doBusiness() {
        getDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                if (!SPUtils.isLogin()){
                    LoginPopuUtils.loginPopu(this, linRoot);
                    return;
                }
                // Already signed up: the label is set again and shown as a toast, and no sign-up
                // screen opens.
                if(isBuy){
                    tv_buy.setText("已报名");
                    ToastUtils.showShort(tv_buy.getText().toString());
                    return;
                }
                // Reset to "1" because an earlier tap on tv_buy_friend may have left "2".
                purseType="1";
                // activity_type "2" opens ActActivityDown; any other value, or none, opens
                // ActActivityUp.
                if(!TextUtils.isEmpty(activity_type)){
                    if (activity_type.equals("2")){
                        buyIntent=new Intent(mContext, ActActivityDown.class);
                    }else {
                        buyIntent=new Intent(mContext, ActActivityUp.class);
                    }
                }else {
                    buyIntent=new Intent(mContext, ActActivityUp.class);
                }
                // Everything the sign-up screen needs travels as extras; values not yet loaded
                // travel as null.
                buyIntent.putExtra("activity_id",activity_id);
                buyIntent.putExtra("activity_type",activity_type);
                buyIntent.putExtra("purseType",purseType);
                buyIntent.putExtra("price",price);
                buyIntent.putExtra("urlIm",urlIm);
                buyIntent.putExtra("title",title);
                buyIntent.putExtra("des",des);
                startActivity(buyIntent);
                break;
            case R.id.tv_buy_friend:
                if (!SPUtils.isLogin()){
                    LoginPopuUtils.loginPopu(this, linRoot);
                    return;
                }
                // Unlike tv_buy, this path does not check isBuy; getDetail makes this button
                // visible when the activity is purchased and not expired.
                purseType="2";
                if(!TextUtils.isEmpty(activity_type)){
                    if (activity_type.equals("2")){
                        buyIntent=new Intent(mContext, ActActivityDown.class);
                    }else {
                        buyIntent=new Intent(mContext, ActActivityUp.class);
                    }
                }else {
                    buyIntent=new Intent(mContext, ActActivityUp.class);
                }
                buyIntent.putExtra("activity_id",activity_id);
                buyIntent.putExtra("activity_type",activity_type);
                buyIntent.putExtra("purseType",purseType);
                buyIntent.putExtra("price",price);
                buyIntent.putExtra("urlIm",urlIm);
                buyIntent.putExtra("title",title);
                buyIntent.putExtra("des",des);
                startActivity(buyIntent);
                break;
            case R.id.img_share:
                // A fresh ShareDialog is built on each tap with last argument "1", whereas the
                // friend-success flow reuses one and passes "2".
                shareDialog = new ShareDialog(mContext);
                shareDialog.setContent(getText(tvActivityTitle), getText(tvActivityDes), activity_id, "4", urlIm,"1");
                shareDialog.showDialog();
                break;
            case R.id.img_collect:
                if(!SPUtils.isLogin()){
                    LoginPopuUtils.loginPopu(this,linRoot);
                    return;
                }
                // Toggles by the cached flag; the flag flips only in the success callbacks of the
                // calls below.
                if (isCollect) {
                    deleteCollect();
                } else {
                    addCollect();
                }
                break;
        }
    }

    /**
     * Reuses one PayTypeDialog and rebinds its callback on each show; choosing a type closes the
     * dialog and creates an order with that type.
     */
    private void showPayDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(mContext);
        }
        payTypeDialog.setTvPrice(price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int type) {
                payTypeDialog.dismissDialog();
                createOrder(type);
            }
        });
        payTypeDialog.showDialog();
    }

    /**
     * On share, the dialog opens the share sheet, reusing shareDialog if one exists, and then
     * closes itself.
     */
    private void showPayFriendSuccessDialog() {
        if (payFriendSuccessDialog == null) {
            payFriendSuccessDialog = new PayFriendSuccessDialog(mContext);
        }
        payFriendSuccessDialog.setMyCallback(new PayFriendSuccessDialog.MyCallback() {
            @Override
            public void share() {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.setContent(getText(tvActivityTitle), getText(tvActivityDes), activity_id, "4", urlIm,"2");
                shareDialog.showDialog();
                payFriendSuccessDialog.dismissDialog();

            }
        });
        payFriendSuccessDialog.showDialog();
    }

    private void getDetail() {
        // The loading indicator shown here is hidden again in _onFinished.
        showLoading();
        new CourseImpl().activityDetails(SPUtils.getUid(), SPUtils.getLoginToken(), activity_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                ActivityDetailBean bean = FastJsonUtils.getResult(result, ActivityDetailBean.class);
                // A null bean leaves the screen unfilled and the stored fields unchanged.
                if (bean != null) {
                    isBuy=bean.is_purchase;
                    urlIm=bean.activity_cover;
                    // Status 2 hides rl_ and the apply-state image; otherwise a purchased activity
                    // gets the signed-up label, its background and the friend button.
                    if(bean.active_status==2){
                        ToastUtils.showShort("活动已过期");
                        rl_.setVisibility(View.GONE);
                        imgApplyState.setVisibility(View.INVISIBLE);
                    }else {
                        if(bean.is_purchase){
                            if(bean.is_purchase){
                                tv_buy.setText("已报名");
                                tv_buy.setBackgroundResource(R.drawable.shape_buy_ok);
                                tv_buy_friend.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    GlideUtils.show(mContext, imgCover, bean.activity_image);
                    // tvVipFree is hidden for every successful response.
                    tvVipFree.setVisibility(View.GONE);
                    title=bean.activity_name;
                    des=bean.activity_brief;
                    tvActivityTitle.setText(bean.activity_name);
                    tvActivityDes.setText(bean.activity_brief);
                    // Start and end dates are joined with "~" exactly as returned, without
                    // reformatting.
                    tvActivityTime.setText(bean.activity_start_date + "~" + bean.activity_end_date);
                    tvApplyTime.setText(bean.activity_stop_date);
                    tvActivityType.setText(bean.activity_type == 1 ? "线上活动" : "线下活动");
                    // Type 1 hides the address row, its divider and the address text; any other
                    // type shows them and fills the address.
                    if(bean.activity_type==1){
                        viewAddress.setVisibility(View.GONE);
                        linAddress.setVisibility(View.GONE);
                        tvActivityAddress.setVisibility(View.GONE);
                    }else {
                        viewAddress.setVisibility(View.VISIBLE);
                        linAddress.setVisibility(View.VISIBLE);
                        tvActivityAddress.setVisibility(View.VISIBLE);
                        tvActivityAddress.setText(bean.activity_address);
                    }
                    tvActivityCategory.setText(bean.activity_class_name);
                    // price is kept as the raw string for forwarding; both price labels only
                    // prefix it with ¥.
                    price = bean.activity_price;
                    tvActivityPrice.setText(String.format("¥%s", price));
                    tvBottomPrice.setText(String.format("¥%s", price));
                    WebViewUtils.webViewLoadData(webView, bean.activity_details);
                    // Sets the collection flag and the matching star icon from the response.
                    if (bean.is_collection) {
                        isCollect = true;
                        imgCollect.setImageResource(R.drawable.star_blue);
                    } else {
                        isCollect = false;
                        imgCollect.setImageResource(R.drawable.star_hei);
                    }
                    // Applies the signed-up label again, this time also for expired activities.
                    if (bean.is_purchase) {
                        tv_buy.setText("已报名");
                        tv_buy.setBackgroundResource(R.drawable.shape_buy_ok);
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

    private void addCollect() {
        // "4" is the same type code passed to sharing and order creation.
        new MineImpl().mineAddCollection(SPUtils.getUid(), "4", activity_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                imgCollect.setImageResource(R.drawable.star_blue);
                isCollect = true;
                ToastUtils.showShort("已收藏");
            }

            // A non-success code only shows the server message; icon and flag stay as they were.
            @Override
            public void _onSuccessOther(String code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void deleteCollect() {
        new MineImpl().mineCancelCollection(SPUtils.getUid(), "4", activity_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                imgCollect.setImageResource(R.drawable.star_hei);
                isCollect = false;
                ToastUtils.showShort("已取消收藏");
            }

            @Override
            public void _onSuccessOther(String code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }



    private void createOrder(int payType) {
        // The order uses the current purseType, so it reflects whichever sign-up button was last
        // tapped.
        new MineImpl().createOrder(SPUtils.getUid(), SPUtils.getLoginToken(), "4", activity_id,purseType).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                OrderBean bean = FastJsonUtils.getResult(result, OrderBean.class);
                if (bean != null) {
                    // payType 2 starts Alipay and any other value WeChat Pay, both with the new
                    // order_id; a null bean starts no payment.
                    if (payType == 2) {
                        AliPayUtil.alipayBuyGoods(mContext, bean.order_id);
                    } else {
                        WXPayUtil.wxpayBuyGoods(mContext, bean.order_id);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume so layout sizes are scaled against a 750-unit design width.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_activity_detail;
    }

}
