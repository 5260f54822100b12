/*
 * Hosts the five bottom tabs as fragments and switches between them by show/hide, and also runs a
 * floating audio bar that it adds as a separate system overlay window. On start it registers with
 * EventBus, asks for runtime permissions and checks the server for a newer version code. On every
 * resume it fetches the user's info to pick the bottom icon. PlayAudioEvent code 21 builds the
 * overlay and stores the track fields that both paths into MediaAct send. removeOverlay detaches
 * the overlay before each rebuild, on destroy and on the double-back exit.
 */
package com.example.yuduo.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.bus.PlayAudioEvent;
import com.example.yuduo.model.bean.ColumnDetailBean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.bean.UpdateVerBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.fragment.MainCourseFrag;
import com.example.yuduo.ui.fragment.MainFindFrag;
import com.example.yuduo.ui.fragment.MainHomeFrag;
import com.example.yuduo.ui.fragment.MainMineFrag;
import com.example.yuduo.ui.fragment.MainVipFrag;
import com.example.yuduo.ui.update_app.UpdateVerController;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.gcssloop.widget.RCImageView;
import com.vondear.rxtool.RxPermissionsTool;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页,懂・课
 */

public class MainAct extends BaseActivity {

    /**
     * Filled in by MainAct_ViewBinding, whose required lookups throw if any of these ids is
     * missing from act_main.
     */
    @BindView(R.id.rl)          RelativeLayout rl;
    @BindView(R.id.ll_vip)      LinearLayout ll_vip;
    @BindView(R.id.iv)          ImageView iv;
    @BindView(R.id.tv_home)     TextView tvHome;
    @BindView(R.id.tv_course)   TextView tvCourse;
    @BindView(R.id.tv_vip)      TextView tvVip;
    @BindView(R.id.tv_find)     TextView tvFind;
    @BindView(R.id.tv_mine)     TextView tvMine;
    @BindView(R.id.audio_layout)CardView audioLayout;
    @BindView(R.id.img_audio_cover)RCImageView imgAudioCover;
    @BindView(R.id.tv_audio_title)TextView tvAudioTitle;
    @BindView(R.id.tv_audio_des)  TextView tvAudioDes;
    @BindView(R.id.audio_progress)ProgressBar audioProgress;
    @BindView(R.id.img_audio_play)ImageView imgAudioPlay;

    /**
     * Tab labels in the order tvHome, tvCourse, tvVip, tvFind, tvMine, so textViews[i] labels
     * mFragments[i].
     */
    private TextView[] textViews;
    private Fragment[] mFragments = new Fragment[5];//fragment数组
    /**
     * Defaults to 0, so the home tab is the one shown first.
     */
    private int curIndex;//当前显示fragment的下标

    @Override
    public int bindLayout() {
        return R.layout.act_main;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // 修改状态栏的背景色
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // 修改状态栏的字体的颜色
        BarUtils.setStatusBarLightMode(this, true);
        //初始化TextView数组和Fragment数组
        textViews = new TextView[] {tvHome, tvCourse, tvVip, tvFind, tvMine};
        // The same empty Bundle is handed to all five factory methods.
        Bundle bundle = new Bundle();
        mFragments[0] = MainHomeFrag.newInstance(bundle);
        mFragments[1] = MainCourseFrag.newInstance(bundle);
        mFragments[2] = MainVipFrag.newInstance(bundle);
        mFragments[3] = MainFindFrag.newInstance(bundle);
        mFragments[4] = MainMineFrag.newInstance(bundle);
        // Adds all five fragments to R.id.frameLayout and leaves only index curIndex (0 here)
        // visible.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.frameLayout, curIndex);
        //设置默认点击显示的Fragment
        showCurrentFragment(curIndex);
        // The selected tab is shown by disabling its label; showCurrentFragment(0) skips this
        // because curIndex is already 0, so the first label is disabled here.
        textViews[0].setEnabled(false);
    }

    /**
     * Shows mFragments[index] and hides the rest, then moves the disabled "selected" state between
     * labels. Example: from tab 0, index 3 re-enables tvHome, sets curIndex to 3 and disables
     * tvFind; passing the current index only re-runs showHide.
     */
    private void showCurrentFragment(int index) {
        //动态显示fragment
        FragmentUtils.showHide(index, mFragments);
        if(curIndex != index){
            textViews[curIndex].setEnabled(true);
            curIndex = index;
            textViews[curIndex].setEnabled(false);
        }
    }

