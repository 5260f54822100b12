/*
 * Shows the account page: it switches between a logged-in and a logged-out panel using
 * SPUtils.isLogin(), loads the user's profile through MineImpl to fill the portrait, name and
 * membership views, and sends taps to other activities, most of which ask for login first. The
 * profile loads on doBusiness, on onResume once the fragment has been shown, each time it is
 * unhidden, and when an EventBus MyEvent with code 40 arrives, which also re-runs the panel
 * switch. Each successful load stores the bean through MineUserInfoBean.setUserInfoBean and posts
 * a MyEvent with code 37 that carries the sex value. The view fields are assigned by
 * MainMineFrag_ViewBinding, whose click listeners call onViewClicked.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.activity.LoginAct;
import com.example.yuduo.ui.activity.MineBalanceAct;
import com.example.yuduo.ui.activity.MineBrowseAct;
import com.example.yuduo.ui.activity.MineBuyAct;
import com.example.yuduo.ui.activity.MineCollectAct;
import com.example.yuduo.ui.activity.MineCommentAct;
import com.example.yuduo.ui.activity.MineDownLoadAct;
import com.example.yuduo.ui.activity.MineDuiHuanAct;
import com.example.yuduo.ui.activity.MineGiveAct;
import com.example.yuduo.ui.activity.MineOrderAct;
import com.example.yuduo.ui.activity.MineZhiBoAct;
import com.example.yuduo.ui.activity.MyMessageAct;
import com.example.yuduo.ui.activity.OpenVipAct;
import com.example.yuduo.ui.activity.SetAct;
import com.example.yuduo.ui.activity.UserInfoAct;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.gcssloop.widget.RCImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的
public class MainMineFrag extends BaseLazyFragment {

    /**
     * Views assigned by MainMineFrag_ViewBinding; relMine is also the anchor that every login
     * popup is shown against.
     */
    RelativeLayout relMine;
    TextView tvLoginRegister;
    RelativeLayout relQuitLogin;
    RelativeLayout relLogin;
    RCImageView ivLoginPortrait;
    TextView tvMineName;
    ImageView ivMineOrVip;
    TextView tvMineVipTime;
    Button btnMineOpenVip;
    /**
     * Login popup and its inflated content, created by the first initPop call and reused on later
     * calls.
     */
    private PopupWindow loginPopup;
    private View loginInflate;
    /**
     * Stays false until onHiddenChanged reports the fragment shown, so onResume does not reload
     * the profile before that first report.
     */
    private boolean mVisible;
    /**
     * A single MyEvent reused for every profile post; each successful load overwrites its sex and
     * code.
     */
    private MyEvent sexEvent;


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Registers myImg for MyEvent delivery; onDestroy unregisters, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        initIsLogin();
    }

    /**
     * Creates the fragment with args as its arguments bundle.
     */
    public static MainMineFrag newInstance(Bundle args) {
        MainMineFrag fragment = new MainMineFrag();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Exactly one of relLogin and relQuitLogin is visible, chosen from the stored login flag;
     * myImg re-runs this on code 40 so the panel follows login changes.
     */
    private void initIsLogin() {
        if (SPUtils.isLogin()) {
            relLogin.setVisibility(View.VISIBLE);
            relQuitLogin.setVisibility(View.GONE);
        } else {
            relLogin.setVisibility(View.GONE);
            relQuitLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume once the fragment has been shown, for example when returning
        // from an activity started in onViewClicked.
        if(mVisible){
            getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records visibility for onResume and reloads each time the fragment is unhidden; hiding
        // only clears the flag.
        mVisible = !hidden;
        if(mVisible){
            getUserInfo();
        }
    }

    /**
     * Requests the profile for SPUtils.getUid() and updates the views only when the call succeeds
     * and the result parses to a bean; a null parse leaves the previous values on screen. The
     * request is sent whether or not the user is logged in.
     */
    private void getUserInfo() {
        MineImpl mineImpl = new MineImpl();
        mineImpl.mineUserInfo(SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        MineUserInfoBean mineUserInfoBean = FastJsonUtils.getResult(result, MineUserInfoBean.class);
                       if (mineUserInfoBean!=null){
                           // The bean is stored through MineUserInfoBean.setUserInfoBean before
                           // any view is touched.
                           MineUserInfoBean.setUserInfoBean(mineUserInfoBean);
                           Log.d("c","用户昵称："+SPUtils.getUid()+""+"........"+mineUserInfoBean.nikname+"，用户头像："+mineUserInfoBean.portrait+"，是否是VIP："+mineUserInfoBean.is_vip+"，VIP时间："+mineUserInfoBean.vip_expire_time);
                           if (sexEvent==null){
                               sexEvent=new MyEvent();
                           }
                           // An empty portrait or either of the two fixed URLs is loaded with an
                           // empty URL, so only the fallback drawable shows; any other portrait is
                           // loaded with the same fallback.
                           if ("https://images.example/web/image/1.png".equals(mineUserInfoBean.portrait) || "https://images.example/web/image/2.png".equals(mineUserInfoBean.portrait) || TextUtils.isEmpty(mineUserInfoBean.portrait)) {
                               // sex 1 picks main_bottom_duo_boy as the fallback; every other
                               // value, 0 included, picks main_bottom_duo.
                               if(mineUserInfoBean.sex==1){
                                   GlideUtils.show(mContext, ivLoginPortrait, "", R.drawable.main_bottom_duo_boy);

                               }else{
                                   GlideUtils.show(mContext, ivLoginPortrait, "", R.drawable.main_bottom_duo);

                               }
                           } else {
                               if(mineUserInfoBean.sex==1){
                                   GlideUtils.show(mContext, ivLoginPortrait,mineUserInfoBean.portrait, R.drawable.main_bottom_duo_boy);

                               }else{
                                   GlideUtils.show(mContext, ivLoginPortrait,mineUserInfoBean.portrait, R.drawable.main_bottom_duo);

                               }
                           }
                           // A sex of 0 is posted as 2, and any nonzero value is posted unchanged;
                           // for example, sex 0 shows main_bottom_duo and posts 2, while sex 1
                           // posts 1.
                           if(mineUserInfoBean.sex!=0){
                               sexEvent.setSex(mineUserInfoBean.sex);
                           }else{
                               sexEvent.setSex(2);
                           }
                           // Code 37 marks this post; myImg only acts on code 40, so this fragment
                           // ignores its own event.
                           sexEvent.setCode(37);

                           EventBus.getDefault().post(sexEvent);
                           tvMineName.setText(mineUserInfoBean.nikname);
                           // is_vip 1 shows the member badge, the expiry text and the renew label;
                           // any other value shows the non-member state.
                           if (mineUserInfoBean.is_vip==1){
                               Glide.with(mContext).load(R.drawable.member).into(ivMineOrVip);
                               tvMineVipTime.setText("有效期至："+mineUserInfoBean.vip_expire_time);
                               btnMineOpenVip.setText("续费会员");
                           }else {
                               Glide.with(mContext).load(R.mipmap.no_member).into(ivMineOrVip);
                               tvMineVipTime.setText("无会员");
                               btnMineOpenVip.setText("开通会员");
                           }
                       }
                    }
                });
    }


    @Override
    public int bindLayout() {
        return R.layout.frag_main_mine;
    }

    @Override
    public void doBusiness() {
        getUserInfo();

    }

    /**
     * Handles clicks on every view wired in MainMineFrag_ViewBinding. tv_mine_login_register
     * always opens the login popup, and iv_mine_set opens SetAct without a login check. Every
     * other case starts its activity only when logged in and otherwise shows the login popup over
     * relMine. An id that is not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_login_register:
                LoginPopuUtils.loginPopu(mContext, relMine);
                break;
            case R.id.iv_mine_login_portrait:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(UserInfoAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.btn_mine_open_vip:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(OpenVipAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            //我的
            case R.id.iv_mine_set:
                ActivityUtils.startActivity(SetAct.class);
                break;
            case R.id.tv_balance:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineBalanceAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_order:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineOrderAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_buy:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineBuyAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_browse:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineBrowseAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_download:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineDownLoadAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_live:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineZhiBoAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_collect:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineCollectAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_comment:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineCommentAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_zi_xun:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MyMessageAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_dui_huan:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineDuiHuanAct.class);

                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
            case R.id.tv_give:
                if (SPUtils.isLogin()){
                    ActivityUtils.startActivity(MineGiveAct.class);
                }else {
                    LoginPopuUtils.loginPopu(mContext, relMine);
                }
                break;
        }
    }

    /**
     * Builds the popup on the first call only, dims the window to 0.7 alpha and shows it centred
     * over relMine. The click and dismiss listeners are set again on every call, and each way of
     * closing restores alpha to 1 so the window does not stay dimmed.
     */
    private void initPop() {
        if (loginPopup == null) {
            loginInflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_login, null);
            loginPopup = new PopupWindow();
            loginPopup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            loginPopup.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            loginPopup.setContentView(loginInflate);
            loginPopup.setBackgroundDrawable(null);
            loginPopup.setOutsideTouchable(true);
            loginPopup.setFocusable(true);
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        loginPopup.showAtLocation(relMine, Gravity.CENTER, 0, 0);
        // Starts LoginAct, then restores the window alpha and closes the popup.
        loginInflate.findViewById(R.id.bt_phone_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LoginAct.class);
                startActivity(intent);
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });
        loginInflate.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });
        loginPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                loginPopup.dismiss();
            }
        });
    }


    /**
     * Runs on the main thread because it touches views; code 40 refreshes both the panel and the
     * profile, and other codes, 37 included, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myImg(MyEvent myEvent) {
        switch (myEvent.getCode()) {
            case 40:
                initIsLogin();
                getUserInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to balance the register in initView, so the bus keeps no reference to this
        // fragment after destroy.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
