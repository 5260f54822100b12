/*
 * Shows a column's detail screen. It loads the column by the id from the launching intent, fills
 * the collapsing header, tags and price, and builds three tabs (introduction, content,
 * evaluation); the content tab gets a media type worked out from the lessons. The toolbar's alpha
 * and the status-bar text colour follow the app bar's scroll offset. Clicks lead to collect or
 * uncollect, share, membership, buying for oneself or for a friend, and posting a comment, and all
 * of these except share are gated on login. Buying is a chain: purseType is set, the pay dialog
 * picks a method, createOrder stores orderBean and hands its id to Alipay or WeChat, and a later
 * payment EventBus event ends the loading state and, for a friend purchase, fetches a share link.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

/**
 * The view fields are never assigned in this class, so they must be bound before initView runs and
 * before the request callbacks write to them.
 */
public class ColumnDetailAct extends BaseActivity {

    ImageView imgCover;
    Toolbar toolbar;
    TextView tvTitle;
    RelativeLayout ll;
    View lineTop;
    View viewLine;
    AppBarLayout appBarLayout;
    TextView tvCourseTitle;
    TextView tvLook;
    TextView tvPrice;
    TextView tvDes;
    TagFlowLayout flowLayout;
    ImageView imgCollect;
    ImageView imgShare;

    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    RelativeLayout rlComment;
    EditText edtEvaluate;

    RelativeLayout rlBuy;
    TextView tvBottomPrice;
    TextView tvHuiyuan;
    TextView tvBuy;
    //好友免费
    RadiusTextView tvBuyFriend;
    // 会员免费
    RadiusTextView tvVipFree;

    /**
     * Column id from the intent; the detail, collect, comment and order requests and both share
     * calls all send it.
     */
    private String column_id;
    /**
     * These two are read from the intent, but the buy-bar rules below go by the fields of the
     * loaded ColumnDetailBean instead.
     */
    private String is_free;
    private String member_is_free;
    //是否收藏
    private boolean isCollect;
    // 是否购买
    private boolean isBuy;

    /**
     * Titles are in the same order initFragment adds the fragments, so index 2 is the evaluation
     * page that onPageSelected keys on.
     */
    private String[] mTitles = {"专栏介绍", "专栏内容", "专栏评价"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Null until the detail request succeeds; addCollect, deleteCollect and events 38/39 write its
     * is_collection, so they rely on the detail having loaded.
     */
    private ColumnDetailBean columnDetailBean;
    // 分享用的封面图地址
    private String urlIm;

    private TagAdapter tagAdapter;
    /**
     * Backs the tag adapter; it is cleared and refilled in place so the adapter keeps holding the
     * same list.
     */
    private List<String> flowList = new ArrayList<>();
    /**
     * Set by createOrder; the friend-share request reads its order_id after payment succeeds.
     */
    private OrderBean orderBean;
    private PayTypeDialog payTypeDialog;
    private PayFriendSuccessDialog payFriendSuccessDialog;
    private ShareDialog shareDialog;
    // 购买类型（1为自己购买，2为好友免费）
    private String purseType = "1";
    /**
     * Course price string from the detail, shown with a ¥ prefix and passed to the pay dialog.
     */
    private String price;
    /**
     * These lists hold the indices, as strings, of video and audio lessons; only their sizes are
     * used, to choose the content type.
     */
    private List listAudio = new ArrayList<>();
    private List listVideo = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_column_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // A transparent status bar lets the cover sit under it, and light mode off gives white
        // status text over the image until scrolling changes it.
        BarUtils.setStatusBarColor(ColumnDetailAct.this, Color.TRANSPARENT);
        // 设置亮色/暗色
        BarUtils.setStatusBarLightMode(ColumnDetailAct.this, false);
        // Missing extras leave these null, and column_id then goes null into the detail request.
        column_id = getIntent().getStringExtra("column_id");
        is_free = getIntent().getStringExtra("is_free");
        member_is_free = getIntent().getStringExtra("member_is_free");

        initAppBar();

        // 输入框顶起
        KeyboardHelper.with(this)
                .setEnable();
    }

