/*
 * Shows one article's detail screen and its comments. It reads the article id, price and flags
 * from the launching Intent, registers with EventBus, then fetches the article detail. The detail
 * response decides which body, full or trial, loads into the web view, and which buy, friend-buy,
 * member and cover views show; it then starts the comment list request. Clicks on collect, like,
 * comment and buy pass a login check before calling the network, and their success callbacks
 * update the shared flags isCollect, is_thumbsup, purseType and orderBean. A purchase runs
 * showPayDialog, then createOrder, then a payment util; the result comes back as a MyEvent, and
 * when purseType is "2" a friend-share link is requested for orderBean.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.ArticleDetailBean;
import com.example.yuduo.model.bean.CommentBean;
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
import com.example.yuduo.ui.adapter.CommentListAdapter;
import com.example.yuduo.ui.dialog.PayFriendSuccessDialog;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.AndroidBug5497Workaround;
import com.example.yuduo.utils.DateUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.utils.WebViewUtils;
import com.example.yuduo.views.MyWebView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ArticleDetailAct extends BaseActivity {


    /**
     * Created on the first share click and reused after that. showPayFriendSuccessDialog replaces
     * it with a new instance, and later share clicks call setContent on that replacement.
     */
    private ShareDialog shareDialog;
    /**
     * Created once on the first buy or friend-buy click and then reused. Its price and pay
     * callback are set again on every showPayDialog call.
     */
    private PayTypeDialog payTypeDialog;
    private PayFriendSuccessDialog payFriendSuccessDialog;
    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edt_evaluate)
    EditText edtEvaluate;

    /**
     * Cover image shown over the web view whenever only a trial body or no body is loaded, filled
     * with a fixed remote image through GlideUtils. It is hidden in every branch that loads
     * article_details.
     */
    @BindView(R.id.iv_look_)
    ImageView iv_look_;
    /**
     * Anchor view passed to LoginPopuUtils.loginPopu by every login check in this screen.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_buy_friend)
    RadiusTextView tvBuyFriend;
    @BindView(R.id.tv_vip_free)
    RadiusTextView tvVipFree;
    @BindView(R.id.tv_huiyuan)
    TextView tv_huiyuan;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    /**
     * Buy bar container. The free branch and the VIP branches that load the full body hide it;
     * some non-VIP branches set it visible again.
     */
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    /**
     * Last parsed detail response. It stays null until getDetail succeeds, and is only read inside
     * that callback.
     */
    private ArticleDetailBean articleDetailBean;
    /**
     * Purchase mode sent to createOrder: "1" buys for oneself, "2" buys for a friend. The buy and
     * friend-buy clicks set it right before showPayDialog, and myEvent reads it again to decide
     * whether to start the friend-share flow, so it always reflects the most recent buy click.
     */
    private String purseType = "1";

    /**
     * Filled from Intent extras in initView. A missing or empty extra leaves the field null.
     * getDetail later overwrites article_id with the id from the server response.
     */
    private String article_id, course_price, column_id, article_is_free, article_member_is_free, article_is_friends_buys;
    /**
     * Built once in initRv. allComment replaces its data, and addComment and the comment-like
     * callbacks edit it in place.
     */
    private CommentListAdapter mAdapter;
    /**
     * Holds the list from the latest allComment response. commentThumbsUp and commentCancelThumb
     * index it with the adapter position, so it is expected to line up with the adapter's rows.
     */
    private List<CommentBean> commentBeanList = new ArrayList<>();

    @Override
    public int bindLayout() {
        // Layout inflated for this screen; the @BindView ids below must exist in it.
        return R.layout.act_article_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // White status bar, with light mode on so the status icons stay visible on the white
        // background.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);

        //获取用户信息
        beans = MineUserInfoBean.getUserInfo();


        // Each extra is copied only when it is non-empty. For example, an extra of "" leaves the
        // field at its previous value, null on first entry.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("article_id"))) {
            article_id = getIntent().getStringExtra("article_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("course_price"))) {
            course_price = getIntent().getStringExtra("course_price");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("column_id"))) {
            column_id = getIntent().getStringExtra("column_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("article_is_free"))) {
            article_is_free = getIntent().getStringExtra("article_is_free");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("article_member_is_free"))) {
            article_member_is_free = getIntent().getStringExtra("article_member_is_free");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("article_is_friends_buys"))) {
            article_is_friends_buys = getIntent().getStringExtra("article_is_friends_buys");
        }

        // Provisional price label. The "¥" prefix is joined to the extra as-is, and getDetail
        // overwrites the label with "免费" or the server price when article_is_free is 1 or 2.
        tvBottomPrice.setText("¥" + course_price);

        // Runs before any request so that mAdapter exists by the time allComment's callback calls
        // setNewData on it.
        initRv();

        /**
         * 适配 control
         */
        AndroidBug5497Workaround.assistActivity(this);

    }

    /**
     * 初始化评论数据
     */
    private void initRv() {
        // The null check keeps a single adapter instance; it starts with no rows until allComment
        // supplies data.
        if (mAdapter == null) {
            mAdapter = new CommentListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);

        // Only the tv_thump child of a comment row is handled. The login check runs first, so a
        // logged-out tap opens the login popup and sends no request.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(ArticleDetailAct.this, ll);
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_thump:
                        CommentBean bean = (CommentBean) adapter.getItem(position);
                        if (bean != null) {
                            // is_support 1 means the user already liked the comment, so it is
                            // cancelled; any other value, normally 2, sends a like. For example,
                            // is_support 2 on row 3 calls commentThumbsUp(id, 3).
                            if (bean.is_support == 1) {
                                commentCancelThumb(bean.comment_lists_id, position);
                            } else {
                                commentThumbsUp(bean.comment_lists_id, position);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        // Payment results (MyEvent 1/2) arrive through myEvent while registered.
        EventBus.getDefault().register(this);
        // Starts the chain: the detail request, then the comment list from inside its success
        // callback.
        getDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in doBusiness. Without it EventBus would keep this finished
        // activity as a subscriber and still deliver payment events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so that share flows started from ShareDialog can
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler for seven views. Every branch except share and member first checks the login,
     * and on failure shows the login popup anchored on ll instead of acting.
     */
    @OnClick({R.id.img_collect, R.id.img_share, R.id.tv_buy, R.id.tv_buy_friend, R.id.tv_huiyuan, R.id.tv_send, R.id.tv_zan_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collect://收藏
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                // isCollect is set from the detail response only when logged in, and afterwards
                // only by the add or delete success callbacks. It picks which request this tap
                // sends.
                if (isCollect) {
                    deleteCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.img_share://分享
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                // The article title is passed as both title and text. "3" is the article type code
                // also used by the collect, comment and order requests, and the final "1" differs
                // from the "2" used by the friend-share dialog.
                shareDialog.setContent(getText(tvArticleTitle), getText(tvArticleTitle), article_id, "3", "", "1");
                shareDialog.showDialog();

                break;
            case R.id.tv_buy: //选择自己购买
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                if (!TextUtils.isEmpty(course_price)) {
                    // A price of 0 or below counts as free; an empty or null price also ends in
                    // the free toast below. For example, "9.9" with isBuy false sets purseType "1"
                    // and opens the pay dialog. A non-numeric price makes parseDouble throw
                    // NumberFormatException.
                    if (Double.parseDouble(course_price) <= 0) {
                        ToastUtils.showShort("免费的内容");
                        return;
                    }
                    // isBuy comes from is_purchase in the detail response, so an owned article
                    // cannot be bought again for oneself.
                    if (isBuy) {
                        ToastUtils.showShort("已购买");
                        return;
                    }
                    purseType = "1";
                    showPayDialog();
                } else {
                    ToastUtils.showShort("免费的内容");
                    return;
                }
                break;
            case R.id.tv_buy_friend: //选择邀请好友购买
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }

                if (!TextUtils.isEmpty(course_price)) {
                    // Same price checks as the self-purchase branch, but without the isBuy check,
                    // so an owner can still buy for a friend; purseType "2" marks this mode.
                    if (Double.parseDouble(course_price) <= 0) {
                        ToastUtils.showShort("免费的内容");
                        return;
                    }
                    purseType = "2";
                    showPayDialog();
                } else {
                    ToastUtils.showShort("免费的内容");
                    return;
                }
                break;

            case R.id.tv_huiyuan://会员
                if (SPUtils.isLogin()) {
                    ActivityUtils.startActivity(OpenVipAct.class);
                } else {
                    LoginPopuUtils.loginPopu(this, ll);
                }
                break;
            case R.id.tv_send://发表评论
                if (SPUtils.isLogin()) {
                    // Blank input is rejected before any request. Non-empty text goes to
                    // addComment, which reads edtEvaluate again itself.
                    if (TextUtils.isEmpty(getText(edtEvaluate))) {
                        ToastUtils.showShort("评论内容不能为空");
                        return;
                    }
                    addComment();
                } else {
                    LoginPopuUtils.loginPopu(this, ll);
                }
                break;
            case R.id.tv_zan_count://点赞
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                    return;
                }
                // is_thumbsup mirrors the server's like state for this article and picks between
                // the like and unlike requests.
                if (is_thumbsup) {
                    cancelThumbsUp();
                } else {
                    thumbsUp();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume with a 750-unit design width, so the width adaptation is in
        // place again after returning from other screens.
        AdaptScreenUtils.adaptWidth(MyApp.getInstance().getResources(), 750);
    }

    /**
     * Set from the detail response and flipped only in the like and unlike success callbacks, so
     * the icon, the count label and this flag change together.
     */
    private boolean is_thumbsup;

    private void thumbsUp() {
        new HomeImpl()
                .thumbsUpOk(SPUtils.getUid(), SPUtils.getLoginToken(), article_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String t) {

                        ToastUtils.showShort(R.string.thumbs_up_ok);

                        // Updates local state without reloading the detail, so the flag and label
                        // only reflect the server after its success response.
                        is_thumbsup = true;

                        tv_zan_count.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.zan_ok, 0, 0, 0);
                        // Raises the count label by one locally, for example "12" to "13". It
                        // relies on the label holding the integer written by getDetail; a
                        // non-integer label makes parseInt throw.
                        tv_zan_count.setText("" + (1 + Integer.parseInt(tv_zan_count.getText().toString())));

                    }
                });
    }


    private void cancelThumbsUp() {
        new HomeImpl()
                .thumbsUpNo(SPUtils.getUid(), SPUtils.getLoginToken(), article_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String t) {
                        // Success path of the unlike request. It resets the flag and icon to the
                        // not-liked state to mirror thumbsUp.
                        ToastUtils.showShort(R.string.thumbs_up_no);

                        is_thumbsup = false;
                        tv_zan_count.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.item_zan, 0, 0, 0);
                        // This mirrors the increment in thumbsUp and relies on the same integer
                        // label; "13" becomes "12".
                        tv_zan_count.setText("" + (-1 + Integer.parseInt(tv_zan_count.getText().toString())));
                    }
                });
    }

    private PopupWindow loginPopup;
    private View loginInflate;

    /**
     * Builds a login popup once and dims the window to 0.7 alpha while it shows centred on ll.
     * Each exit path puts the alpha back to 1: the phone-login button, the close icon, and the
     * dismiss listener.
     */
    private void initPop() {
        // The popup and its view are created only once; the click and dismiss listeners below are
        // set again on every call.
        if (loginPopup == null) {
            //设置contentView
            loginInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_login, null);
            loginPopup = new PopupWindow();
            loginPopup.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            loginPopup.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            loginPopup.setContentView(loginInflate);
            loginPopup.setBackgroundDrawable(null);
            loginPopup.setOutsideTouchable(true);
            loginPopup.setFocusable(true);
        }

        // Dims the whole activity window behind the popup; without the restores below, the screen
        // would stay dimmed after the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        loginPopup.showAtLocation(ll, Gravity.CENTER, 0, 0);

        loginInflate.findViewById(R.id.bt_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens LoginAct, then undoes the dimming and closes the popup.
                Intent intent = new Intent(mContext, LoginAct.class);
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

        //popupWindow隐藏时恢复屏幕正常透明度
        loginPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Also covers dismissals from outside touches or the back key, which do not pass
                // through the two button listeners.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });


    }


    /**
     * The dialog shows course_price. Choosing a method dismisses the dialog first and then passes
     * the chosen payment code on to createOrder.
     */
    private void showPayDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(mContext);
        }

        // Uses the price from the Intent extra, not the article_price later shown in the bottom
        // label.
        payTypeDialog.setTvPrice(course_price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payment) {

                payTypeDialog.dismissDialog();

                createOrder(payment);
            }
        });
        payTypeDialog.showDialog();
    }

    /**
     * Order from the latest successful createOrder call. showPayFriendSuccessDialog reads its
     * order_id after a payment event.
     */
    private OrderBean orderBean;

    /**
     * 生成订单
     *
     * @param payment
     */
    private void createOrder(int payment) {
        // This callback has no _onFinished, so the indicator stays up until myEvent dismisses it
        // after a payment event arrives.
        showLoading("生成订单中..");
        // Sends type "3", the current article_id and the purseType set by the last buy click; the
        // response body is parsed as an OrderBean.
        new MineImpl()
                .createOrder(SPUtils.getUid(), SPUtils.getLoginToken(),
                        "3",
                        article_id,
                        purseType)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String t) {
                        orderBean = FastJsonUtils.getResult(t, OrderBean.class);
                        if (orderBean != null) {

                            // Payment code 2 starts AliPayUtil; any other code starts WXPayUtil,
                            // both with the new order id. If the response does not parse, no
                            // payment starts.
                            if (payment == 2) { //支付宝
                                AliPayUtil.alipayBuyGoods(mContext, orderBean.order_id);
                            } else {//微信
                                WXPayUtil.wxpayBuyGoods(mContext, orderBean.order_id);
                            }
                        }
                    }
                });
    }


    private void getDetail() {
        // The indicator is dismissed in _onFinished below, which covers both the success and the
        // failure outcome.
        showLoading();
        new HomeImpl()
                .articleDetails(SPUtils.getUid(), article_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String t) {
                        articleDetailBean = FastJsonUtils.getResult(t, ArticleDetailBean.class);
                        if (articleDetailBean != null) {
                            // isBuy feeds the self-purchase check in onViewClicked. article_id is
                            // replaced by the server's id as text, so later requests use the
                            // server value, for example 57 becomes "57".
                            isBuy = articleDetailBean.is_purchase;
                            article_id = "" + articleDetailBean.article_id;

                            // The top bar title is blanked; the article title goes to
                            // tvArticleTitle instead.
                            tvTitle.setText("");
                            tvArticleTitle.setText(articleDetailBean.article_title);

                            //是否免费：1免费，2付费

                            if (articleDetailBean.article_is_free == 1) //免费文章
                            {
                                // Free article (article_is_free 1): the buy bar and the vip-free
                                // badge are hidden, the label reads "免费", the full body loads and
                                // there is no cover.
                                rlBuy.setVisibility(View.GONE);
                                tvVipFree.setVisibility(View.GONE);
                                tvBottomPrice.setText("免费");

                                //获取内容
                                WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);

                                iv_look_.setVisibility(View.GONE);

                            } else if (articleDetailBean.article_is_free == 2) //付费文章
                            {
                                // Paid article: the label shows the server price, for example 9.9
                                // becomes "¥9.9". What the user sees is then chosen in turn by
                                // article_member_is_free, article_is_try, article_is_friends_buys,
                                // is_purchase and the user's is_vip.
                                tvBottomPrice.setText(String.format("¥%s", articleDetailBean.article_price));

                                //1 会员免费
                                if (articleDetailBean.article_member_is_free == 1) {
                                    //1试读
                                    if (articleDetailBean.article_is_try == 1) {

                                        //1邀请获取，2不可
                                        if (articleDetailBean.article_is_friends_buys == 1) {
                                            // Member-free, trial allowed, friend purchase allowed:
                                            // a buyer gets the full body with no cover, and the
                                            // member link is hidden.
                                            if (articleDetailBean.is_purchase) {

                                                WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                                iv_look_.setVisibility(View.GONE);

                                                tv_huiyuan.setVisibility(View.GONE);

                                            } else {
                                                // Not purchased. is_vip is read from a fresh
                                                // getUserInfo call. A non-VIP user gets the buy bar,
                                                // the trial body and the cover; a VIP also gets the
                                                // trial body and cover, but the buy button and
                                                // member link are hidden.
                                                if (MineUserInfoBean.getUserInfo().is_vip != 1) {
                                                    tvVipFree.setVisibility(View.GONE);
                                                    rlBuy.setVisibility(View.VISIBLE);

                                                    WebViewUtils.webViewLoadData(webView, articleDetailBean.article_try_details);
                                                    //模糊效果

                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    // Fixed remote image placed over the trial text by
                                                    // GlideUtils.
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");


                                                } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                                    tvVipFree.setVisibility(View.GONE);
                                                    tvBuy.setVisibility(View.GONE);
                                                    tv_huiyuan.setVisibility(View.GONE);

                                                    WebViewUtils.webViewLoadData(webView, articleDetailBean.article_try_details);
                                                    //模糊效果
                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");


                                                } else if (!SPUtils.isLogin()) {
                                                    tv_huiyuan.setVisibility(View.VISIBLE);

                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");

                                                }
                                            }
                                        } else if (articleDetailBean.article_is_friends_buys == 2) {
                                            // Member-free, trial allowed, friend purchase not
                                            // allowed (2): a buyer gets the full body, and the
                                            // vip-free badge, member link and friend-buy button
                                            // are hidden.
                                            if (articleDetailBean.is_purchase) {
                                                WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                                iv_look_.setVisibility(View.GONE);

                                                tvVipFree.setVisibility(View.GONE);

                                                tv_huiyuan.setVisibility(View.GONE);
                                                tvBuyFriend.setVisibility(View.GONE);

                                            } else {

                                                // Unpurchased non-VIP: the friend-buy button is
                                                // hidden because friend purchase is off, and the
                                                // trial body shows under the cover.
                                                if (MineUserInfoBean.getUserInfo().is_vip != 1) {
                                                    tvVipFree.setVisibility(View.GONE);
                                                    tvBuyFriend.setVisibility(View.GONE);

                                                    WebViewUtils.webViewLoadData(webView, articleDetailBean.article_try_details);
                                                    //模糊效果
                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");
                                                } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                                    // Unpurchased VIP on a member-free article: the buy
                                                    // bar is hidden and the full body loads without the
                                                    // cover.
                                                    tvVipFree.setVisibility(View.GONE);
                                                    rlBuy.setVisibility(View.GONE);

                                                    WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                                    iv_look_.setVisibility(View.GONE);

                                                } else if (!SPUtils.isLogin()) {
                                                    tv_huiyuan.setVisibility(View.VISIBLE);

                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");

                                                }

                                            }
                                        }

                                    } else {

                                        //1邀请获取，2不可
                                        if (articleDetailBean.article_is_friends_buys == 1) {
                                            // Member-free, no trial, friend purchase allowed: a
                                            // buyer gets the full body, and the member link is
                                            // hidden.
                                            if (articleDetailBean.is_purchase) {
                                                WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                                iv_look_.setVisibility(View.GONE);

                                                tv_huiyuan.setVisibility(View.GONE);


                                            } else {
                                                // Unpurchased non-VIP: the buy bar and the cover
                                                // show, and no body is loaded into the web view in
                                                // this branch.
                                                if (MineUserInfoBean.getUserInfo().is_vip != 1) {
                                                    tvVipFree.setVisibility(View.GONE);
                                                    rlBuy.setVisibility(View.VISIBLE);

                                                    //模糊效果
                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");

                                                } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                                    // Unpurchased VIP: the membership unlocks the full
                                                    // body, and the buy button and member link are
                                                    // hidden.
                                                    tvVipFree.setVisibility(View.GONE);
                                                    tvBuy.setVisibility(View.GONE);
                                                    tv_huiyuan.setVisibility(View.GONE);

                                                    WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);

                                                    iv_look_.setVisibility(View.GONE);


                                                } else if (!SPUtils.isLogin()) {
                                                    tv_huiyuan.setVisibility(View.VISIBLE);

                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");

                                                }

                                            }
                                        } else if (articleDetailBean.article_is_friends_buys == 2) {
                                            // Member-free, no trial, friend purchase not allowed:
                                            // a buyer gets the full body, and the badge, member
                                            // link and friend-buy button are hidden.
                                            if (articleDetailBean.is_purchase) {
                                                WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                                iv_look_.setVisibility(View.GONE);


                                                tvVipFree.setVisibility(View.GONE);

                                                tv_huiyuan.setVisibility(View.GONE);
                                                tvBuyFriend.setVisibility(View.GONE);

                                            } else {

                                                // Unpurchased non-VIP: the friend-buy button is
                                                // hidden, and article_try_details loads under the
                                                // cover.
                                                if (MineUserInfoBean.getUserInfo().is_vip != 1) {
                                                    tvVipFree.setVisibility(View.GONE);
                                                    tvBuyFriend.setVisibility(View.GONE);


                                                    WebViewUtils.webViewLoadData(webView, articleDetailBean.article_try_details);
                                                    //模糊效果
                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");

                                                } else if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                                    // Unpurchased VIP: the buy bar is hidden and the
                                                    // full body loads.
                                                    tvVipFree.setVisibility(View.GONE);
                                                    rlBuy.setVisibility(View.GONE);

                                                    WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);

                                                    iv_look_.setVisibility(View.GONE);


                                                } else if (!SPUtils.isLogin()) {
                                                    tv_huiyuan.setVisibility(View.VISIBLE);

                                                    iv_look_.setVisibility(View.VISIBLE);
                                                    GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");

                                                }

                                            }
                                        }

                                    }


                                } else if (articleDetailBean.article_is_try == 1) {
                                    //会员不免费，可试读
                                    if (articleDetailBean.article_is_friends_buys == 1) {
                                        // Not member-free, trial allowed, friend purchase allowed:
                                        // the member link is hidden in both cases, so membership
                                        // is not offered. A buyer gets the full body; anyone else
                                        // gets the trial body under the cover.
                                        if (articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                            iv_look_.setVisibility(View.GONE);
                                        } else if (!articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");
                                            WebViewUtils.webViewLoadData(webView, articleDetailBean.article_try_details);
                                            //模糊效果
                                            iv_look_.setVisibility(View.VISIBLE);
                                        }
                                    } else if (articleDetailBean.article_is_friends_buys == 2) {
                                        // Same as the branch above, with the friend-buy button
                                        // also hidden because friend purchase is off.
                                        if (articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            tvBuyFriend.setVisibility(View.GONE);
                                            WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                            iv_look_.setVisibility(View.GONE);
                                        } else if (!articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            tvBuyFriend.setVisibility(View.GONE);
                                            GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");
                                            WebViewUtils.webViewLoadData(webView, articleDetailBean.article_try_details);
                                            //模糊效果
                                            iv_look_.setVisibility(View.VISIBLE);
                                        } else if (!SPUtils.isLogin()) {
                                            tv_huiyuan.setVisibility(View.VISIBLE);

                                            iv_look_.setVisibility(View.VISIBLE);
                                            GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");
                                        }
                                    }
                                } else {
                                    //会员不免费，不可试读
                                    if (articleDetailBean.article_is_friends_buys == 1) {
                                        // Not member-free and no trial: a buyer gets the full
                                        // body, while an unpurchased user gets only the cover,
                                        // with no body loaded.
                                        if (articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                            iv_look_.setVisibility(View.GONE);
                                        } else if (!articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");
                                            //模糊效果
                                            iv_look_.setVisibility(View.VISIBLE);
                                        }
                                    } else if (articleDetailBean.article_is_friends_buys == 2) {
                                        // No trial and no friend purchase: a buyer gets the full
                                        // body, and an unpurchased user gets the trial body under
                                        // the cover. The friend-buy button is hidden in both
                                        // cases.
                                        if (articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            tvBuyFriend.setVisibility(View.GONE);
                                            WebViewUtils.webViewLoadData(webView, articleDetailBean.article_details);
                                            iv_look_.setVisibility(View.GONE);
                                        } else if (!articleDetailBean.is_purchase) {
                                            tv_huiyuan.setVisibility(View.GONE);
                                            tvBuyFriend.setVisibility(View.GONE);
                                            GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");
                                            WebViewUtils.webViewLoadData(webView, articleDetailBean.article_try_details);
                                            //模糊效果
                                            iv_look_.setVisibility(View.VISIBLE);
                                        } else if (!SPUtils.isLogin()) {
                                            tv_huiyuan.setVisibility(View.VISIBLE);

                                            iv_look_.setVisibility(View.VISIBLE);
                                            GlideUtils.show(mContext, iv_look_, "https://tva1.sinaimg.cn/large/006tNbRwgy1g9jqr2e2y8j30cr04imxp.jpg");
                                        }
                                    }
                                }

                            }


                            // Runs after the access tree for every article type. A buyer's buy
                            // button turns into a "已购买" label with the shape_buy_ok background.
                            if (articleDetailBean.is_purchase) {
                                tvBuy.setText("已购买");
                                tvBuy.setBackgroundResource(R.drawable.shape_buy_ok);
                            }

                            // The like icon and the is_thumbsup flag are synced to the server
                            // here; the like toggles then start from this state.
                            if (articleDetailBean.is_thumbsup) {
                                is_thumbsup = true;
                                tv_zan_count.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zan_ok, 0, 0, 0);
                            } else {
                                is_thumbsup = false;
                                tv_zan_count.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.item_zan, 0, 0, 0);
                            }
                            // Sets the count label to the server's thumbs_up value. thumbsUp and
                            // cancelThumbsUp later parse this label as an integer.
                            tv_zan_count.setText(articleDetailBean.thumbs_up + "");


                            // Refreshes the user snapshot at the time the detail loads.
                            beanUser = MineUserInfoBean.getUserInfo();

                            // Comments are requested only after the detail parses, so a failed or
                            // empty detail response also leaves the comment list empty.
                            allComment();

                            // Collection state is applied only for a logged-in user. Otherwise
                            // isCollect keeps its current value, false by default, and the icon is
                            // left as it is.
                            if (SPUtils.isLogin()) {

                                if (articleDetailBean.is_collection) {
                                    isCollect = true;
                                    imgCollect.setImageResource(R.drawable.star_blue);
                                } else {
                                    isCollect = false;
                                    imgCollect.setImageResource(R.drawable.sc);
                                }
                            }
                        }
                    }

                    @Override
                    public void _onFinished() {
                        super._onFinished();
                        // Closes the indicator opened by getDetail; allComment's finish callback
                        // calls dismissLoading again.
                        dismissLoading();
                    }
                });
    }

    /**
     * isCollect drives the collect toggle, and isBuy blocks buying for oneself again.
     */
    private boolean isCollect, isBuy;
    /**
     * User-info snapshots: beans is taken in initView and beanUser in getDetail. The access tree
     * calls getUserInfo directly rather than reading these fields.
     */
    private MineUserInfoBean beans, beanUser;

    /**
     * 收藏
     */
    private void addCollect() {
        // Adds the article (type "3") to the user's collection. On success the star icon and the
        // flag change; on _onSuccessOther only the server's message is shown and the state is left
        // unchanged.
        new MineImpl().mineAddCollection(SPUtils.getUid(), "3", article_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {

                imgCollect.setImageResource(R.drawable.star_blue);
                isCollect = true;
                ToastUtils.showShort("已收藏");
            }

            @Override
            public void _onSuccessOther(String t, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteCollect() {
        // Reverse of addCollect: success restores the plain icon and clears isCollect, and
        // _onSuccessOther only shows the server's message.
        new MineImpl().mineCancelCollection(SPUtils.getUid(), "3", article_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {

                imgCollect.setImageResource(R.drawable.sc);
                isCollect = false;
                ToastUtils.showShort("已取消收藏");
            }

            @Override
            public void _onSuccessOther(String t, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取所有评论列表
     */
    private void allComment() {
        // Replaces the whole comment list with the server's list. The count label uses full-width
        // brackets, for example 4 comments gives "（4）". If the response does not parse into a
        // list, the previous rows and label stay.
        new HomeImpl().allComment(SPUtils.getUid(), "3", article_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {
                commentBeanList = FastJsonUtils.getResultList(t, CommentBean.class);
                if (commentBeanList != null) {
                    tvEvaluateNum.setText(String.format("（%s）", commentBeanList.size()));
                    mAdapter.setNewData(commentBeanList);
                    mAdapter.setType("1");
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();

                // Also closes the loading indicator that getDetail opened, since this request is
                // started from inside getDetail's callback.
                dismissLoading();
            }
        });
    }

    /**
     * 点赞评论
     *
     * @param comment_lists_id
     * @param position
     */
    private void commentThumbsUp(String comment_lists_id, final int position) {
        // Likes one comment. The response carries the new thumbs_up count, which is copied into
        // the row together with is_support 1, and setData redraws only that row. If the response
        // does not parse, nothing changes.
        new HomeImpl().giveThumbsUp(SPUtils.getUid(), comment_lists_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {

                CommentBean bean = FastJsonUtils.getResult(t, CommentBean.class);

                if (bean != null) {

                    // The adapter position indexes commentBeanList, so the row edited here is the
                    // one at the same index in the list from the last allComment call.
                    CommentBean bean2 = commentBeanList.get(position);
                    //1点赞，2未点赞
                    bean2.is_support = 1;
                    bean2.thumbs_up = bean.thumbs_up;


                    mAdapter.setData(position, bean2);

                    ToastUtils.showShort(R.string.thumbs_up_ok);

                }
            }

            @Override
            public void _onError(Throwable e) {
                // Only the default error handling runs, so a failed like leaves the row unchanged.
                super._onError(e);


            }
        });
    }

    /**
     * 取消点赞
     *
     * @param comment_lists_id
     * @param position
     */
    private void commentCancelThumb(String comment_lists_id, final int position) {
        // Mirror of commentThumbsUp: on success the row gets is_support 2 and the server's new
        // count, then that row is redrawn.
        new HomeImpl().cancelGiveThumbsUp(SPUtils.getUid(), comment_lists_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {

                CommentBean bean = FastJsonUtils.getResult(t, CommentBean.class);

                if (bean != null) {
                    CommentBean bean2 = commentBeanList.get(position);
                    //1点赞，2未点赞
                    bean2.is_support = 2;
                    bean2.thumbs_up = bean.thumbs_up;

                    mAdapter.setData(position, bean2);

                    ToastUtils.showShort(R.string.thumbs_up_no);
                }
            }
        });
    }

    /**
     * 添加评论
     */
    private void addComment() {
        // Posts the comment with type "3", the article title, the article_id and the current input
        // text.
        new HomeImpl()
                .addComment(SPUtils.getUid(),
                        "3", //3：文章
                        getText(tvArticleTitle),
                        article_id, //文章id
                        getText(edtEvaluate))
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String t) {

                        // Builds a local row from the current user's portrait and nickname and the
                        // current time, so the new comment shows at the top at once, before the
                        // reload below.
                        CommentBean commentBean = new CommentBean();
                        commentBean.portrait = MineUserInfoBean.getUserInfo().portrait;
                        commentBean.nikname = MineUserInfoBean.getUserInfo().nikname;
                        commentBean.comments_time = DateUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss");
                        // Must read the input before the field is cleared below; if the order were
                        // swapped, the local row would show empty text.
                        commentBean.comments = getText(edtEvaluate);
                        // New comments start not liked (2) with a count of "0", matching the
                        // values the like toggle expects.
                        commentBean.is_support = 2; //2未点赞

                        commentBean.thumbs_up = "0";

                        mAdapter.addData(0, commentBean);

                        ToastUtils.showShort("评论成功");

                        // The count is taken from the adapter after the insert, for example 4 rows
                        // become "（5）". The allComment reload then overwrites it with the server's
                        // count.
                        tvEvaluateNum.setText(String.format("（%s）", mAdapter.getData().size()));
                        edtEvaluate.setText("");

                        KeyboardUtils.hideSoftInput(ArticleDetailAct.this);

                        //刷新评论数据
                        allComment();
                    }
                });
    }

    /**
     * 接收购买结果
     *
     * @param myEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // Payment events with codes 1 and 2 are handled the same way, and any other code is
        // ignored. The handling runs 600 ms later on the main thread through a Handler.
        switch (myEvent.getCode()) {
            case 1:
            case 2:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtils.showShort("购买成功");
                        // Only the friend-purchase mode ("2") set by the last buy click goes on to
                        // fetch a share link.
                        if ("2".equals(purseType)) {

                            showPayFriendSuccessDialog();
                        }

                        // Closes the indicator that createOrder left open.
                        dismissLoading();
                    }
                }, 600);
                break;
        }
    }

    /**
     * Requests the friend-share data for the last created order, using orderBean.order_id. A
     * parsed response opens a new ShareDialog with the returned URL, replacing the shareDialog
     * field.
     */
    private void showPayFriendSuccessDialog() {
        new PayImpl().buyFriendShare(SPUtils.getUid(), orderBean.order_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {

                PayFriendBean bean = FastJsonUtils.getResult(t, PayFriendBean.class);

                if (bean != null) {
                    shareDialog = new ShareDialog(mContext);
                    // The same arguments as the plain share, except that the mode is "2" and the
                    // server's share URL is added.
                    shareDialog.setBuyFriendUrlShare(getText(tvArticleTitle),
                            getText(tvArticleTitle),
                            article_id,
                            "3",
                            "",
                            "2",
                            bean.getUrl()
                    );
                    shareDialog.showDialog();
                }
            }
        });
    }
}
