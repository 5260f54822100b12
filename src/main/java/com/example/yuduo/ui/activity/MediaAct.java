/*
 * Hosts the player page for one course lesson, switching between audio, video and key-point
 * fragments through a tab bar, and a bottom bar for buying the course, for the user or for a
 * friend. initView reads the launch extras, sets the collect star and calls initFragment.
 * initFragment first runs initDataVip to set up the bottom bar, then packs the same extras into
 * one Bundle shared by every fragment. Buying runs as showPayDialog, then createOrder, then the
 * Alipay or WeChat helper. EventBus events then report payment success and update the title or the
 * bottom bar. A static reference to the live instance lets other code reach the page.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.bus.PlayAudioEvent;
import com.example.yuduo.model.bean.ColumnDetailBean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.bean.PayFriendBean;
import com.example.yuduo.model.bean.TabEntity;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.dialog.PayFriendSuccessDialog;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
import com.example.yuduo.ui.fragment.PlayAudioFrag;
import com.example.yuduo.ui.fragment.PlayVideoFrag;
import com.example.yuduo.ui.fragment.TextFrag;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaAct extends BaseActivity {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.lin_root)
    LinearLayout linRoot;

    /**
     * Tab title sets for content type "3", "2" and "1". Each set ends with the key-points title to
     * match the TextFrag that is always added last.
     */
    private String[] mTitles3 = {"音频", "视频", "要点"};
    private String[] mTitles2 = {"音频", "要点"};
    private String[] mTitles1 = {"视频", "要点"};
    /**
     * Parallel to mTabEntities: fragment i is shown when tab i is selected, so both lists must be
     * filled in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String course_id, course_hour_id, brief, pageType = "";
    private int tabIndex, position = 0;
    private String pathUrl, audio_picture, type;
    private String course_price, is_collection, uriIm;
    private ColumnDetailBean columnDetailBean;
    private boolean isCollect; //是否收藏
    private String purseType = "1"; //1自己用 2买给好友
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.rl_desc_bootm)
    RelativeLayout rlDescBootm;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    @BindView(R.id.tv_buy_friend)
    RadiusTextView tvBuyFriend;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    private ShareDialog shareDialog;
    private PayTypeDialog payTypeDialog;
    private PayFriendSuccessDialog payFriendSuccessDialog;
    /**
     * Reused for every collection event; its code is overwritten before each post.
     */
    private MyEvent myEvent;
    private PlayVideoFrag playVideoFrag;

    /**
     * Set by createOrder. showPayFriendSuccessDialog reads its order_id, so it must be filled
     * before a friend purchase completes.
     */
    private OrderBean orderBean;
    /**
     * Assigned in initView and cleared in onDestroy. Between those calls getInstance returns the
     * page; otherwise it returns null.
     */
    private static MediaAct instance;

    public static MediaAct getInstance() {
        return instance;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_media;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //状态栏
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The status bar is recoloured rather than hidden, so the root is pushed down by the bar's
        // height to keep the title row out from under it.
        BarUtils.addMarginTopEqualStatusBarHeight(linRoot);
        BarUtils.setStatusBarLightMode(this, true);
        // Keeps the screen on while audio or video is playing on this page.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initial tab index. It must be smaller than the number of tabs built for the content
        // type, for example below 2 for type "1" or "2".
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        course_id = getIntent().getStringExtra("course_id");
        course_hour_id = getIntent().getStringExtra("course_hour_id");
        course_price = getIntent().getStringExtra("course_price");
        brief = getIntent().getStringExtra("brief");
        pageType = getIntent().getStringExtra("pageType");

        if (getIntent().getIntExtra("position", 0) + "" != null) {
            position = getIntent().getIntExtra("position", 0);
        } else {
            position = 0;
        }

        // pathUrl and audio_picture fall back to an empty string, so the fragments and the share
        // dialog get an empty value rather than null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pathUrl"))) {
            pathUrl = getIntent().getStringExtra("pathUrl");
        } else {
            pathUrl = "";
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("audio_picture"))) {
            audio_picture = getIntent().getStringExtra("audio_picture");
        } else {
            audio_picture = "";
        }

        is_collection = getIntent().getStringExtra("is_collection");
        type = getIntent().getStringExtra("type");
        // The course detail bean is required: initDataVip reads its fields without a null check.
        columnDetailBean = (ColumnDetailBean) getIntent().getSerializableExtra("beans");

        if (is_collection.equals("true")) {
            isCollect = true;
            imgCollect.setImageResource(R.drawable.star_blue);
        } else {
            isCollect = false;
            imgCollect.setImageResource(R.drawable.star_hei);
        }
        instance = this;
        // Shows the price passed by the caller. initDataVip may overwrite it with the bean's
        // course_price when the course is paid.
        tvBottomPrice.setText(String.format("¥%s", course_price));
        // This call must come after every extra has been read, because it copies them into the
        // fragment Bundle.
        initFragment();
    }

    @Override
    public void doBusiness() {
        // Registration happens here rather than in initView, so events are only received once the
        // page has been set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared only if it still points at this page, so destroying an older page does not wipe
        // the reference of a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so share callbacks started from ShareDialog
        // are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_share, R.id.img_collect, R.id.tv_buy_friend, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // The share dialog is created once and reused; its content is refreshed from the
                // current title on every click.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.setContent(getText(tvTitle),
                        getText(tvTitle),
                        course_id,
                        pageType,
                        audio_picture, "1");
                shareDialog.showDialog();
                break;
            case R.id.img_collect:
                // Collecting and both buy buttons require login. Otherwise a login popup is
                // anchored to the root layout.
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, linRoot);
                } else {
                    if (isCollect) {
                        deleteCollect();
                    } else {
                        addCollect();
                    }
                }
                break;
            case R.id.tv_buy_friend:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, linRoot);
                } else {
                    // purseType is set before the dialog opens, because createOrder sends it later
                    // to mark a self or friend purchase.
                    purseType = "2";
                    showPayDialog();
                }
                break;
            case R.id.tv_buy:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, linRoot);
                } else {
                    purseType = "1";
                    showPayDialog();
                }
                break;
        }
    }

    /**
     * The pay-type dialog is reused, but its price and callback are set again on each open. The
     * chosen type (2 means Alipay in createOrder) starts order creation.
     */
    private void showPayDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(mContext);
        }
        payTypeDialog.setTvPrice(course_price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int type) {
                payTypeDialog.dismissDialog();
                createOrder(type);
            }
        });
        payTypeDialog.showDialog();
    }

    //买好友分享
    private void showPayFriendSuccessDialog() {
        // Requests a friend-share link for the last created order. The success dialog below opens
        // at once, without waiting for this request.
        new PayImpl().buyFriendShare(SPUtils.getUid(), orderBean.order_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String data) {
                        PayFriendBean payFriendBean = FastJsonUtils.getResult(data, PayFriendBean.class);
                        // Clears the share type on any earlier share dialog before it is replaced
                        // by a new one built for the friend link.
                        if (shareDialog != null) {
                            shareDialog.setShareLiveType("");
                        }
                        if (payFriendBean != null) {
                            shareDialog = new ShareDialog(mContext);
                            shareDialog.setBuyFriendUrlShare(getText(tvTitle),
                                    getText(tvTitle),
                                    course_id,
                                    "1",
                                    audio_picture, "2", payFriendBean.getUrl());
                            shareDialog.showDialog();
                        }
                    }
                });
        // Shown immediately after the request is sent. The share dialog with the friend URL
        // appears on top when the response arrives.
        if (payFriendSuccessDialog == null) {
            payFriendSuccessDialog = new PayFriendSuccessDialog(mContext);
        }
        payFriendSuccessDialog.showDialog();
    }

    @Override
    public void onBackPressed() {
        // If the video fragment handles the back press, the page stays open; otherwise the
        // activity finishes.
        if (playVideoFrag != null && playVideoFrag.onBackPressed()) {
        } else {
            finish();
        }
    }

    private void initFragment() {
        initDataVip();
        // Every fragment receives this same Bundle, so all tabs see identical course data and
        // starting position.
        Bundle data = new Bundle();
        data.putInt("tabIndex", tabIndex);
        data.putString("course_id", course_id);
        data.putString("course_hour_id", course_hour_id);
        data.putString("brief", brief);
        data.putInt("position", position);
        data.putString("pathUrl", pathUrl);
        data.putString("audio_picture", audio_picture);
        data.putString("pageType", pageType);
        data.putString("is_collection", is_collection);
        data.putString("type", type);

        data.putSerializable("columnDetailBean", columnDetailBean);

        // Example: type "3" adds three titles and three fragments (audio, video, text); type "1"
        // adds two (video, text). Only types "1" and "3" set playVideoFrag, which onBackPressed
        // checks.
        if (type.equals("3")) { //音频+视频+要点
            for (String title : mTitles3) {
                mTabEntities.add(new TabEntity(title));
            }
            mFragments.add(PlayAudioFrag.newInstance(data));
            playVideoFrag = PlayVideoFrag.newInstance(data);
            mFragments.add(playVideoFrag);
        } else if (type.equals("2")) { //音频+要点
            for (String title : mTitles2) {
                mTabEntities.add(new TabEntity(title));
            }
            mFragments.add(PlayAudioFrag.newInstance(data));
        } else if (type.equals("1")) { //视频+要点
            for (String title : mTitles1) {
                mTabEntities.add(new TabEntity(title));
            }
            playVideoFrag = PlayVideoFrag.newInstance(data);
            mFragments.add(playVideoFrag);
        }
        //要点的Fragment
        mFragments.add(TextFrag.newInstance(data));
        // Binds the tabs to the fragments shown in the frameLayout container, pairing them by list
        // index.
        tabLayout.setTabData(mTabEntities, this, R.id.frameLayout, mFragments);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selects the starting tab. The same index is also passed to the fragments in the Bundle.
        tabLayout.setCurrentTab(tabIndex);
    }

    /**
     * Sets the bottom purchase bar from the course bean and the cached user info. Most branches
     * only hide views, so the layout's default visibility is the starting point.
     */
    private void initDataVip() {
        // is_free values other than 1 or 2 leave the bar as laid out, apart from the
        // purchased-label step at the end.
        if (columnDetailBean.is_free == 1) { //免费
            rlDescBootm.setVisibility(View.GONE);
        } else if (columnDetailBean.is_free == 2) { //收费
            tvBottomPrice.setText(String.format("¥%s", columnDetailBean.course_price));
            if (columnDetailBean.member_is_free == 1) { //会员免费
                if (columnDetailBean.is_friends_buys == 1) { //好友可购买
                    if (columnDetailBean.is_purchase == true) { //购买了
                        tvHuiyuan.setVisibility(View.GONE);
                    } else { //没有购买
                        // Reads the logged-in user's cached profile. It must be loaded before this
                        // page opens.
                        if (MineUserInfoBean.getUserInfo().is_vip != 1) { //不是会员
                            //显示购买好友的和立即购买
                            rlDescBootm.setVisibility(View.VISIBLE);
                        } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                            //隐藏立即购买
                            //隐藏会员限免
                            tvBuy.setVisibility(View.GONE);
                            tvHuiyuan.setVisibility(View.GONE);
                        }
                    }
                } else if (columnDetailBean.is_friends_buys == 2) { //好友不可以购买
                    if (columnDetailBean.is_purchase == true) { //买了
                        tvHuiyuan.setVisibility(View.GONE);
                        tvBuyFriend.setVisibility(View.GONE);
                    } else { //没有买
                        if (MineUserInfoBean.getUserInfo().is_vip != 1) { //不是会员
                            //显示立即购买
                            tvBuyFriend.setVisibility(View.GONE);
                        } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                            //隐藏底部布局
                            rlDescBootm.setVisibility(View.GONE);
                        }
                    }
                }
            } else { //会员不可免费
                if (columnDetailBean.is_friends_buys == 1) { //好友可购买
                    if (columnDetailBean.is_purchase == true) { //买了
                        tvHuiyuan.setVisibility(View.GONE);
                    } else { //没有买
                        // In the paid-for-members branch the member label is hidden whether or not
                        // the course was bought. Friend-buy stays visible only when
                        // is_friends_buys is 1.
                        if (columnDetailBean.is_purchase == false) {
                            tvHuiyuan.setVisibility(View.GONE);
                        }
                    }
                } else if (columnDetailBean.is_friends_buys == 2) { //好友不可购买
                    if (columnDetailBean.is_purchase == true) { //买了
                        tvHuiyuan.setVisibility(View.GONE);
                        tvBuyFriend.setVisibility(View.GONE);
                    } else { //没有买
                        if (columnDetailBean.is_purchase == false) {
                            tvHuiyuan.setVisibility(View.GONE);
                            tvBuyFriend.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Runs after every branch above. A bought course always shows the buy button relabelled
        // with the purchased background, if that button is still visible.
        if (columnDetailBean.is_purchase) {
            tvBuy.setText("已购买");
            tvBuy.setBackgroundResource(R.drawable.shape_buy_ok);
        }
    }

    /**
     * Adds the course to the user's collection. The star and isCollect change only on server
     * success, and event code 38 is posted for other subscribers.
     */
    private void addCollect() {
        new MineImpl().mineAddCollection(SPUtils.getUid(), pageType, course_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String data) {
                        imgCollect.setImageResource(R.drawable.star_blue);
                        isCollect = true;
                        ToastUtils.showShort("已收藏");
                        // The shared MyEvent is created once and reused by both collect handlers.
                        if (myEvent == null) {
                            myEvent = new MyEvent();
                        }
                        myEvent.setCode(38);
                        EventBus.getDefault().post(myEvent);
                    }

                    @Override
                    public void _onSuccessOther(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void deleteCollect() {
        // Mirror of addCollect: removes the course from the collection and posts event code 39 on
        // success.
        new MineImpl().mineCancelCollection(SPUtils.getUid(), pageType, course_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String data) {
                        imgCollect.setImageResource(R.drawable.star_hei);
                        isCollect = false;
                        ToastUtils.showShort("已取消收藏");
                        if (myEvent == null) {
                            myEvent = new MyEvent();
                        }
                        myEvent.setCode(39);
                        EventBus.getDefault().post(myEvent);
                    }

                    @Override
                    public void _onSuccessOther(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * The loading dialog shown here is dismissed once the order request returns.
     */
    private void createOrder(int type) {
        // pageType, course_id and the purseType chosen by the clicked button go into the order
        // request. type picks Alipay (2) or WeChat (any other value) once the order comes back.
        showLoading("生成订单中..");
        new MineImpl().createOrder(SPUtils.getUid(),
                SPUtils.getLoginToken(),
                pageType,
                course_id,
                purseType)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String data) {
                        dismissLoading();
                        // Kept in a field so a later friend purchase can look up the share link by
                        // this order's id.
                        orderBean = FastJsonUtils.getResult(data, OrderBean.class);
                        if (orderBean != null) {
                            if (type == 2) { //阿里
                                AliPayUtil.alipayBuyGoods(mContext, orderBean.order_id);
                            } else {        //微信
                                WXPayUtil.wxpayBuyGoods(mContext, orderBean.order_id);
                            }
                        }
                    }

                    @Override
                    public void _onSuccessOther(String code, String msg) {
                        dismissLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // Codes 1 and 2 take the same path. Code 17 replaces the title. Any other code is ignored.
        int code = myEvent.getCode();
        switch (code) {
            case 1: //阿里支付和微信成功
            case 2:
                //延迟执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("购买成功");
                        // Only friend purchases, where purseType is "2", go on to fetch and show
                        // the share link.
                        if ("2".equals(purseType)) { //买来好友的
                            showPayFriendSuccessDialog();
                        }
                        // Closes any loading dialog still showing after the payment flow.
                        dismissLoading();
                    }
                }, 600);
                break;
            case 17:
                //更新标题
                tvTitle.setText(myEvent.getInfo());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies width scaling against a 750-unit design width each time the page returns to
        // the front.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    //控制底部布局的显示和隐藏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(PlayAudioEvent event) {
        // Code 35 shows the bottom bar, 36 hides it, and any other value leaves it as it is.
        switch (event.getRl_bootm_visible_gone()) {
            case 35:
                rlDescBootm.setVisibility(View.VISIBLE);
                break;
            case 36:
                rlDescBootm.setVisibility(View.GONE);
                break;
        }
    }
}
