/*
 * Shows the signed-in user's profile and up to three VIP plans, then walks the user through buying
 * a plan for themself or a friend with Alipay or WeChat Pay. doBusiness fills the header from
 * cached user info, then starts two async requests: one fills the plan cards and price fields, the
 * other renders the service description HTML. Tapping a card calls setVip, which highlights that
 * card and picks the price and vip_id to charge. The pay button then opens a tips dialog, then a
 * pay-type dialog, then createOrder. A later MyEvent with code 1 or 2 finishes the purchase and
 * reloads user info and prices.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.BuyVipFriendBean;
import com.example.yuduo.model.bean.H5Bean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.bean.VipPriceBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.VipImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.dialog.OpenVipTipsDialog;
import com.example.yuduo.ui.dialog.PayFriendSuccessDialog;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView;
import com.gcssloop.widget.RCImageView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipAct extends BaseTitleActivity {

    @BindView(R.id.img_avatar)
    RCImageView imgAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;

    @BindView(R.id.top_des_1)
    TextView tvTopDes1;

    @BindView(R.id.vip_price_1)
    TextView tvPrice1;

    @BindView(R.id.price_des_1)
    TextView tvPriceDes1;

    @BindView(R.id.bottom_des_1)
    TextView tvBottomDes1;

    @BindView(R.id.top_des_2)
    TextView tvTopDes2;

    @BindView(R.id.vip_price_2)
    TextView tvPrice2;

    @BindView(R.id.price_des_2)
    TextView tvPriceDes2;

    @BindView(R.id.bottom_des_2)
    TextView tvBottomDes2;

    @BindView(R.id.top_des_3)
    TextView tvTopDes3;

    @BindView(R.id.vip_price_3)
    TextView tvPrice3;

    @BindView(R.id.price_des_3)
    TextView tvPriceDes3;

    @BindView(R.id.bottom_des_3)
    TextView tvBottomDes3;

    @BindView(R.id.lin_vip_1)
    LinearLayout linVip1;

    @BindView(R.id.lin_vip_2)
    LinearLayout linVip2;

    @BindView(R.id.lin_vip_3)
    LinearLayout linVip3;

    @BindView(R.id.rtv_new_user_money_1)
    RadiusTextView rtvNewUserMoney;

    @BindView(R.id.rtv_new_user_money_2)
    RadiusTextView rtvNewUserMoney2;

    @BindView(R.id.rtv_new_user_money_3)
    RadiusTextView rtvNewUserMoney3;

    @BindView(R.id.tv_pay)
    RadiusTextView tv_pay;

    @BindView(R.id.tv_continue_pay_des)
    TextView tvContinuePayDes;

    @BindView(R.id.vip_webview_service)
    MyWebView vipWebviewService;

    @BindView(R.id.ll)
    LinearLayout ll;

    private PayTypeDialog payTypeDialog;
    private PayFriendSuccessDialog payFriendSuccessDialog;
    private ShareDialog shareDialog;
    private MineUserInfoBean bean;
    private OpenVipTipsDialog openVipTipsDialog;
    /**
     * Plan list from the last getVipPrice response; setVip reads it, so a card tap is only handled
     * correctly once prices have loaded.
     */
    private List<VipPriceBean> beans;
    /**
     * Price shown when buying for oneself; setVip sets it to favorable_price only for users whose
     * is_first is not 2 on a plan with first_charge "1", otherwise to vip_price.
     */
    private String vip_price;
    /**
     * Full vip_price of the selected plan, with no first-charge discount; showPayType displays it
     * when purseType is "2".
     */
    private String friendBuyMoney;
    /**
     * Plan id passed to the payment utilities, stored as a string built from the int vip_id, e.g.
     * 3 becomes "3".
     */
    private String vip_id;
    /**
     * Set by the tips dialog callbacks just before the pay-type dialog opens; showPayType,
     * createOrder and myEvent all branch on it.
     */
    private String purseType = "1";//1:给自己买会员   2：买友链
    /**
     * Used as both title and description of the friend-share dialog once a friend purchase
     * succeeds.
     */
    private String title = "";

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("VIP会员");
        imgRight.setVisibility(View.INVISIBLE);
        // The share icon gets its image but stays invisible; onViewClicked still has a branch for
        // it.
        imgRight.setImageResource(R.drawable.share);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void doBusiness() {
        // Registered here and unregistered in onDestroy; EventBus throws if the same subscriber
        // registers twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        // With no cached user the header keeps its layout defaults, but setVip and getVipPrice
        // still read bean.is_first.
        bean = MineUserInfoBean.getUserInfo();
        if (bean != null) {
            // 加载用户数据
            GlideUtils.show(mContext, imgAvatar, bean.portrait, R.drawable.girl_avatar);
            tvNick.setText(bean.nikname);
            // Only is_vip == 1 counts as a member; any other value shows the not-a-member text.
            if (bean.is_vip == 1) {
                tvVipDate.setText(String.format("会员有效期至：%s", bean.vip_expire_time));
            } else {
                tvVipDate.setText("未开通会员");
            }
        }
        // Both requests are asynchronous, so beans and the prices may still be empty when the
        // screen first appears.
        getVipPrice();
        // 加载会员服务说明html
        getvipServiceInfo();
    }

    /**
     * Parses the response as a list of H5Bean and loads only the first entry's HTML content into
     * the web view.
     */
    private void getvipServiceInfo() {
        new VipImpl()
                .vipPriceServiceInfo()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        List<H5Bean> list = FastJsonUtils.getResultList(result, H5Bean.class);
                        WebViewUtils.webViewLoadData(vipWebviewService, list.get(0).getContent());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in doBusiness so the destroyed activity no longer receives
        // payment events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.lin_vip_1, R.id.lin_vip_2, R.id.lin_vip_3, R.id.tv_pay, R.id.img_right})
    public void onViewClicked(View view) {
        // The login check runs before the switch, so every listed click, including the share icon,
        // is redirected to the login popup for a logged-out user.
        if (!SPUtils.isLogin()) {
            LoginPopuUtils.loginPopu(this, ll);
            return;
        }
        switch (view.getId()) {
            case R.id.img_right:
                // Created once and reused, though showPayFriendSuccessDialog replaces it with a
                // fresh instance.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.showDialog();
                break;
            // The cards map to plan ids as 1 to vip_id 2, 2 to vip_id 3, and 3 to vip_id 4.
            case R.id.lin_vip_1:
                setVip(1);
                break;
            case R.id.lin_vip_2:
                setVip(2);
                break;
            case R.id.lin_vip_3:
                setVip(3);

                break;
            case R.id.tv_pay:
                showOpenVipTipsDialog();
                break;
        }
    }

    /**
     * Selects card i (1 to 3): highlights its background, enables its four text views and disables
     * the other cards' views, then scans beans for the matching plan id to set friendBuyMoney,
     * vip_price and vip_id.
     */
    private void setVip(int i) {
        if (i == 1) {
            linVip1.setBackgroundResource(R.drawable.shape_open_vip_lin_selected_bg);
            linVip2.setBackgroundResource(R.drawable.shape_open_vip_lin_unselect_bg);
            linVip3.setBackgroundResource(R.drawable.shape_open_vip_lin_unselect_bg);
            tvTopDes1.setEnabled(true);
            tvPrice1.setEnabled(true);
            tvPriceDes1.setEnabled(true);
            tvBottomDes1.setEnabled(true);
            tvTopDes2.setEnabled(false);
            tvPrice2.setEnabled(false);
            tvPriceDes2.setEnabled(false);
            tvBottomDes2.setEnabled(false);
            tvTopDes3.setEnabled(false);
            tvPrice3.setEnabled(false);
            tvPriceDes3.setEnabled(false);
            tvBottomDes3.setEnabled(false);

            for (int j = 0; j < beans.size(); j++) {
                if (beans.get(j).vip_id == 2) {
                    friendBuyMoney = beans.get(j).vip_price;
                    // Example for plan vip_id 2 with vip_price "30" and favorable_price "15": a
                    // user with is_first 2 pays "30". Any other user pays "15" if first_charge is
                    // "1", or "30" otherwise. friendBuyMoney is "30" in every case.
                    if (bean.is_first == 2) {//2:非首充用户
                        if (beans.get(j).vip_id == 2) {
                            vip_price = beans.get(j).vip_price;
                            vip_id = beans.get(j).vip_id + "";
                        }
                    } else {
                        if (beans.get(j).first_charge.equals("1")) {
                            vip_price = beans.get(j).favorable_price;
                            vip_id = beans.get(j).vip_id + "";
                        } else {
                            vip_price = beans.get(j).vip_price;
                            vip_id = beans.get(j).vip_id + "";
                        }

                    }
                }
                title = beans.get(j).title;
            }
        } else if (i == 2) {
            linVip1.setBackgroundResource(R.drawable.shape_open_vip_lin_unselect_bg);
            linVip2.setBackgroundResource(R.drawable.shape_open_vip_lin_selected_bg);
            linVip3.setBackgroundResource(R.drawable.shape_open_vip_lin_unselect_bg);
            tvTopDes1.setEnabled(false);
            tvPrice1.setEnabled(false);
            tvPriceDes1.setEnabled(false);
            tvBottomDes1.setEnabled(false);
            tvTopDes2.setEnabled(true);
            tvPrice2.setEnabled(true);
            tvPriceDes2.setEnabled(true);
            tvBottomDes2.setEnabled(true);
            tvTopDes3.setEnabled(false);
            tvPrice3.setEnabled(false);
            tvPriceDes3.setEnabled(false);
            tvBottomDes3.setEnabled(false);
            for (int j = 0; j < beans.size(); j++) {
                // Card 2 uses the same price rules as card 1, applied to the plan with vip_id 3.
                if (beans.get(j).vip_id == 3) {
                    friendBuyMoney = beans.get(j).vip_price;
                    if (bean.is_first == 2) {//2:非首充用户
                        if (beans.get(j).vip_id == 3) {
                            vip_price = beans.get(j).vip_price;
                            vip_id = beans.get(j).vip_id + "";
                        }
                    } else {
                        if (beans.get(j).first_charge.equals("1")) {
                            vip_price = beans.get(j).favorable_price;
                            vip_id = beans.get(j).vip_id + "";
                        } else {
                            vip_price = beans.get(j).vip_price;
                            vip_id = beans.get(j).vip_id + "";
                        }

                    }
                }
                title = beans.get(j).title;
            }
        } else if (i == 3) {
            linVip1.setBackgroundResource(R.drawable.shape_open_vip_lin_unselect_bg);
            linVip2.setBackgroundResource(R.drawable.shape_open_vip_lin_unselect_bg);
            linVip3.setBackgroundResource(R.drawable.shape_open_vip_lin_selected_bg);
            tvTopDes1.setEnabled(false);
            tvPrice1.setEnabled(false);
            tvPriceDes1.setEnabled(false);
            tvBottomDes1.setEnabled(false);
            tvTopDes2.setEnabled(false);
            tvPrice2.setEnabled(false);
            tvPriceDes2.setEnabled(false);
            tvBottomDes2.setEnabled(false);
            tvTopDes3.setEnabled(true);
            tvPrice3.setEnabled(true);
            tvPriceDes3.setEnabled(true);
            tvBottomDes3.setEnabled(true);
            for (int j = 0; j < beans.size(); j++) {
                // Card 3 uses the same price rules, applied to the plan with vip_id 4.
                if (beans.get(j).vip_id == 4) {
                    friendBuyMoney = beans.get(j).vip_price;
                    friendBuyMoney = beans.get(j).vip_price;
                    if (bean.is_first == 2) {//2:非首充用户
                        if (beans.get(j).vip_id == 4) {
                            vip_price = beans.get(j).vip_price;
                            vip_id = beans.get(j).vip_id + "";
                        }
                    } else {
                        if (beans.get(j).first_charge.equals("1")) {
                            vip_price = beans.get(j).favorable_price;
                            vip_id = beans.get(j).vip_id + "";
                        } else {
                            vip_price = beans.get(j).vip_price;
                            vip_id = beans.get(j).vip_id + "";
                        }

                    }
                }
                title = beans.get(j).title;
            }
        }
    }

    /**
     * The callback is set again on each show so the reused dialog always drives this flow. Both
     * choices dismiss the tips dialog and set purseType before opening the pay-type dialog, which
     * reads purseType.
     */
    private void showOpenVipTipsDialog() {
        if (openVipTipsDialog == null) {
            openVipTipsDialog = new OpenVipTipsDialog(mContext);
        }
        openVipTipsDialog.setMyCallback(new OpenVipTipsDialog.MyCallback() {
            @Override
            public void continuePay() {
                openVipTipsDialog.dismissDialog();
                purseType = "1";
                showPayType();
            }

            @Override
            public void payFriend() {
                openVipTipsDialog.dismissDialog();
                purseType = "2";
                showPayType();
            }
        });
        openVipTipsDialog.showDialog();
    }

    /**
     * Shows friendBuyMoney for a friend purchase and vip_price otherwise. If neither a card tap
     * nor getVipPrice has set them, the value passed is null.
     */
    private void showPayType() {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(mContext);
        }
        if (purseType.equals("2")) {
            payTypeDialog.setTvPrice(friendBuyMoney);
        } else {
            payTypeDialog.setTvPrice(vip_price);
        }


        // The callback passes the chosen pay type straight to createOrder after closing the
        // dialog.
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
     * Asks the server for a share link for the order id stored in BaseActivity's payOrderId field.
     * On a parsed response it opens a new ShareDialog with that URL and the current title.
     */
    private void showPayFriendSuccessDialog() {
        new VipImpl()
                .shareVipUrl(SPUtils.getUid(), BaseActivity.getInstance().payOrderId)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        BuyVipFriendBean friendBean = FastJsonUtils.getResult(result, BuyVipFriendBean.class);
                        if (friendBean != null) {
                            shareDialog = new ShareDialog(mContext);
                            shareDialog.setBuyFriendUrlShare(title, title, "", "1", "", "2", friendBean.getData().getUrl());
                            shareDialog.showDialog();
                        }
                    }
                });
    }


    /**
     * Fills each card whose plan id is 2, 3 or 4 and skips other ids. vip_price and friendBuyMoney
     * are written only in the plan 2 branch, so until a card is tapped they match card 1. vip_id
     * and title are written in the later branches as well.
     */
    private void getVipPrice() {
        new VipImpl()
                .vipPrice(SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        beans = FastJsonUtils.getResultList(result, VipPriceBean.class);
                        // A null list leaves the cards with their layout text and keeps beans
                        // null.
                        if (beans != null) {
                            for (int i = 0; i < beans.size(); i++) {
                                if (beans.get(i).vip_id == 2) {
                                    tvTopDes1.setText(beans.get(i).title);
                                    tvPrice1.setText(beans.get(i).vip_price);
                                    vip_id = beans.get(i).vip_id + "";
                                    title = beans.get(i).title;


                                    friendBuyMoney = beans.get(i).vip_price;


                                    // The new-user badge shows whenever first_charge is "1", for
                                    // every user. is_first only decides whether vip_price becomes
                                    // the full or the favorable price.
                                    if (bean.is_first == 2) {//2:非首充用户
                                        vip_price = beans.get(i).vip_price;
                                        if (beans.get(i).first_charge.equals("1")) {
                                            rtvNewUserMoney.setVisibility(View.VISIBLE);
                                            rtvNewUserMoney.setText("新用户首月" + beans.get(i).favorable_price);
                                        } else {
                                            rtvNewUserMoney.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        if (beans.get(i).first_charge.equals("1")) {
                                            rtvNewUserMoney.setVisibility(View.VISIBLE);
                                            rtvNewUserMoney.setText("新用户首月" + beans.get(i).favorable_price);
                                            vip_price = beans.get(i).favorable_price;
                                            vip_id = beans.get(i).vip_id + "";
                                        } else {
                                            rtvNewUserMoney.setVisibility(View.INVISIBLE);
                                            vip_price = beans.get(i).favorable_price;
                                            vip_id = beans.get(i).vip_id + "";
                                        }

                                    }


                                    // Every plan branch writes first_charge into this view, so the
                                    // text comes from the last plan with id 2, 3 or 4 in the list.
                                    tvContinuePayDes.setText(beans.get(i).first_charge);
                                    // is_automatic == 1 shows the card's bottom description; other
                                    // values hide it but keep its layout space (INVISIBLE).
                                    if (beans.get(i).is_automatic == 1) {
                                        tvBottomDes1.setVisibility(View.VISIBLE);
                                    } else {
                                        tvBottomDes1.setVisibility(View.INVISIBLE);
                                    }


                                } else if (beans.get(i).vip_id == 3) {
                                    title = beans.get(i).title;
                                    tvTopDes2.setText(beans.get(i).title);
                                    tvPrice2.setText(beans.get(i).vip_price);

                                    tvContinuePayDes.setText(beans.get(i).first_charge);
                                    // The plan 3 branch sets no price fields. is_first only
                                    // decides whether vip_id is also updated, which happens for
                                    // users whose is_first is not 2.
                                    if (bean.is_first == 2) {//2:非首充用户
                                        if (beans.get(i).first_charge.equals("1")) {
                                            rtvNewUserMoney2.setVisibility(View.VISIBLE);
                                            rtvNewUserMoney2.setText("新用户首月" + beans.get(i).favorable_price);
                                        } else {
                                            rtvNewUserMoney2.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        if (beans.get(i).first_charge.equals("1")) {
                                            rtvNewUserMoney2.setVisibility(View.VISIBLE);
                                            rtvNewUserMoney2.setText("新用户首月" + beans.get(i).favorable_price);
                                            vip_id = beans.get(i).vip_id + "";
                                        } else {
                                            rtvNewUserMoney2.setVisibility(View.INVISIBLE);
                                            vip_id = beans.get(i).vip_id + "";
                                        }
                                    }


                                    if (beans.get(i).is_automatic == 1) {
                                        tvBottomDes2.setVisibility(View.VISIBLE);
                                    } else {
                                        tvBottomDes2.setVisibility(View.INVISIBLE);
                                    }


                                } else if (beans.get(i).vip_id == 4) {
                                    title = beans.get(i).title;

                                    tvTopDes3.setText(beans.get(i).title);
                                    tvContinuePayDes.setText(beans.get(i).first_charge);
                                    tvPrice3.setText(beans.get(i).vip_price);
                                    // Plan 4 follows the same rules as plan 3, using the third
                                    // badge and bottom description.
                                    if (bean.is_first == 2) {//2:非首充用户
                                        if (beans.get(i).first_charge.equals("1")) {
                                            rtvNewUserMoney3.setVisibility(View.VISIBLE);
                                            rtvNewUserMoney3.setText("新用户首月" + beans.get(i).favorable_price);
                                        } else {
                                            rtvNewUserMoney3.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        if (beans.get(i).first_charge.equals("1")) {
                                            rtvNewUserMoney3.setVisibility(View.VISIBLE);
                                            rtvNewUserMoney3.setText("新用户首月" + beans.get(i).favorable_price);
                                            vip_id = beans.get(i).vip_id + "";
                                        } else {
                                            rtvNewUserMoney3.setVisibility(View.INVISIBLE);
                                            vip_id = beans.get(i).vip_id + "";
                                        }

                                    }


                                    if (beans.get(i).is_automatic == 1) {
                                        tvBottomDes3.setVisibility(View.VISIBLE);
                                    } else {
                                        tvBottomDes3.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }

                    }

                    // Both overrides only delegate to OnCallBack's default handling.
                    @Override
                    public void _onSuccessOther(String result, String msg) {
                        super._onSuccessOther(result, msg);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                    }
                });
    }

    /**
     * The loading indicator shown here is dismissed only in myEvent's delayed runnable. payType 2
     * selects Alipay and any other value WeChat Pay, and purseType "2" selects the friend-purchase
     * calls.
     */
    private void createOrder(final int payType) {
        showLoading("生成订单中..");
        if (purseType.equals("2")) {//给朋友买
            if (payType == 2) {//支付宝
                AliPayUtil.alipayOpenVipFriend(mContext, vip_id);
            } else {
                WXPayUtil.wxpayOpenVipFriend(mContext, vip_id);
            }
        } else {
            if (payType == 2) {//支付宝
                AliPayUtil.alipayOpenVip(mContext, vip_id);
            } else {
                WXPayUtil.wxpayOpenVip(mContext, vip_id);
            }
        }
    }

    /**
     * Delivered on the main thread, so the Handler created inside binds to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        int code = event.getCode();
        // Only codes 1 and 2 count as a completed purchase. The code 40 that refreshUserInfo posts
        // also reaches this method and is ignored here.
        if (code == 1 || code == 2) {
            // 购买成功
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The share link is requested only for friend purchases. Buying for oneself
                    // just shows the toast and refreshes.
                    if ("2".equals(purseType)) {
                        showPayFriendSuccessDialog();
                    }
                    ToastUtils.showShort("购买成功");
                    dismissLoading();
                    // Reloads the profile and the plan list so the header date and the
                    // first-charge badges reflect the completed purchase.
                    refreshUserInfo();
                    getVipPrice();
                }
            }, 600);
        }
    }

    /**
     * Fetches fresh user info, stores it with setUserInfoBean, posts MyEvent code 40 for other
     * subscribers, then redraws the header from the stored copy.
     */
    private void refreshUserInfo() {
        new MineImpl()
                .mineUserInfo(SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        MineUserInfoBean infoBean = FastJsonUtils.getResult(result, MineUserInfoBean.class);
                        if (infoBean != null) {
                            MineUserInfoBean.setUserInfoBean(infoBean);
                            MyEvent msg = new MyEvent();
                            msg.setCode(40);
                            EventBus.getDefault().post(msg);
                            // This local bean shadows the field, so the field keeps the value read
                            // in doBusiness, and setVip keeps using that earlier is_first.
                            MineUserInfoBean bean = MineUserInfoBean.getUserInfo();
                            if (bean != null) {
                                // 加载用户数据
                                GlideUtils.show(mContext, imgAvatar, bean.portrait, R.drawable.girl_avatar);
                                tvNick.setText(bean.nikname);
                                if (bean.is_vip == 1) {
                                    tvVipDate.setText(String.format("会员有效期至：%s", bean.vip_expire_time));
                                } else {
                                    tvVipDate.setText("未开通会员");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Layout inflated by the base activity; the BindView fields refer to views in it.
     */
    @Override
    public int bindLayout() {
        return R.layout.act_open_vip;
    }


}
