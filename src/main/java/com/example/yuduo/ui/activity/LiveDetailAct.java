/*
 * Shows the detail page of one live session and lets the user collect it, share it, buy it for
 * themselves or for a friend, or open the live page once they have access. initView reads the
 * "ids" extra into course_id and registers with EventBus; doBusiness then calls getCourseDetail,
 * whose callback fills the views and sets liveId, price, urlIm, isCollect and isPurchase, which
 * the click handler reads later. A purchase runs through Pay, then the pay-type dialog, then
 * createOrder, which starts Alipay or WeChat Pay and keeps the order in orderBean. A later MyEvent
 * with code 1 or 2 uses purseType and orderBean to show a friend-share dialog or to reload the
 * details.
 */
package com.example.yuduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.LiveDetailBean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.bean.PayFriendBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.CourseImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.dialog.PayFriendSuccessDialog;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
import com.example.yuduo.ui.fragment.LiveDetailFrag;
import com.example.yuduo.ui.fragment.LiveRecommendFrag;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailAct extends BaseActivity {
    ImageView imgCollect;
    ImageView imgShare;
    ImageView imgCover;
    Toolbar toolbar;
    View lineTop;
    TextView tvTitle;
    AppBarLayout appBarLayout;
    LinearLayout ll;

    RelativeLayout rlBuy;
    TextView tvBottomPrice;
    TextView tvBuy;
    TextView tvCourseTitle;
    TextView tvDes;
    TextView tvLook;
    TextView tvPrice;
    TextView tvHuiyuan;
    RadiusTextView tvBuyFriend;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * The order of these titles matches the order in which initFragment adds the pages: the
     * introduction first, then the recommendations.
     */
    private String[] mTitles = {"直播介绍", "相关推荐"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_live_detail;
    }
    TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private List<String> flowList = new ArrayList<>();

    /**
     * This is read from the "ids" intent extra and is used for the detail request, for collecting
     * and for the friend share. It stays null when the extra is missing or empty.
     */
    private String course_id;
    private String urlIm;
    private LiveDetailBean liveDetailBean;
    private ShareDialog shareDialog; //分享公共弹窗
    /**
     * This is the server id as a string, set in getCourseDetail. It stays null until a load
     * succeeds, so a share or a friend purchase made before that passes null.
     */
    private String liveId;
    private String price;
    private PayTypeDialog payTypeDialog; //支付方式弹窗
    private boolean isCollect;
    private OrderBean orderBean;  //订单信息

    /**
     * Set to "1" for a purchase for oneself and "2" for a purchase for a friend just before Pay is
     * called; myEvent reads it to decide what follows a payment event.
     */
    private String purseType;
    private PayFriendSuccessDialog payFriendSuccessDialog;

    //页面是否有权限
    private boolean isPurchase =false;

    @Override
    public void initView(final Bundle savedInstanceState, View contentView) {
        // Registering here pairs with the unregister in onDestroy; without it myEvent never
        // receives payment events.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // The extra is read only when it is non-empty, so course_id otherwise keeps its default of
        // null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("ids"))) {
            course_id = getIntent().getStringExtra("ids");
        }
        initAppBar();
        KeyboardHelper.with(this)
                .setEnable();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, so the application resources are scaled to a design width of
        // 750 units even after another screen changes them.
        AdaptScreenUtils.adaptWidth(MyApp.getInstance().getResources(), 750);
    }

    /**
     * verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so abs(offset)/range
     * fades the toolbar, title and line from transparent to opaque. Example: range 300, offset
     * -150 gives fraction 0.5, so white is drawn with alpha 127.
     */
    private void initAppBar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Casting to float makes the later division by the int scroll range a float
                // division; an int division would give only 0 or 1.
                float alpha = (float) verticalOffset * 1;
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(alpha) / appBarLayout.getTotalScrollRange()));
                tvTitle.setTextColor(changeAlpha(getResources().getColor(R.color.color_454545), Math.abs(alpha) / appBarLayout.getTotalScrollRange()));
                lineTop.setBackgroundColor(changeAlpha(ColorUtils.getColor(R.color.line_color), Math.abs(alpha) / appBarLayout.getTotalScrollRange()));
                // The threshold uses int arithmetic, so for a range of 300 it is 300*2/3 = 200.
                // Past it the status bar switches to light mode (dark icons) over the now mostly
                // white toolbar.
                if (Math.abs(alpha) >= (appBarLayout.getTotalScrollRange() * 2 / 3)) {
                    BarUtils.setStatusBarLightMode(LiveDetailAct.this, true);
                } else {
                    BarUtils.setStatusBarLightMode(LiveDetailAct.this, false);
                }
            }
        });
    }

    /**
     * Only the alpha channel is scaled and RGB is kept; the cast truncates. Example: alpha 255
     * with fraction 0.4 gives 102, and fraction 1 returns the colour unchanged.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Runs after every successful load. The list is cleared so a reload does not duplicate pages,
     * and a new adapter is set each time.
     */
    private void initFragment(LiveDetailBean liveDetailBean) {
        mFragments.clear();
        Bundle bd = new Bundle();
        bd.putString("course_details", liveDetailBean.getContent());
        mFragments.add(LiveDetailFrag.newInstance(bd));
        Bundle bd1 = new Bundle();
        // liveId must already be set by getCourseDetail before this runs, or the recommendations
        // page receives null.
        bd1.putString("live_id", liveId);
        mFragments.add(LiveRecommendFrag.newInstance(bd1));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(myPagerAdapter);
        // With two pages the limit is 1, so both fragments are kept alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        // All three callbacks are empty, and one more listener is added on each reload.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter is created once and bound to the flowList instance. Later calls only notify it,
     * so flowList must be changed in place and never replaced by a new list.
     */
    private void initFlowLayout() {
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<String>(flowList) {
                @Override
                public View getView(FlowLayout parent, int position, String mPos) {
                    // Each tag is inflated from fl_column_detail and shows the label string passed
                    // in as mPos.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.fl_column_detail, null);
                    RadiusTextView tvTagName = view.findViewById(R.id.tv_tag_name);
                    tvTagName.setText(mPos);
                    return view;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void doBusiness() {
        // Loading the details is the only startup work; every button state depends on its result.
        getCourseDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so share flows started from ShareDialog receive their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each action except share first checks the login state and shows the login popup, returning
     * before any request or dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collect:
                //判断是否登录
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                //收藏或者取消收藏的接口
                if (isCollect) {
                    deleteCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.img_share:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                // The share type is set on every click because showPayFriendSuccessDialog may have
                // replaced shareDialog with a dialog of another type.
                shareDialog.setShareLiveType("2");
                //分享
                shareDialog.setContent(getText(tvCourseTitle), getText(tvDes), liveId, "5", urlIm, "1");
                shareDialog.showDialog();
                break;
            case R.id.tv_buy:

                //判断是否登录
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                // Before the details have loaded, the buy button does nothing.
                if (liveDetailBean == null) {
                    return;
                }
                //没有开播
                if (liveDetailBean.getLive_status()==1){
                    ToastUtils.showShort("直播未开始");
                    return;
                }
                // Access is granted, so the live page opens with liveId and a fixed base URL
                // instead of starting a payment.
                if (isPurchase){
                    startActivity(new Intent(mContext, ActH5Live.class)
                            .putExtra("liveId","" +liveId)
                            .putExtra("url", "https://live.example/web/broadcast.html?"));
                    return;
                }
                // Set before Pay so that myEvent reloads the details after a successful payment of
                // this kind.
                purseType = "1";

                //直播一次性购买
                Pay(mContext,price,liveId,"1","5");
                break;
            case R.id.tv_buy_friend:
                //判断是否登录
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                // The friend purchase goes straight to payment whatever isPurchase, live_status or
                // the load state is.
                purseType = "2";
                //直播好友购买
                Pay(mContext,price,liveId,"2","5");
                break;
            case R.id.tv_huiyuan:
                //判断是否登录
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                startActivity(new Intent(mContext,OpenVipAct.class));
                break;
        }
    }

    /**
     * The loading view is shown here and hidden in _onFinished. This runs from doBusiness and
     * again after a purchase for oneself, so every view set below must be updated each time.
     */
    private void getCourseDetail() {
        showLoading();
        new CourseImpl().liveDetails(course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                liveDetailBean = FastJsonUtils.getResult(result, LiveDetailBean.class);
                // If parsing gives null, no view or field changes.
                if (liveDetailBean != null) {
                    //直播id
                    liveId = "" + liveDetailBean.getId();
                    //价格
                    price = liveDetailBean.getPrice();

                    //分享图片
                    urlIm = liveDetailBean.getPublicity_cover();
                    //是否收藏
                    if (!liveDetailBean.isIs_collection()) {
                        // The icon and isCollect are set together so the next collect click sends
                        // the right request.
                        isCollect = false;
                        imgCollect.setImageResource(R.drawable.star_hei);
                    } else {
                        isCollect = true;
                        imgCollect.setImageResource(R.drawable.star_blue);
                    }

                    //是否免费直播
                    if(liveDetailBean.getIs_free()==1){
                        tvPrice.setText("免费");
                        isPurchase=true;
                        tvHuiyuan.setVisibility(View.GONE);
                        tvBuyFriend.setVisibility(View.GONE);
                        tvBottomPrice.setVisibility(View.GONE);
                        if(liveDetailBean.getLive_status() == 3){
                            tvBuy.setText(R.string.into_look);
                            //2进入直播
                        }else if(liveDetailBean.getLive_status() == 2){
                            tvBuy.setText(R.string.into_live);
                            //1开始直播
                        }else if(liveDetailBean.getLive_status() == 1){
                            tvBuy.setText(R.string.start_live);
                            tvBuy.setBackgroundResource(R.drawable.shape_buy_ok);
                        }else {
                            //开通会员
                            tvHuiyuan.setVisibility(View.VISIBLE);
                            tvBuyFriend.setVisibility(View.VISIBLE);
                        }

                    }else{ //非免费直播，判断会员免费

                        // Logged-out users and non-VIP users who have not bought the live see the
                        // price and the member button, whatever the member-free flag says.
                        if((!SPUtils.isLogin()|MineUserInfoBean.getUserInfo().is_vip!=1) && !liveDetailBean.isIs_purchase()){
                            tvHuiyuan.setVisibility(View.VISIBLE);
                            tvBottomPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("¥"+liveDetailBean.getPrice());
                            tvBottomPrice.setText("¥"+liveDetailBean.getPrice());
                        }else if (liveDetailBean.getIs_free()==2) {
                            // Both flags must be 1: a member-free live counts as free only for a
                            // VIP, and then uses the same status-to-button mapping as a free live.
                            if (liveDetailBean.getIs_member_free()==1 && MineUserInfoBean.getUserInfo().is_vip==1) {
                                tvPrice.setText("免费");
                                isPurchase = true;
                                tvHuiyuan.setVisibility(View.GONE);
                                tvBuyFriend.setVisibility(View.GONE);
                                tvBottomPrice.setVisibility(View.GONE);
                                if (liveDetailBean.getLive_status() == 3) {
                                    tvBuy.setText(R.string.into_look);
                                    //2进入直播
                                } else if (liveDetailBean.getLive_status() == 2) {
                                    tvBuy.setText(R.string.into_live);
                                    //1开始直播
                                } else if (liveDetailBean.getLive_status() == 1) {
                                    tvBuy.setText(R.string.start_live);
                                    tvBuy.setBackgroundResource(R.drawable.shape_buy_ok);
                                } else {
                                    //开通会员
                                    tvHuiyuan.setVisibility(View.VISIBLE);
                                    tvBuyFriend.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Paid, and not member-free for this user: the button text changes and isPurchase
                                // becomes true only when the user already bought it. Otherwise the
                                // button keeps its layout text and leads to payment.
                                tvHuiyuan.setVisibility(View.GONE);
                                tvBottomPrice.setVisibility(View.VISIBLE);
                                tvPrice.setText("¥" + liveDetailBean.getPrice());
                                tvBottomPrice.setText("¥" + liveDetailBean.getPrice());

                                // A status other than 1, 2 or 3 leaves the button text unchanged.
                                if (liveDetailBean.getLive_status() == 3) {
                                    if (liveDetailBean.isIs_purchase()) {
                                        tvBuy.setText(R.string.into_look);
                                        isPurchase = true;
                                    }
                                    //2进入直播
                                } else if (liveDetailBean.getLive_status() == 2) {
                                    if (liveDetailBean.isIs_purchase()) {
                                        tvBuy.setText(R.string.into_live);
                                        isPurchase = true;
                                    }
                                    //1开始直播
                                } else if (liveDetailBean.getLive_status() == 1) {
                                    if (liveDetailBean.isIs_purchase()) {
                                        isPurchase = true;
                                        tvBuy.setText(R.string.start_live);
                                        tvBuy.setBackgroundResource(R.drawable.shape_buy_ok);
                                    }
                                }

                            }

                        }
                    }

                    //标题
                    tvTitle.setText(liveDetailBean.getName());
                    //封面
                    GlideUtils.show(mContext, imgCover, liveDetailBean.getDetails_cover());

                    //直播标题
                    tvCourseTitle.setText(liveDetailBean.getName());
                    //直播描述
                    tvDes.setText(liveDetailBean.getBrief());
                    //浏览人数
                    tvLook.setText(liveDetailBean.getBrowse() + "");
                    //标签
                    if (liveDetailBean.getLive_label() != null) {
                        // Labels replace the previous contents of flowList before the adapter is
                        // refreshed.
                        flowList.clear();
                        // When the label list is null, the previous tags stay on screen.
                        flowList.addAll(liveDetailBean.getLive_label());
                        initFlowLayout();
                    }
                    //直播详情，相关推荐
                    initFragment(liveDetailBean);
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
        // The request uses course_id, not liveId. On success the icon and isCollect flip; on any
        // other result the server message is shown and the state stays as it was.
        new MineImpl().mineAddCollection(SPUtils.getUid(), "5", course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                imgCollect.setImageResource(R.drawable.star_blue);
                isCollect = true;
                ToastUtils.showShort("已收藏");
            }

            @Override
            public void _onSuccessOther(String result, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void deleteCollect() {
        // This mirrors addCollect: success clears the flag and restores the grey star, and any
        // other result only shows the message.
        new MineImpl().mineCancelCollection(SPUtils.getUid(), "5", course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                imgCollect.setImageResource(R.drawable.star_hei);
                isCollect = false;
                ToastUtils.showShort("已取消收藏");
            }

            @Override
            public void _onSuccessOther(String result, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 支付方式弹窗调起支付
     */
    public void Pay(Context mContext, String price, String activityId, String purseType, String payType) {
        // A new dialog is built on each call. Its callback dismisses it and passes the chosen
        // payment int, together with the ids, to createOrder.
        payTypeDialog = new PayTypeDialog(mContext);
        payTypeDialog.setTvPrice(price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payment) {
                payTypeDialog.dismissDialog();
                createOrder(payment, mContext, activityId, purseType, payType);
            }
        });
        payTypeDialog.showDialog();
    }

    /**
     * 生成订单
     */
    private void createOrder(int payment, Context mContext, String activityId, String purseType, String payType) {
        payTypeDialog.dismissDialog();
        // The loading view belongs to the activity returned by BaseActivity.getInstance() and is
        // dismissed at the end of _onSuccess.
        BaseActivity.getInstance().showLoading("生成订单中..");
        new MineImpl().createOrder(SPUtils.getUid(), SPUtils.getLoginToken(), payType, activityId, purseType).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // Kept in a field so showPayFriendSuccessDialog can read order_id once the payment
                // event arrives.
                orderBean = FastJsonUtils.getResult(result, OrderBean.class);
                if (orderBean != null) {
                    // Payment 2 starts Alipay; any other value starts WeChat Pay. Example: payment
                    // 1 goes to WXPayUtil.
                    if (payment == 2) {
                        AliPayUtil.alipayBuyGoods(mContext, orderBean.order_id);
                    } else {
                        WXPayUtil.wxpayBuyGoods(mContext, orderBean.order_id);
                    }
                }
                BaseActivity.getInstance().dismissLoading();
            }

        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // Codes 1 and 2 are handled the same way and other codes are ignored. The work waits 600
        // ms on a main-thread Handler.
        switch (myEvent.getCode()) {
            case 1:
            case 2:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("购买成功");
                        // A friend purchase shows the share-link dialog; a purchase for oneself
                        // reloads the details so the buy button switches to the access state.
                        if ("2".equals(purseType)) {
                            showPayFriendSuccessDialog();
                        }
                        dismissLoading();
                        if ("1".equals(purseType)) {
                            getCourseDetail();
                        }
                    }
                }, 600);
                break;
        }
    }

    /**
     * 显示购买成功给好友的弹窗
     */
    private void showPayFriendSuccessDialog() {
        // Uses order_id from the last createOrder, so this must follow a successful order for a
        // friend purchase.
        new PayImpl().buyFriendShare(SPUtils.getUid(),orderBean.order_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                PayFriendBean payFriendBean = FastJsonUtils.getResult(result, PayFriendBean.class);
                if (shareDialog != null) {
                    // The old dialog's share type is cleared before it is replaced by a new dialog
                    // for the friend link.
                    shareDialog.setShareLiveType("");
                }
                if (payFriendBean != null) {
                    shareDialog = new ShareDialog(mContext);
                    //购买给好友的分享
                    shareDialog.setBuyFriendUrlShare(getText(tvCourseTitle), getText(tvDes), course_id, "1", urlIm, "2", payFriendBean.getUrl());
                    shareDialog.showDialog();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initView, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
