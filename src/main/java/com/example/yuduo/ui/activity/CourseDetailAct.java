/*
 * Shows one course's detail page. On start it registers with EventBus and requests the course from
 * the server, then fills the header, tags, prices, buy and VIP controls and a three-tab pager
 * whose content tab gets a media-type code built from the course's lesson list. The collapsing app
 * bar fades the toolbar, title and divider in as the header scrolls away. Collect, buy,
 * buy-for-friend and send each require login, while share does not. Buying opens a pay-type
 * dialog, creates an order with the current purseType and passes the order id to the Alipay or
 * WeChat pay helper. EventBus events with codes 1, 2, 38 and 39 come back into this screen to
 * reload the detail, fetch a friend-share link or sync the collection icon.
 */
package com.example.yuduo.ui.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.ColumnDetailBean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.bean.PayFriendBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.CourseImpl;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.dialog.PayFriendSuccessDialog;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
import com.example.yuduo.ui.fragment.ColumnContentFrag;
import com.example.yuduo.ui.fragment.ColumnEvaluateFrag;
import com.example.yuduo.ui.fragment.ColumnIntroduceFrag;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class CourseDetailAct extends BaseActivity {
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.fl_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ed_evaluate)
    EditText edtEvaluate;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_buy_friend)
    RadiusTextView tvBuyFriend;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;

    @BindView(R.id.tv_vip_free)
    RadiusTextView tvVipFree;
    /**
     * Order must match the fragment order in initFragment, because the pager adapter pairs titles
     * and fragments by index; index 2 is the evaluation tab that onPageSelected uses to show the
     * comment bar.
     */
    private String[] mTitles = {"课程介绍", "课程内容", "课程评价"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> flowList = new ArrayList<>();
    /**
     * course_id comes from the "column_id" extra and is sent with every request here; urlIm holds
     * the cover URL that both share dialogs pass on.
     */
    private String course_id, urlIm;
    /**
     * isCollect mirrors the server's is_collection flag and picks add or delete on the star click;
     * isBuy mirrors is_purchase and blocks a second self purchase.
     */
    private boolean isCollect, isBuy;
    private ColumnDetailBean columnDetailBean;
    private TagAdapter tagAdapter;
    private PayTypeDialog payTypeDialog;
    private PayFriendSuccessDialog payFriendSuccessDialog;
    private ShareDialog shareDialog;
    private OrderBean orderBean;
    /**
     * "1" means a purchase for oneself and "2" a purchase for a friend. It is set by the clicked
     * button before the pay dialog opens, sent with createOrder, and read again when the payment
     * event arrives to choose between reloading the detail and fetching a share link.
     */
    private String purseType = "1";
    /**
     * Filled from the detail response, so the pay dialog shows null until getCourseDetail has
     * succeeded once.
     */
    private String price;
    private String is_free;
    private String member_is_free;
    /**
     * Hold lesson indices as strings, split by lesson type; only their sizes are read when
     * choosing the type passed to the content tab.
     */
    private List listAudio = new ArrayList<>();
    private List listVideo = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_column_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // A status bar color of 0 is fully transparent, so the cover image shows through until the
        // app bar listener fades the toolbar in.
        BarUtils.setStatusBarColor(this, 0);
        // Each extra is copied only when non-empty; otherwise the field keeps its previous value,
        // which is null on first creation.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("column_id"))) {
            course_id = getIntent().getStringExtra("column_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("is_free"))) {
            is_free = getIntent().getStringExtra("is_free");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("member_is_free"))) {
            member_is_free = getIntent().getStringExtra("member_is_free");
        }
        initAppBar();
        KeyboardHelper.with(this).setEnable();
    }

    private void initAppBar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i runs from 0 (expanded) to minus the total scroll range (collapsed),
                // so |i| / range gives a fraction from 0 to 1. For example, with a range of 600
                // and an offset of -300, the fraction is 0.5 and the white toolbar gets alpha 127.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                tvTitle.setTextColor(changeAlpha(getResources().getColor(R.color.color_454545), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                lineTop.setBackgroundColor(changeAlpha(ColorUtils.getColor(R.color.line_color), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                // The right side uses integer arithmetic: with a range of 600, 600 * 2 / 3 = 400.
                // From an offset of -400 onward, the status bar switches to light mode (dark
                // icons) over the now mostly white toolbar.
                if ((Math.abs(i * 1.0f)) >= appBarLayout.getTotalScrollRange() * 2 / 3) {
                    BarUtils.setStatusBarLightMode(CourseDetailAct.this, true);
                } else {
                    BarUtils.setStatusBarLightMode(CourseDetailAct.this, false);
                }
            }
        });
    }

    /**
     * 透明度
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the RGB channels and scales only the alpha by fraction, truncating toward zero.
        // For example, opaque white with a fraction of 0.5 gives alpha (int)(255 * 0.5) = 127, the
        // color 0x7FFFFFFF.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    private void initFragment(ColumnDetailBean bean, int type) {
        // Clearing first lets a repeated detail load rebuild the three pages instead of appending
        // to them.
        mFragments.clear();
        Bundle bundle = new Bundle();
        bundle.putString("course_details", bean.course_details);
        mFragments.add(ColumnIntroduceFrag.newInstance(bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("childrenBeans", (Serializable) bean.course_hour_children);
        bundle1.putSerializable("bean", bean);
        bundle1.putString("course_price", bean.course_price);
        bundle1.putString("brief", bean.brief);
        bundle1.putString("pageType", "1");
        bundle1.putString("course_details_cover", bean.course_details_cover);
        // type is the media code chosen in getCourseDetail: 3 for mixed video and audio lessons, 2
        // for audio only, 1 for video only and 0 when neither lesson type is present. It is passed
        // as a string.
        bundle1.putString("type", type + "");
        bundle1.putString("pageType", "1");
        mFragments.add(ColumnContentFrag.newInstance(bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("pid", bean.id);
        bundle2.putString("pageType", "1");
        mFragments.add(ColumnEvaluateFrag.newInstance(bundle2));
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // With three fragments the limit is 2, so all pages stay alive and switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setCurrentItem(0);
        // The tab strip is bound after the adapter is set, because it reads its page count and
        // titles from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment input bar appears only on the evaluation tab at index 2 and is
                // hidden on the other two.
                if (position == 2) {
                    rlComment.setVisibility(View.VISIBLE);
                } else {
                    rlComment.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initFlowLayout() {
        // The adapter is created and attached once and keeps a reference to flowList. Later calls
        // only notify it after getCourseDetail has cleared and refilled that same list.
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<String>(flowList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = LayoutInflater.from(mContext)
                            .inflate(R.layout.fl_column_detail, null);
                    RadiusTextView tvTagName = view.findViewById(R.id.tv_tag_name);
                    tvTagName.setText(s);
                    return view;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void doBusiness() {
        // Registration here is paired with unregister in onDestroy; events arrive in myEvent on
        // the main thread.
        EventBus.getDefault().register(this);
        getCourseDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish share flows started from the share
        // dialogs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_collect, R.id.img_share, R.id.tv_huiyuan, R.id.tv_buy, R.id.tv_buy_friend, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collect:
                // Every branch except share checks login first and, if logged out, shows the login
                // popup anchored on ll instead of acting.
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                } else {
                    if (isCollect) {
                        deleteCollect();
                    } else {
                        addCollect();
                    }
                }
                break;
            case R.id.tv_huiyuan:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                } else {
                    ActivityUtils.startActivity(OpenVipAct.class);
                }
                break;
            case R.id.img_share:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                // Title and description are read back from the views, so the share carries
                // whatever getCourseDetail last wrote there.
                shareDialog.setContent(getText(tvCourseTitle), getText(tvDes), course_id, "1", urlIm, "1");
                shareDialog.showDialog();
                break;
            case R.id.tv_buy:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                } else {
                    // Only a self purchase is stopped by isBuy; the friend purchase below opens
                    // the pay dialog whether or not the course is owned.
                    if (isBuy) {
                        ToastUtils.showShort("已购买");
                    } else {
                        purseType = "1";
                        this.showPayDialog();
                    }
                }
                break;
            case R.id.tv_buy_friend:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                } else {
                    purseType = "2";
                    this.showPayDialog();
                }
                break;
            case R.id.tv_send:
                if (SPUtils.isLogin()) {
                    // An empty comment is rejected before any request is made.
                    if (TextUtils.isEmpty(getText(edtEvaluate))) {
                        ToastUtils.showShort("评论内容不能为空");
                        return;
                    }
                    addComment();
                } else {
                    LoginPopuUtils.loginPopu(this, ll);
                }
                break;
        }
    }

    private void showPayDialog() {
        // The dialog is built once and reused. Its price and callback are set again on each show
        // so they reflect the latest detail and purchase type.
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(mContext);
        }
        payTypeDialog.setTvPrice(price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payWay) {
                // The dialog is dismissed before the order request starts, and createOrder shows
                // its own loading indicator.
                payTypeDialog.dismissDialog();
                createOrder(payWay);
            }
        });
        payTypeDialog.showDialog();
    }

    /**
     * 获取助力链接
     */
    private void showPayFriendSuccessDialog() {
        // Relies on orderBean set by the last createOrder call; it is reached from the payment
        // event when purseType is "2".
        new PayImpl().buyFriendShare(SPUtils.getUid(), orderBean.order_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                PayFriendBean bean = FastJsonUtils.getResult(result, PayFriendBean.class);
                if (bean != null) {
                    // A new dialog replaces the cached share dialog so it carries the
                    // friend-payment URL returned by the server.
                    shareDialog = new ShareDialog(mContext);
                    shareDialog.setBuyFriendUrlShare(getText(tvCourseTitle), getText(tvDes), course_id, "1", urlIm, "2", bean.getUrl());
                    shareDialog.showDialog();
                }
            }
        });
    }

    private void getCourseDetail() {
        // Paired with dismissLoading in _onFinished below.
        showLoading();
        new CourseImpl().courseDetail(SPUtils.getUid(), course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // If parsing yields null, the screen keeps its current content.
                columnDetailBean = FastJsonUtils.getResult(result, ColumnDetailBean.class);
                if (columnDetailBean != null) {
                    urlIm = columnDetailBean.course_details_cover;
                    isBuy = columnDetailBean.is_purchase;
                    tvTitle.setText(columnDetailBean.course_name);
                    tvCourseTitle.setText(columnDetailBean.course_name);
                    // The view count is shown with the person unit appended.
                    tvLook.setText(columnDetailBean.course_vrows + "人");
                    tvDes.setText(columnDetailBean.brief);
                    price = columnDetailBean.course_price;
                    tvBottomPrice.setText(String.format("¥%s", price));
                    // Tags are replaced only when the response has at least one label; a missing
                    // or empty list leaves the previous tags in place.
                    if (columnDetailBean.course_label != null && columnDetailBean.course_label.size() > 0) {
                        flowList.clear();
                        flowList.addAll(columnDetailBean.course_label);
                        initFlowLayout();
                    }
                    GlideUtils.show(mContext, imgCover, columnDetailBean.course_details_cover);
                    // The collection icon and isCollect are updated only for a logged-in user; a
                    // guest keeps the initial false.
                    if (SPUtils.isLogin()) {
                        if (columnDetailBean.is_collection) {
                            isCollect = true;
                            imgCollect.setImageResource(R.drawable.star_blue);
                        } else {
                            isCollect = false;
                            imgCollect.setImageResource(R.drawable.star_hei);
                        }
                    }

                    // is_free 1 hides the whole buy bar and the VIP-free badge and shows the free
                    // label; 2 shows the price; any other value leaves these views unchanged.
                    if (columnDetailBean.is_free == 1) {//免费
                        rlBuy.setVisibility(View.GONE);
                        tvVipFree.setVisibility(View.GONE);
                        tvPrice.setText("免费");
                    } else if (columnDetailBean.is_free == 2) {//付费
                        tvPrice.setText(String.format("¥%s", price));
                        // Each branch below only sets the views it names, so any view it does not
                        // touch keeps its layout default or its state from an earlier load. For
                        // example, with member_is_free 1, is_friends_buys 2, not purchased and a
                        // VIP user, the badge is shown and the whole buy bar is hidden.
                        if (columnDetailBean.member_is_free == 1) {//会员免费的，
                            if (columnDetailBean.is_friends_buys == 1) {//助力购买
                                if (columnDetailBean.is_purchase) {
                                    tvHuiyuan.setVisibility(View.GONE);
                                } else {
                                    if (MineUserInfoBean.getUserInfo().is_vip != 1) {
                                        tvVipFree.setVisibility(View.VISIBLE);
                                        rlBuy.setVisibility(View.VISIBLE);
                                    } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                        tvVipFree.setVisibility(View.VISIBLE);
                                        tvBuy.setVisibility(View.GONE);
                                        tvHuiyuan.setVisibility(View.GONE);
                                    }
                                }
                            } else if (columnDetailBean.is_friends_buys == 2) {
                                if (columnDetailBean.is_purchase) {//已购买
                                    tvVipFree.setVisibility(View.VISIBLE);
                                    tvHuiyuan.setVisibility(View.GONE);
                                    tvBuyFriend.setVisibility(View.GONE);
                                } else {// 没有购买
                                    if (MineUserInfoBean.getUserInfo().is_vip != 1) {//不是会员
                                        tvVipFree.setVisibility(View.VISIBLE);
                                        tvBuyFriend.setVisibility(View.GONE);
                                    } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {//是会员
                                        tvVipFree.setVisibility(View.VISIBLE);
                                        rlBuy.setVisibility(View.GONE);
                                    }
                                }
                            }

                        } else { //会员不免费的，
                            // When VIP membership does not make the course free, the VIP button is
                            // hidden whenever is_friends_buys is 1 or 2, and the friend button is
                            // hidden as well for 2.
                            if (columnDetailBean.is_friends_buys == 1) {//助力购买
                                if (columnDetailBean.is_purchase) {//已购买
                                    tvHuiyuan.setVisibility(View.GONE);
                                } else {// 没有购买
                                    if (!columnDetailBean.is_purchase) {
                                        tvHuiyuan.setVisibility(View.GONE);
                                    }
                                }
                            } else if (columnDetailBean.is_friends_buys == 2) {
                                if (columnDetailBean.is_purchase) {//已购买
                                    tvHuiyuan.setVisibility(View.GONE);
                                    tvBuyFriend.setVisibility(View.GONE);
                                } else {// 没有购买
                                    if (!columnDetailBean.is_purchase) {
                                        tvHuiyuan.setVisibility(View.GONE);
                                        tvBuyFriend.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    // The purchased label and background are applied only when purchased and are
                    // not reverted otherwise.
                    if (columnDetailBean.is_purchase) {
                        tvBuy.setText("已购买");
                        tvBuy.setBackgroundResource(R.drawable.shape_buy_ok);
                    }
                    // Lesson type 1 records the index as video and type 2 as audio. For example,
                    // types [1, 2, 2] give video ["0"] and audio ["1", "2"], so both lists are
                    // non-empty and type 3 is passed.
                    for (int i = 0; i < columnDetailBean.course_hour_children.size(); i++) {
                        if (columnDetailBean.course_hour_children.get(i).course_hour_type == 1) {
                            listVideo.add(i + "");
                        }
                        if (columnDetailBean.course_hour_children.get(i).course_hour_type == 2) {
                            listAudio.add(i + "");
                        }
                    }
                    if (listVideo.size() > 0 && listAudio.size() > 0) {
                        initFragment(columnDetailBean, 3);
                    } else {
                        if (listAudio.size() > 0) {//纯音频
                            initFragment(columnDetailBean, 2);
                        } else if (listVideo.size() > 0) {//视频
                            initFragment(columnDetailBean, 1);
                        } else {
                            initFragment(columnDetailBean, 0);
                        }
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

    /**
     * 收藏
     */
    private void addCollect() {
        // Adds the course to the user's collection with item type "1". On success, the star turns
        // blue and the cached bean is marked collected; a non-success response only shows the
        // server's message.
        new MineImpl().mineAddCollection(SPUtils.getUid(), "1", course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                if (isCollect = true) {
                    imgCollect.setImageResource(R.drawable.star_blue);
                    columnDetailBean.is_collection = true;
                }
                ToastUtils.showShort("已收藏");
            }

            @Override
            public void _onSuccessOther(String result, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteCollect() {
        // Cancels the collection. Success clears the icon, the flag and the cached bean together
        // so the next star click adds it again.
        new MineImpl().mineCancelCollection(SPUtils.getUid(), "1", course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                imgCollect.setImageResource(R.drawable.star_hei);
                isCollect = false;
                columnDetailBean.is_collection = false;
                ToastUtils.showShort("已取消收藏");
            }

            @Override
            public void _onSuccessOther(String result, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 提交评论
     */
    private void addComment() {
        // Posts the comment with item type "1", the displayed course title, the course id and the
        // typed text.
        new HomeImpl().addComment(SPUtils.getUid(), "1", getText(tvCourseTitle), course_id, getText(edtEvaluate)).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                MyEvent myEvent = new MyEvent();
                myEvent.setCode(8);
                // The text is read before the field is cleared a few steps later, so the event
                // carries what was just posted.
                myEvent.setInfo(getText(edtEvaluate));
                // The event is sticky, so a subscriber that registers later still receives the
                // most recent one.
                EventBus.getDefault().postSticky(myEvent);
                ToastUtils.showShort("评论成功");
                edtEvaluate.setText("");
                KeyboardUtils.hideSoftInput(CourseDetailAct.this);
            }
        });
    }

    /**
     * 创建订单
     *
     * @param payWay 支付方式，2 为支付宝，其余为微信
     */
    private void createOrder(int payWay) {
        showLoading("生成订单中..");
        // purseType decides whether the order is for oneself or for a friend; the login token is
        // sent along with the uid.
        new MineImpl().createOrder(SPUtils.getUid(), SPUtils.getLoginToken(), "1", course_id, purseType).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                orderBean = FastJsonUtils.getResult(result, OrderBean.class);
                if (orderBean != null) {
                    // payWay 2 goes to Alipay and every other value to WeChat pay; nothing is
                    // launched if the order failed to parse.
                    if (payWay == 2) {
                        AliPayUtil.alipayBuyGoods(mContext, orderBean.order_id);
                    } else {
                        WXPayUtil.wxpayBuyGoods(mContext, orderBean.order_id);
                    }
                }
            }

            @Override
            public void _onSuccessOther(String result, String msg) {
                super._onSuccessOther(result, msg);
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                dismissLoading();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies width adaptation for a 750 design width on each resume so layout sizes are
        // scaled consistently.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        switch (myEvent.getCode()) {
            case 1:
            case 2:
                // Codes 1 and 2 both take the purchase-success path. Toast, friend-link fetch,
                // loading dismissal and, after a self purchase, the detail reload run 600 ms later
                // on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("购买成功");
                        // A friend purchase fetches a fresh share link for the new order, while a
                        // self purchase reloads the detail so isBuy and the buy controls update.
                        if ("2".equals(purseType)) {//助力购买，重新获取助力链接
                            showPayFriendSuccessDialog();
                        }
                        dismissLoading();
                        if ("1".equals(purseType)) {
                            getCourseDetail();
                        }
                    }
                }, 600);
                break;
            case 38:
                // Codes 38 and 39 set the collected state from outside this screen; they read
                // columnDetailBean, which getCourseDetail fills.
                columnDetailBean.is_collection = true;
                isCollect = true;
                imgCollect.setImageResource(R.drawable.star_blue);
                break;
            case 39:
                columnDetailBean.is_collection = false;
                isCollect = false;
                imgCollect.setImageResource(R.drawable.star_hei);
                break;
            default:
                break;
        }
    }
}
