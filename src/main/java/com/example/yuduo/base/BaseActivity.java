/*
 * Abstract activity base that locks the screen to portrait, hides the soft keyboard at start, and
 * scales resources so a 750-unit design width fills the screen. It then inflates the subclass
 * layout, binds ButterKnife views and runs the IBaseView hooks. onCreate calls bindLayout, then
 * initView with the inflated root, then doBusiness, so views exist before business logic runs. It
 * also keeps a static reference to the latest created activity, registers each activity with
 * MyApp, and owns one lazily created LoadingDialog that fragments reach through showLoading and
 * dismissLoading.
 */
package com.example.yuduo.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.ui.dialog.LoadingDialog;

/**
 * @Description: Activity基类
 */

public abstract class BaseActivity extends FragmentActivity implements IBaseView {
    protected Context mContext;
    protected View mContentView;
    private Unbinder unbinder;
    protected String TAG;
    /**
     * Set in onCreate and never cleared here, so getInstance returns whichever BaseActivity ran
     * onCreate last.
     */
    private static BaseActivity instance;
    /**
     * Starts empty and is reset to an empty string in onDestroy.
     */
    public String payOrderId = "";

    public static BaseActivity getInstance() {
        return instance;
    }

    /**
     * Subclasses such as BaseTitleActivity override this to wrap the layout. A non-positive id
     * sets no content and leaves mContentView null, so initView then receives null.
     */
    protected void setBaseView(int layoutResID) {
        if (layoutResID <= 0) return;
        AdaptScreenUtils.adaptWidth(getResources(), 750);
        mContentView = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(mContentView);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup, including those made by inflation, goes through the 750-width
        // adaptation, so dimensions from layouts match the scaled design.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 750);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏输入法
        mContext = this;
        instance = this;
        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // it; initView and doBusiness then use the bound fields.
        setBaseView(bindLayout());  //绑定布局
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState, mContentView);
        // TAG is assigned after initView, so it is still null inside initView.
        TAG = this.getClass().getSimpleName();
        MyApp.addActivity(this);
        doBusiness();
    }

    public void back(View view) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the activity is still alive, so it
        // is not left attached to a destroyed window.
        dismissLoading();
        super.onDestroy();
        payOrderId = "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    protected void setAlphaAnim(final View lin_bottom_layout) {
        // Fades from fully opaque to transparent over 300 ms; fill-after keeps the transparent end
        // state, and setAnimation only schedules it for the view's next draw.
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0.0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        lin_bottom_layout.setAnimation(alphaAnim);
    }

    /**
     * 设置是否刷新状态
     *
     * @param refreshLayout 刷新控件
     * @param refreshing    是否刷新
     */
    protected void setRefreshing(final SwipeRefreshLayout refreshLayout, final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        // Posting queues the change on the view's message queue, so it runs on the UI thread after
        // pending layout, even when called during early setup.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    protected LoadingDialog loadingDialog;

    /**
     * The dialog is created on first use and reused; it is not shown while the activity is
     * finishing or when it is already visible, so repeated calls do not stack dialogs.
     */
    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        if (!isFinishing() && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * Unlike the no-argument form, the text is updated even when the dialog is already showing.
     */
    public void showLoading(String title) {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.setContent(title);
        if (!isFinishing() && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Returns the trimmed text, so "  abc " gives "abc" and whitespace-only input gives an empty
     * string.
     */
    protected String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }
}