    /**
     * Startup work that needs the bound views: event registration, permissions, version check and
     * the log-out redirect.
     */
    @Override
    public void doBusiness() {
        // Needed for myEvent and myImg to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        //设备运行时动态权限
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .initPermission();

        getNewVer();
        //退出登录
        String quit_login = getIntent().getStringExtra("quit_login");
        // An intent whose "quit_login" extra equals this exact string opens straight on the fifth
        // tab (index 4).
        if (!TextUtils.isEmpty(quit_login) && quit_login.equals("退出登录")){
            showCurrentFragment(4);
        }
    }

    /**
     * The overlay lives in its own window, so it is removed here or it would stay on screen after
     * the activity is gone.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        removeOverlay();
    }
    /**
     * Runs on every resume, so a sex change made on another screen updates the bottom icon on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //获取个人资料
        getUserInfo();
    }



    /**
     * Reused events, each created on first use: one is posted with code 23 by both play buttons,
     * the other with code 25 by both close buttons and the back-key exit.
     */
    private PlayAudioEvent playAudioEvent;
    private PlayAudioEvent stopAudioEvent;
    /**
     * Current track details, set from code-21 events (postion from code-34 events) and sent as
     * extras when MediaAct is opened.
     */
    private String brief,course_id,course_hour_id,pathUrl,audio_picture;private int postion;
    @OnClick({R.id.ll_vip, R.id.tv_home, R.id.tv_course, R.id.tv_find, R.id.tv_mine,R.id.img_audio_play,
            R.id.img_audio_close,R.id.audio_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvVip has no click handler, so the VIP tab is reached through ll_vip, which shows
            // index 2.
            case R.id.ll_vip:
                showCurrentFragment(2);
                break;
            case R.id.tv_home:
                showCurrentFragment(0);
                break;
            case R.id.tv_course:
                showCurrentFragment(1);
                break;
            case R.id.tv_find:
                showCurrentFragment(3);
                break;
            case R.id.tv_mine:
                showCurrentFragment(4);
                break;
            // Posts code 23 with the in-layout play image and view code 1 attached to the event.
            case R.id.img_audio_play:
                if (playAudioEvent == null) {
                    playAudioEvent = new PlayAudioEvent();
                }
                playAudioEvent.setCode(23);
                playAudioEvent.setImgPlayState(imgAudioPlay);
                playAudioEvent.setViewCode(1);
                EventBus.getDefault().post(playAudioEvent);
                break;
            // Posts code 25 and hides the in-layout audio card.
            case R.id.img_audio_close:
                if (stopAudioEvent == null) {
                    stopAudioEvent = new PlayAudioEvent();
                }
                stopAudioEvent.setCode(25);
                EventBus.getDefault().post(stopAudioEvent);
                audioLayout.setVisibility(View.GONE);
                break;
            case R.id.audio_layout:
                // course_id is joined to "" so a null value is sent as the text "null".
                startActivity(new Intent(mContext,MediaAct.class)
                        .putExtra("tabIndex","0")
                        .putExtra("brief",brief)
                        .putExtra("course_id",""+course_id)
                        .putExtra("course_hour_id",course_hour_id)
                        .putExtra("position",postion)
                        .putExtra("pathUrl",pathUrl)
                        .putExtra("audio_picture",audio_picture));
                break;
        }
    }

