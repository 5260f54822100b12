/*
 * Lists the orders returned by MineImpl.mineOrderList with the fixed string "2" and opens the
 * matching detail screen when a row is tapped. It also reacts to MineOrderAdapter's own listener,
 * which passes the tapped MineOrderBean, by offering payment. initView registers with EventBus and
 * installs the adapter. doBusiness sends the request, and its success callback fills the adapter
 * and installs the pay listener. That listener stores course_types and purch_type in fields and
 * shows PayTypeDialog, whose choice hands the order id to AliPayUtil or WXPayUtil. Payment results
 * later arrive as MyEvent codes 1 or 2 and end in a delayed toast and a code 48 broadcast.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.MineOrderBean;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.adapter.MineOrderAdapter;
import com.example.yuduo.ui.dialog.PayFriendSuccessDialog;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 未付款
 */
public class MineNoPayFrag extends BaseLazyFragment {
    /**
     * Bound by MineNoPayFrag_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView rvNoPay;

    /**
     * Created once; the null check in initNoPayOrder keeps the same instance, and the listeners on
     * it, when the view is rebuilt.
     */
    private MineOrderAdapter mineOrderAdapter;
    /**
     * Created on first use by showPayFriendSuccessDialog and reused after that.
     */
    private PayFriendSuccessDialog payFriendSuccessDialog;
    /**
     * Created on first use in showPayDialog and reused, so each later showing only replaces the
     * price text and the callback.
     */
    private PayTypeDialog payTypeDialog;
    /**
     * Overwritten on each detail tap before it is started.
     */
    private Intent courseIntent;
    /**
     * Set by the pay listener from the order's course_types and read by createOrder; only the
     * values 1 to 4 assign it.
     */
    private String course_types;
    /**
     * The order's purch_type as a string, set together with course_types and also read by
     * createOrder.
     */
    private String purch_type;
    private String purseType;

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Registration here is paired with the unregister in onDestroy; myEvent receives events
        // only while the fragment is registered.
        EventBus.getDefault().register(this);
        initNoPayOrder();
    }

    public static MineNoPayFrag newInstance(Bundle args) {
        MineNoPayFrag fragment = new MineNoPayFrag();
        fragment.setArguments(args);
        return fragment;
    }

    private void initNoPayOrder() {
        if (mineOrderAdapter == null) {
            // Starts empty; rows arrive only through getNoPayOrder.
            mineOrderAdapter = new MineOrderAdapter(null, 2);
        }
        rvNoPay.setAdapter(mineOrderAdapter);
        // item点击
        mineOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                MineOrderBean mineOrderBean = (MineOrderBean) adapter.getItem(position);
                if (mineOrderBean != null) {
                    // course_types selects the screen. Values 1 and 2 send column_id, 3 sends
                    // article_id and 4 sends activity_id, each with member_is_free as a string,
                    // while 5 sends ids alone. Any other value returns without starting anything.
                    // For example, course_types 4 with member_is_free 1 opens ActivityDetailAct
                    // with activity_id set to course_id and member_is_free set to "1".
                    switch (mineOrderBean.course_types) {
                        case 1:
                            // 课程
                            courseIntent = new Intent(mContext, CourseDetailAct.class);
                            // course_id is put as is, not concatenated, so the extra's type
                            // follows the bean field's type.
                            courseIntent.putExtra("column_id", mineOrderBean.course_id);
                            courseIntent.putExtra("member_is_free", "" + mineOrderBean.member_is_free);
                            break;
                        case 2:
                            // 专栏
                            courseIntent = new Intent(mContext, ColumnDetailAct.class);
                            courseIntent.putExtra("column_id", mineOrderBean.course_id);
                            courseIntent.putExtra("member_is_free", "" + mineOrderBean.member_is_free);
                            break;
                        case 3:
                            // 文章
                            courseIntent = new Intent(mContext, ArticleDetailAct.class);
                            courseIntent.putExtra("article_id", mineOrderBean.course_id);
                            courseIntent.putExtra("member_is_free", "" + mineOrderBean.member_is_free);
                            break;
                        case 4:
                            // 活动
                            courseIntent = new Intent(mContext, ActivityDetailAct.class);
                            courseIntent.putExtra("activity_id", mineOrderBean.course_id);
                            courseIntent.putExtra("member_is_free", "" + mineOrderBean.member_is_free);
                            break;
                        case 5:
                            // 直播
                            courseIntent = new Intent(mContext, LiveDetailAct.class);
                            courseIntent.putExtra("ids", mineOrderBean.course_id);
                            break;
                        default:
                            return;
                    }
                    startActivity(courseIntent);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        getNoPayOrder();
    }

    private void getNoPayOrder() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }
        // The success callback installs the pay listener only after a non-null parse result.
        new MineImpl().mineOrderList(SPUtils.getUid(), "2").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String resultOk) {
                List<MineOrderBean> mineOrderBeans = FastJsonUtils.getResultList(resultOk, MineOrderBean.class);
                // Runs before the null check, so the adapter receives the parse result whether or
                // not it is null.
                mineOrderAdapter.setNewData(mineOrderBeans);
                if (mineOrderBeans != null) {
                    // This is MineOrderAdapter's own listener type, separate from the
                    // BaseQuickAdapter item-click listener set in initNoPayOrder; it is set again
                    // on every successful load.
                    mineOrderAdapter.setOnItemClickListener(new MineOrderAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, MineOrderBean mineOrderBean) {
                            // Maps course_types 1 to 4 to the strings "1" to "4" for createOrder;
                            // any other value leaves the field unchanged.
                            switch (mineOrderBean.course_types) {
                                case 1:
                                    // 课程
                                    course_types = "1";
                                    break;
                                case 2:
                                    // 专栏
                                    course_types = "2";
                                    break;
                                case 3:
                                    // 文章
                                    course_types = "3";
                                    break;
                                case 4:
                                    // 活动
                                    course_types = "4";
                                    break;
                            }
                            purch_type = "" + mineOrderBean.purch_type;
                            // pay_price becomes the dialog's price text, and the order id is the
                            // value the payment utilities receive.
                            showPayDialog("" + mineOrderBean.pay_price, mineOrderBean.id);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the shared PayTypeDialog with the price text and a new callback bound to this id; the
     * dialog is dismissed before payment starts.
     */
    private void showPayDialog(String price, final String id) {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(mContext);
        }
        payTypeDialog.setTvPrice(price);
        payTypeDialog.setMyCallback(new PayTypeDialog.MyCallback() {
            @Override
            public void pay(int payment) {
                payTypeDialog.dismissDialog();
                // Only payment value 2 goes to AliPayUtil; any other value goes to WXPayUtil.
                if (payment == 2) {
                    // 支付宝
                    AliPayUtil.alipayBuyGoods(mContext, id);
                } else {
                    // 微信
                    WXPayUtil.wxpayBuyGoods(mContext, id);
                }
            }
        });
        payTypeDialog.showDialog();
    }

    /**
     * Asks MineImpl.createOrder for an order using the uid, the login token and the course_types
     * and purch_type fields, then pays the returned order_id by the same payment rule as
     * showPayDialog. It depends on the pay listener having set those fields first.
     */
    private void createOrder(final int payment, String courseId) {
        new MineImpl().createOrder(SPUtils.getUid(), SPUtils.getLoginToken(), course_types, courseId, purch_type).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String resultOk) {
                OrderBean orderBean = FastJsonUtils.getResult(resultOk, OrderBean.class);
                // A null parse result starts no payment.
                if (orderBean != null) {
                    if (payment == 2) {
                        // 支付宝
                        AliPayUtil.alipayBuyGoods(mContext, orderBean.order_id);
                    } else {
                        // 微信
                        WXPayUtil.wxpayBuyGoods(mContext, orderBean.order_id);
                    }
                }
            }

            @Override
            public void _onSuccessOther(String code, String msg) {
                super._onSuccessOther(code, msg);
                ToastUtils.showShort(msg.toString());
                dismissLoading();
            }
        });
    }

    /**
     * Delivered on the main thread, so the Handler created below is bound to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        switch (event.getCode()) {
            // Codes 1 and 2 take the same path; any other code is ignored.
            case 1:
            case 2:
                // After 600 ms this shows a success toast, posts a MyEvent with code 48 for other
                // subscribers and dismisses loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("购买成功");
                        // 通知更新状态
                        MyEvent myEvent = new MyEvent();
                        myEvent.setCode(48);
                        EventBus.getDefault().post(myEvent);
                        dismissLoading();
                    }
                }, 600);
                break;
        }
    }

    /**
     * Reuses one PayFriendSuccessDialog; its share callback shows a toast and dismisses the
     * dialog.
     */
    private void showPayFriendSuccessDialog() {
        if (payFriendSuccessDialog == null) {
            payFriendSuccessDialog = new PayFriendSuccessDialog(mContext);
        }
        payFriendSuccessDialog.setMyCallback(new PayFriendSuccessDialog.MyCallback() {
            @Override
            public void share() {
                ToastUtils.showShort("分享");
                payFriendSuccessDialog.dismissDialog();
            }
        });
        payFriendSuccessDialog.showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so EventBus stops delivering events to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
