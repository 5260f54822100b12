/*
 * Shows a full-screen splash, requests a startup advert, and after a fixed 2250 ms delay chooses
 * the next screen. If the advert callback has set both the picture and the link by then, it opens
 * ActivityIndexUrl with them. Otherwise logged-in users and returning users go to MainAct, and
 * first-time users who are not logged in go to GuideAct. The callback and the delayed task share
 * url and urlIm as plain fields, and onDestroy cancels the pending task.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.ActivityIndexUrlBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.utils.SPUtils;

import java.util.ArrayList;

public class SplashAct extends BaseActivity {
    /**
     * Created on the activity's thread, so the delayed routing task runs on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Both stay null until the advert callback sets them, and routing needs both.
     */
    private String url,urlIm;
    /**
     * 引导页背景
     */
    private ArrayList<String> guideList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // A transparent, hidden status bar gives the splash its full-screen look.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    public void doBusiness() {
        // The request starts before the timer, so its response has the 2250 ms window to arrive; a
        // response after that cannot change the route.
        getStartupAdvert();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A response with only a picture or only a link falls through to normal routing.
                if(!TextUtils.isEmpty(url)&!TextUtils.isEmpty(urlIm)){
                    startActivity(new Intent(mContext, ActivityIndexUrl.class)
                            .putStringArrayListExtra("guideList", guideList)
                            .putExtra("urlIm", urlIm)
                            .putExtra("url", url)
                    );
                    //第一个参数为新的Activity进入的动画，第二个为上一个Activity退出的动画
                    overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                    // This branch calls MyApp.removeAllActivity, while the other branch calls
                    // finish().
                    MyApp.removeAllActivity();
                }else{
                    // Logged-in users skip the first-entry check entirely; it only matters when
                    // not logged in.
                    boolean isLogin = SPUtils.isLogin();
                    Intent intent = new Intent();
                    if (isLogin) {
                        intent.setClass(mContext, MainAct.class);
                    } else {
                        if (SPUtils.isFirstInto()) {
                            intent.setClass(mContext, GuideAct.class);
                            intent.putStringArrayListExtra("guideList", guideList);
                        } else {
                            intent.setClass(mContext, MainAct.class);
                        }
                    }
                    startActivity(intent);
                    //第一个参数为新的Activity进入的动画，第二个为上一个Activity退出的动画
                    overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                    // Keeps the splash out of the back stack behind the next screen.
                    finish();
                }

            }
        }, 2250);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback, so the routing task cannot start a
            // screen after the splash is destroyed.
            handler.removeCallbacksAndMessages(null);
        }

    }
    private void getStartupAdvert() {
        new HomeImpl().startupAdvert().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // A null parse result leaves url and urlIm unset, which sends the timer down the
                // normal routing branch.
                ActivityIndexUrlBean activityIndexUrlBean = FastJsonUtils.getResult(result,ActivityIndexUrlBean.class);
                if(activityIndexUrlBean != null){
                    urlIm = activityIndexUrlBean.picture;
                    url   = activityIndexUrlBean.url;
                }
            }
        });
    }

}