    //检测版本更新
    private UpdateVerController updateVerCon;
    /**
     * Fetches version info and, when v_number parses to more than the installed version code, runs
     * UpdateVerController.updateVer after 3000 ms. A v_upgrade of 1 and any other value lead to
     * the same call. Example: v_number "12" with installed code 11 schedules it; "11" does
     * nothing.
     */
    private void getNewVer(){
        new HomeImpl().updateVer().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                UpdateVerBean bean =  FastJsonUtils.getResult(result,UpdateVerBean.class);
                if (bean!=null){
                    if (bean.getV_upgrade() ==1){//开启
                        if (!TextUtils.isEmpty(bean.getV_number()) && Integer.valueOf(bean.getV_number()) > AppUtils.getAppVersionCode()){

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The controller is created once and reused by later checks.
                                    if (updateVerCon==null){
                                        updateVerCon = new UpdateVerController(MainAct.this);
                                    }
                                    updateVerCon.updateVer();
                                }
                            },3000);

                        }
                    }else {//关闭
                        if (!TextUtils.isEmpty(bean.getV_number()) && Integer.valueOf(bean.getV_number()) > AppUtils.getAppVersionCode()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (updateVerCon==null){
                                        updateVerCon = new UpdateVerController(MainAct.this);
                                    }
                                    updateVerCon.updateVer();
                                }
                            },3000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Back is consumed and handled by exitBy2Click; every other key returns false without calling
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitBy2Click();
            return true;
        }
        return false;
    }
    /**
     * Static flag set by the first back press and cleared by a Timer thread 2000 ms later; a
     * second press inside that window exits.
     */
    private static Boolean isExit = false;
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort("再按一次退出应用");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            },2000);
        } else {
            // Exit path: posts code 25, removes the overlay, stores an empty string through
            // SPUtils.setLogoVisi and finishes the activity.
            if (stopAudioEvent == null) {
                stopAudioEvent = new PlayAudioEvent();
            }
            stopAudioEvent.setCode(25);
            EventBus.getDefault().post(stopAudioEvent);
            removeOverlay();
            SPUtils.setLogoVisi("");
            finish();
        }
    }

    /**
     * Loads info for SPUtils.getUid(), stores it with MineUserInfoBean.setUserInfoBean and reads
     * it back to choose the icon: sex 1 gets the boy image, any other value the default one.
     */
    private void getUserInfo(){
        new MineImpl().mineUserInfo(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                MineUserInfoBean bean = FastJsonUtils.getResult(result, MineUserInfoBean.class);
                if (bean != null) {
                    MineUserInfoBean.setUserInfoBean(bean);

                    if (MineUserInfoBean.getUserInfo().sex == 1){//男
                        iv.setImageResource(R.drawable.main_bottom_duo_boy);
                    }else {
                        iv.setImageResource(R.drawable.main_bottom_duo);
                    }
                }

            }
        });
    }


    private RCImageView img_audio_cover_viewPopu;
    private TextView tv_audio_title_viewPopu, tv_audio_des_viewPopu;
    private ImageView img_audio_play_viewPopu;
    private ProgressBar audio_progress_viewPopu;
    private View viewPopu;
    /**
     * Non-null only while viewPopu is attached, so removeOverlay treats it as the "attached" flag.
     */
    private WindowManager mWindowManager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(PlayAudioEvent event) {
        // Delivered on the main thread, so the views can be touched directly here.
        switch (event.getCode()){
            case 18://初始化音频播放器
                // Code 18 zeroes the overlay progress and detaches it, but only once an overlay
                // view has been inflated.
                if (viewPopu!=null){
                    audio_progress_viewPopu.setProgress(0);
                    removeOverlay();
                }
                break;
            case 21://显示音频播放器
                // Code 21 rebuilds the overlay, then sets the progress maximum to the track
                // duration and fills in title, description and cover.
                popuWindow(event.getType(),event.getAudio(),event.getIs_collection(),event.getTypeFragment(),event.getColumnDetailBean(),event.getPageType(),event.isPlay());
                // If the very first popuWindow call returns early, these fields are still null and
                // the filling is skipped.
                if (audio_progress_viewPopu != null) {
                    audio_progress_viewPopu.setMax(event.getDuration());

                    tv_audio_title_viewPopu.setText(event.getAudioTitle());
                    tv_audio_des_viewPopu.setText(event.getAudioDes());
                    GlideUtils.show(getApplicationContext(),img_audio_cover_viewPopu,event.getAudioCover());
                }

                // Stored even when no overlay is shown, so the in-layout card still opens MediaAct
                // with this track.
                brief = event.getAudioDes();
                course_id = event.getCourse_id();
                course_hour_id = event.getCourse_hour_id();
                pathUrl = event.getPath();
                audio_picture = event.getAudioCover();

                break;
            case 22://关闭音频播放器
                // Code 22 hides the in-layout card and zeroes the overlay progress.
                audioLayout.setVisibility(View.GONE);
                audio_progress_viewPopu.setProgress(0);
                break;
            case 34://音频播放进度
                // Code 34 keeps the position for MediaAct and shows it on the bar, measured
                // against the duration set as maximum by code 21.
                postion = event.getCurPosition();
                audio_progress_viewPopu.setProgress(event.getCurPosition());
                break;
        }
    }

    /**
     * 按性别切换底部图标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myImg(MyEvent event) {
        // Code 37 switches the bottom icon by the same rule as getUserInfo: sex 1 the boy image,
        // else the default.
        switch (event.getCode()) {
            case 37://切换头像
                if (event.getSex() == 1){//男
                    iv.setImageResource(R.drawable.main_bottom_duo_boy);
                }else {
                    iv.setImageResource(R.drawable.main_bottom_duo);
                }
                break;
        }
    }

    /**
     * Takes the floating player off the screen, if it is on it.
     */
    private void removeOverlay() {
        // Because the manager reference is cleared after removal, repeated calls such as exit
        // followed by onDestroy remove the view only once.
        if (mWindowManager!=null){
            mWindowManager.removeView(viewPopu);
            mWindowManager = null;
        }
    }

    /**
     * 系统弹窗服务！--音频控件
     */
    private void popuWindow(String type,String audio,final String Is_collection,final String tyepFragment,final ColumnDetailBean columnDetailBean,final String pageType,boolean isPlay) {

        // Detaches any earlier overlay first, so at most one is attached at a time.
        removeOverlay();
        viewPopu = View.inflate(getApplicationContext(), R.layout.popu_window, null);
        // When audio is "1" and type is "1", the new view is hidden and never added, and
        // mWindowManager stays null; type must be non-null whenever audio is "1".
        if (!TextUtils.isEmpty(audio) && audio.equals("1")){//是我的而且只有音频
            if (type.equals("1")){
                viewPopu.setVisibility(View.GONE);
                return;
            }else {
                viewPopu.setVisibility(View.VISIBLE);
            }
        }

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);//获取系统居顶服务

        img_audio_cover_viewPopu = viewPopu.findViewById(R.id.img_audio_cover);
        tv_audio_title_viewPopu = viewPopu.findViewById(R.id.tv_audio_title);
        tv_audio_des_viewPopu = viewPopu.findViewById(R.id.tv_audio_des);
        img_audio_play_viewPopu = viewPopu.findViewById(R.id.img_audio_play);
        ImageView img_audio_close_viewPopu = viewPopu.findViewById(R.id.img_audio_close);
        audio_progress_viewPopu = viewPopu.findViewById(R.id.audio_progress);
        // Tapping the bar opens MediaAct with the stored track fields plus the collection flag,
        // fragment type, column bean and page type from this call, then detaches the overlay.
        viewPopu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,MediaAct.class)
                        .putExtra("tabIndex","0")
                        .putExtra("brief",brief)
                        .putExtra("course_id",""+course_id)
                        .putExtra("course_hour_id",course_hour_id)
                        .putExtra("position",postion)
                        .putExtra("pathUrl",pathUrl)
                        .putExtra("audio_picture",audio_picture)
                        .putExtra("is_collection",Is_collection)
                        .putExtra("type",tyepFragment)
                        .putExtra("beans",columnDetailBean)
                        .putExtra("pageType",pageType));
                removeOverlay();
            }
        });

        // The button shows the pause image while isPlay is true and the play image otherwise.
        if (isPlay){
            img_audio_play_viewPopu.setBackgroundResource(R.drawable.home_audio_pause);
        }else {
            img_audio_play_viewPopu.setBackgroundResource(R.drawable.home_audio_play);
        }
        // Same code-23 post as the in-layout button, but it carries the overlay's own image.
        img_audio_play_viewPopu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (playAudioEvent == null) {
                    playAudioEvent = new PlayAudioEvent();
                }
                playAudioEvent.setCode(23);
                playAudioEvent.setImgPlayState(img_audio_play_viewPopu);
                playAudioEvent.setViewCode(1);
                EventBus.getDefault().post(playAudioEvent);
            }
        });

        // Posts code 25 and detaches the overlay; unlike the in-layout close, audioLayout is left
        // as it is.
        img_audio_close_viewPopu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (stopAudioEvent == null) {
                    stopAudioEvent = new PlayAudioEvent();
                }
                stopAudioEvent.setCode(25);
                EventBus.getDefault().post(stopAudioEvent);
                removeOverlay();
            }
        });

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Android 8.0 (API 26) and later require TYPE_APPLICATION_OVERLAY for app overlays; older
        // versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // FLAG_NOT_FOCUSABLE keeps key input, Back included, going to the activity, and lets
        // touches outside the bar reach the windows below.
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;/*不获取焦点，触摸事件交由底层窗口*/

        params.format = PixelFormat.TRANSLUCENT;
        // Full width, as tall as its content, pinned to the bottom and raised 50 pixels from it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.y = 50;

        // After this call mWindowManager is non-null and the view is attached, which is the pair
        // removeOverlay depends on.
        mWindowManager.addView(viewPopu, params);

    }

}