    private void initAppBar() {
        // A one-element array lets the anonymous listener write the range, since Java only lets it
        // capture effectively final locals.
        final int[] totalScrollRange = new int[1];
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is |offset| / total range: fully collapsed gives 1 and an opaque
                // white toolbar, fully expanded gives 0 and a clear one. For example, offset -150
                // over a range of 300 gives 0.5 and alpha 127.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                tvTitle.setTextColor(changeAlpha(getResources().getColor(R.color.color_454545), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                lineTop.setBackgroundColor(changeAlpha(ColorUtils.getColor(R.color.line_color), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // The two-thirds threshold below uses int math: a range of 300 gives 200 and a
                // range of 100 gives 66. Dark status text starts once the header is mostly white.
                totalScrollRange[0] = appBarLayout.getTotalScrollRange();
                //滑过三分之二的滚动范围时，设置状态栏的黑字
                if (Math.abs(verticalOffset * 1.0f) >= totalScrollRange[0] * 2 / 3) {
                    // 设置亮色/暗色
                    BarUtils.setStatusBarLightMode(ColumnDetailAct.this, true);
                } else {
                    // Dropping back under the threshold restores white status text over the dark
                    // cover.
                    BarUtils.setStatusBarLightMode(ColumnDetailAct.this, false);
                }
            }
        });
    }

    /**
     * Keeps the RGB of color and scales only its alpha by fraction, truncating toward zero. The
     * fraction is expected in 0..1; for example, 0xFFFFFFFF with 0.5 gives alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue); //argb函数依次为: 透明度, 红色, 绿色, 蓝色
    }

    /**
     * 专栏介绍 专栏内容 专栏评价
     *
     * @param bean
     * @param type 1 视频专栏 2 音频/声音专栏  3 视频及音频 0 图文
     */
    private void initFragment(ColumnDetailBean bean, int type) {
        // The introduction tab only needs course_details.
        Bundle bundle = new Bundle();
        bundle.putString("course_details", bean.course_details);
        mFragments.add(ColumnIntroduceFrag.newInstance(bundle));

        Bundle bundle1 = new Bundle();
        // The content tab gets the lesson list and the whole bean; the cast relies on the list's
        // runtime class being Serializable. The media type is passed as a string.
        bundle1.putSerializable("childrenBeans", (Serializable) bean.gement_hour_children);
        bundle1.putSerializable("bean", bean);
        bundle1.putString("course_price", bean.course_price);
        bundle1.putString("brief", bean.brief);
        bundle1.putString("pageType", "2");
        bundle1.putString("course_details_cover", bean.course_details_cover);
        bundle1.putString("type", type + "");
        mFragments.add(ColumnContentFrag.newInstance(bundle1));

        Bundle bundle2 = new Bundle();
        // The evaluation tab is keyed by the column id.
        bundle2.putString("pid", bean.id);
        bundle2.putString("pageType", "2");
        mFragments.add(ColumnEvaluateFrag.newInstance(bundle2));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every tab alive, so switching back does not recreate
        // them.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setCurrentItem(0);

        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment input bar shows only on the evaluation tab (index 2); the other tabs
                // hide it.
                if (position == 2) {
                    rlComment.setVisibility(View.VISIBLE);
                } else {
                    rlComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFlowLayout() {
        // The adapter is made and bound to flowLayout once; later calls only notify it, which
        // picks up flowList's new contents.
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<String>(flowList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflating with a null parent means the tag root's own layout params are not
                    // applied.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.fl_column_detail, null);
                    RadiusTextView textView = view.findViewById(R.id.tv_tag_name);
                    textView.setText(s);
                    return view;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void doBusiness() {
        // Registering before the request means payment and collect events are handled from the
        // start; the pairing unregister is in onDestroy.
        EventBus.getDefault().register(this);
        getColumnDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI, which needs it to complete share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches clicks by view id. Every action except share shows the login popup when the user
     * is logged out.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collect:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                // The toggle follows the local isCollect, which the detail load, both collect
                // requests and events 38/39 keep in step.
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
                // One dialog is reused, but its content is refreshed on each click because the
                // title, description and cover come from the loaded detail.
                shareDialog.setContent(getText(tvCourseTitle), getText(tvDes), column_id, "2", urlIm, "1");
                shareDialog.showDialog();
                break;
            // 购买会员
            case R.id.tv_huiyuan:
                if (SPUtils.isLogin()) {
                    ActivityUtils.startActivity(OpenVipAct.class);
                } else {
                    LoginPopuUtils.loginPopu(this, ll);
                }
                break;
            // 购买
            case R.id.tv_buy:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                // isBuy comes from is_purchase, so an owned column only gets a toast. The friend
                // button below skips this check.
                if (isBuy) {
                    ToastUtils.showShort("已购买");
                } else {
                    // purseType must be set before showPayDialog, because createOrder and the
                    // later payment event both read it.
                    purseType = "1";
                    showPayDialog();
                }
                break;
            case R.id.tv_buy_friend:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                purseType = "2";
                showPayDialog();
                break;
            case R.id.tv_send:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                // Blank input is rejected here; non-empty text goes to addComment.
                if (TextUtils.isEmpty(getText(edtEvaluate))) {
                    ToastUtils.showShort("评论内容不能为空");
                    return;
                }
                addComment();
                break;
        }
    }

    private View loginInflate;
    private PopupWindow loginPopup;

    /**
     * Builds the login popup once, then on each call dims the window to 0.7 and shows the popup
     * centred on ll. Listeners are reattached on each call, and every close path resets alpha to 1
     * so the screen is not left dim.
     */
    private void initPop() {
        if (loginPopup == null) {
            loginInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_login, null);
            loginPopup = new PopupWindow();
            loginPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            loginPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            loginPopup.setContentView(loginInflate);
            loginPopup.setBackgroundDrawable(null);
            loginPopup.setOutsideTouchable(true);
            loginPopup.setFocusable(true);
        }
        // 设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        loginPopup.showAtLocation(ll, Gravity.CENTER, 0, 0);

        loginInflate.findViewById(R.id.bt_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 手机登录
                Intent intent = new Intent(mContext, LoginAct.class);
                // Opens the login screen, then undoes the dim and closes the popup.
                startActivity(intent);

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });

        loginInflate.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });

        loginPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });
    }

    /**
     * One dialog is reused, but its price and callback are set again on each call so the price
     * shown matches the latest detail.
     */
    private void showPayDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(mContext);
        }
        payTypeDialog.setTvPrice(price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payment) {
                // Closes the chooser before ordering; payment is the chosen method code, passed on
                // to createOrder.
                payTypeDialog.dismissDialog();
                createOrder(payment);
            }
        });
        payTypeDialog.showDialog();
    }

    private void showPayFriendSuccessDialog() {
        // Asks the server for a friend-gift share link for the order just paid, which needs
        // orderBean from createOrder. A new ShareDialog replaces the cached one so that it carries
        // the link.
        new PayImpl().buyFriendShare(SPUtils.getUid(), orderBean.order_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String entity) {
                        PayFriendBean result = FastJsonUtils.getResult(entity, PayFriendBean.class);
                        if (result != null) {
                            shareDialog = new ShareDialog(mContext);
                            shareDialog.setBuyFriendUrlShare(getText(tvCourseTitle), getText(tvDes), column_id, "1", urlIm, "2", result.getUrl());
                            shareDialog.showDialog();
                        }
                    }
                });
    }

    private void getColumnDetail() {
        // The loading indicator shown here is hidden in _onFinished.
        showLoading();
        new HomeImpl().columnDetail(SPUtils.getUid(), column_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onFinished() {
                        super._onFinished();
                        dismissLoading();
                    }

                    @Override
                    public void _onSuccess(String entity) {
                        // A null parse result leaves the screen unfilled and no tabs built.
                        columnDetailBean = FastJsonUtils.getResult(entity, ColumnDetailBean.class);
                        if (columnDetailBean != null) {
                            urlIm = columnDetailBean.course_details_cover;
                            isBuy = columnDetailBean.is_purchase;
                            tvTitle.setText(columnDetailBean.course_name);
                            tvCourseTitle.setText(columnDetailBean.course_name);
                            tvLook.setText(columnDetailBean.course_vrows);
                            tvDes.setText(columnDetailBean.brief);
                            price = columnDetailBean.course_price;
                            tvBottomPrice.setText("¥" + price);

                            // Tags are rebuilt only when the label list has entries; otherwise
                            // flowList and the adapter are left untouched.
                            if (columnDetailBean.course_label != null && columnDetailBean.course_label.size() > 0) {
                                flowList.clear();
                                flowList.addAll(columnDetailBean.course_label);
                                initFlowLayout();
                            }

                            GlideUtils.show(mContext, imgCover, columnDetailBean.course_details_cover);
                            // The star follows is_collection only for a logged-in user; when
                            // logged out it keeps its layout image and isCollect stays false.
                            if (SPUtils.isLogin()) {
                                if (columnDetailBean.is_collection) {
                                    isCollect = true;
                                    imgCollect.setImageResource(R.drawable.star_blue);
                                } else {
                                    isCollect = false;
                                    imgCollect.setImageResource(R.drawable.star_hei);
                                }
                            }

                            // 是否免费(1免费 2收费)
                            if (columnDetailBean.is_free == 1) {
                                // A free column (1) hides the buy bar and the member-free tag, and
                                // the price text becomes 免费.
                                rlBuy.setVisibility(View.GONE);
                                tvVipFree.setVisibility(View.GONE);
                                tvPrice.setText("免费");
                            } else if (columnDetailBean.is_free == 2) {
                                // For a paid column (2), visibility depends on member_is_free,
                                // is_friends_buys, is_purchase and the cached user's is_vip; views
                                // not touched keep their layout visibility. For example,
                                // member-free 1, friend-buys 2, not bought and is_vip 1 shows the
                                // member-free tag and hides the whole buy bar.
                                tvPrice.setText("¥" + price);
                                //  会员免费功能开启
                                if (columnDetailBean.member_is_free == 1) {
                                    //好友免费开启
                                    if (columnDetailBean.is_friends_buys == 1) {
                                        //是否购买（false否 true是）
                                        if (columnDetailBean.is_purchase) {
                                            tvHuiyuan.setVisibility(View.GONE);
                                        } else {
                                            // is_vip is read from cached user info. A non-VIP user
                                            // sees the tag and the buy bar; a VIP keeps the bar
                                            // but loses the buy and membership buttons.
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
                                        // Friend-buys 2 hides the friend button in every outcome
                                        // except an unbought column seen by a VIP, where the whole
                                        // bar is hidden instead.
                                        if (columnDetailBean.is_purchase) {
                                            tvVipFree.setVisibility(View.VISIBLE);
                                            tvHuiyuan.setVisibility(View.GONE);
                                            tvBuyFriend.setVisibility(View.GONE);
                                        } else {
                                            if (MineUserInfoBean.getUserInfo().is_vip != 1) {
                                                tvVipFree.setVisibility(View.VISIBLE);
                                                tvBuyFriend.setVisibility(View.GONE);
                                            } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                                tvVipFree.setVisibility(View.VISIBLE);
                                                rlBuy.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    // 好友免费
                                    if (columnDetailBean.is_friends_buys == 1) {
                                        //是否购买（false否 true是）
                                        if (columnDetailBean.is_purchase) {
                                            // Without member-free, the membership button is hidden
                                            // whether or not the column was bought, and
                                            // friend-buys 2 also hides the friend button.
                                            tvHuiyuan.setVisibility(View.GONE);
                                        } else {
                                            if (!columnDetailBean.is_purchase) {
                                                tvHuiyuan.setVisibility(View.GONE);
                                            }
                                        }
                                    } else if (columnDetailBean.is_friends_buys == 2) {
                                        if (columnDetailBean.is_purchase) {
                                            tvHuiyuan.setVisibility(View.GONE);
                                            tvBuyFriend.setVisibility(View.GONE);
                                        } else {
                                            if (!columnDetailBean.is_purchase) {
                                                tvHuiyuan.setVisibility(View.GONE);
                                                tvBuyFriend.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                            // This label change is separate from the rules above, so a bought
                            // column shows 已购买 whatever the other flags are.
                            if (columnDetailBean.is_purchase) {
                                tvBuy.setText("已购买");
                                tvBuy.setBackgroundResource(R.drawable.shape_buy_ok);
                            }

                            // Lesson type 1 counts as video and type 2 as audio; any other type
                            // counts as neither.
                            for (int i = 0; i < columnDetailBean.gement_hour_children.size(); i++) {
                                if (columnDetailBean.gement_hour_children.get(i).course_hour_type == 1) {
                                    listVideo.add(i + "");
                                }
                                if (columnDetailBean.gement_hour_children.get(i).course_hour_type == 2) {
                                    listAudio.add(i + "");
                                }
                            }

                            //1视频 2声音 3视频及音频 0图文   type 1 视频专栏 2 音频/声音专栏  3 视频及音频 0 图文
                            if (listVideo.size() > 0 && listAudio.size() > 0) {
                                // Both kinds give 3, audio only gives 2, video only gives 1, and
                                // neither gives 0. For example, lesson types [1, 2, 0] give 3.
                                initFragment(columnDetailBean, 3);
                            } else if (listAudio.size() > 0) {
                                initFragment(columnDetailBean, 2);
                            } else if (listVideo.size() > 0) {
                                initFragment(columnDetailBean, 1);
                            } else {
                                initFragment(columnDetailBean, 0);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same "2" as the other calls here, together with the column id. On success the
     * star, the flag and the bean are all updated, so the next click deletes.
     */
    private void addCollect() {
        new MineImpl().mineAddCollection(SPUtils.getUid(), "2", column_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String entity) {
                        imgCollect.setImageResource(R.drawable.star_blue);
                        isCollect = true;
                        columnDetailBean.is_collection = true;
                        ToastUtils.showShort("已收藏");
                    }

                    @Override
                    public void _onSuccessOther(String code, String message) {
                        // For a non-success server code the message is shown and local state stays
                        // as it was.
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * This mirrors addCollect: success clears the star, the flag and the bean's is_collection.
     */
    private void deleteCollect() {
        new MineImpl().mineCancelCollection(SPUtils.getUid(), "2", column_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String entity) {
                        imgCollect.setImageResource(R.drawable.star_hei);
                        isCollect = false;
                        columnDetailBean.is_collection = false;
                        ToastUtils.showShort("已取消收藏");
                    }

                    @Override
                    public void _onSuccessOther(String code, String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    private void addComment() {
        // The comment text comes from the input and the course title from the header view.
        new HomeImpl().addComment(SPUtils.getUid(), "2", getText(tvCourseTitle), column_id, getText(edtEvaluate))
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String entity) {
                        // Event 9 carries the comment text to subscribers. It is built before
                        // setText clears the input, since reading the input afterwards would give
                        // an empty string.
                        MyEvent event = new MyEvent();
                        event.setCode(9);
                        event.setInfo(getText(edtEvaluate));
                        EventBus.getDefault().post(event);

                        ToastUtils.showShort("评论成功");
                        edtEvaluate.setText("");
                        KeyboardUtils.hideSoftInput(ColumnDetailAct.this);
                    }
                });
    }

    private void createOrder(int payment) {
        // This loading state is not hidden in the callback below; the payment-success branch of
        // myEvent dismisses it.
        showLoading("生成订单中..");
        new MineImpl().createOrder(SPUtils.getUid(), SPUtils.getLoginToken(), "2", column_id, purseType)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String entity) {
                        // orderBean is kept for the friend-share step, and a null parse starts no
                        // payment.
                        orderBean = FastJsonUtils.getResult(entity, OrderBean.class);
                        if (orderBean != null) {
                            // Any payment code other than 2 takes the WeChat branch.
                            if (payment == 2) { //支付宝
                                AliPayUtil.alipayBuyGoods(mContext, orderBean.order_id);
                            } else {//微信支付
                                WXPayUtil.wxpayBuyGoods(mContext, orderBean.order_id);
                            }
                        }
                    }
                });
    }

    /**
     * This runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        switch (event.getCode()) {
            // Codes 1 and 2 are handled the same way, as a successful purchase.
            case 1:
            case 2:
                // Waits 600 ms before showing the toast and, for a friend purchase, fetching the
                // share link. The Handler is created on the main thread and so posts to its
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("购买成功");
                        // purseType still holds the value set at the buy click that led to this
                        // payment.
                        if ("2".equals(purseType)) {
                            showPayFriendSuccessDialog();
                        }
                        dismissLoading();
                    }
                }, 600);
                break;
            case 38:
                // Events 38 and 39 set the collected state from outside this screen; they need
                // columnDetailBean to be loaded.
                columnDetailBean.is_collection = true;
                isCollect = true;
                imgCollect.setImageResource(R.drawable.star_blue);
                break;
            case 39:
                columnDetailBean.is_collection = false;
                isCollect = false;
                imgCollect.setImageResource(R.drawable.star_hei);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescales the resource display metrics so sizes are laid out against a 750-unit screen
        // width, and does so again on every resume.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }
}
