/*
 * Shows an advertisement image with a three-step countdown, then moves on to the next screen. A
 * Handler message drives the countdown once per second. When it runs out, or the countdown button
 * is tapped, getInto picks the main or guide screen from the stored login and first-launch flags.
 * Tapping the image opens the advertisement page instead. Every exit path cancels pending
 * countdown messages before leaving.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;

import java.util.ArrayList;

/**
 * 广告
 */

public class ActivityIndexUrl extends BaseActivity {


    /**
     * Assigned by ActivityIndexUrl_ViewBinding, which also routes their clicks to onViewClicked.
     */
    ImageView iv;
    Button btCountDown;
    /**
     * Countdown ticks left. Each handled message with i>0 decrements it once.
     */
    private int i = 3;
    private ArrayList<String> guideList;
    private String urlIm;
    private String url ;

    @Override
    public int bindLayout() {
        return R.layout.act_index_url;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, 0);
        guideList = getIntent().getStringArrayListExtra("guideList");
        urlIm = getIntent().getStringExtra("urlIm");
        url = getIntent().getStringExtra("url");

        GlideUtils.showNoCenterCrop(mContext, iv, urlIm);
        // Starts the countdown at once. With i=3, the button shows 2, then 1 a second later, then
        // 0 a second after that. The next message, at about three seconds, finds i==0 and calls
        // getInto.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void doBusiness() {

    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message code 1 is used. The branch below either schedules the next tick or ends
            // the countdown.
            if (msg.what == 1) {
                if (i >0) {
                    i--;
                    btCountDown.setText(i + "");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    handler.removeMessages(1);
                    getInto();
                }
            }
        }
    };


    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.iv:
                // Cancels the queued tick first, so a pending message cannot call getInto after
                // the advertisement page opens.
                handler.removeMessages(1);
                // Passes the advertisement url with type "1" to the H5 page, and closes this
                // screen.
                intent = new Intent(mContext,ActH5Advertisement.class).putExtra("url",url).putExtra("type","1");
                startActivity(intent);
                finish();
                break;
            case R.id.bt_count_down:
                // Skip removes the queued tick before getInto, so navigation runs once rather than
                // again when the timer expires.
                handler.removeMessages(1);
                getInto();
                break;
        }
    }

    /**
     * A logged-in user goes straight to MainAct. Otherwise a first launch goes to GuideAct, which
     * receives the guide list from the intent, and later launches go to MainAct.
     */
    private void getInto() {

        boolean login = SPUtils.isLogin();
        Intent intent = new Intent();
        if (login) {
            //登录   直接进入首页
            intent.setClass(mContext, MainAct.class);
        } else {

            if (SPUtils.isFirstInto()) {
                intent.setClass(mContext, GuideAct.class);
                intent.putStringArrayListExtra("guideList", guideList);
            }else{
                intent.setClass(mContext, MainAct.class);
            }
        }
        startActivity(intent);
        // Called after startActivity so the welcome animations apply to this transition.
        overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so getInto is not called after the activity is destroyed.
        handler.removeMessages(1);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // 动态设置Activity的像素密度
        AdaptScreenUtils.adaptWidth(MyApp.getInstance().getResources(), 750);

    }
}
