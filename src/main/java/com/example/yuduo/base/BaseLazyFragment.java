/*
 * Fragment base that delays doBusiness until the fragment's view is bound and it has been shown,
 * and then runs it at most once per instance. onCreateView inflates the layout and binds views,
 * which sets isPrepared. onActivityCreated stores the host activity and calls initView. The
 * visibility callbacks, setUserVisibleHint for paged fragments and onHiddenChanged for show/hide
 * transactions, set isVisible. Each of these paths calls lazyLoad, which proceeds only when all
 * three flags allow it. Loading dialogs are delegated to the host activity, which must be a
 * BaseActivity.
 */
package com.example.yuduo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * @Description: 懒加载Fragment基类
 */
public abstract class BaseLazyFragment extends Fragment implements IBaseView {

    protected FragmentActivity mContext;
    protected View mContentView;
    private Unbinder unbinder;
    protected String TAG;

    /**
     * True from onCreateView until onDestroyView; keeps doBusiness from running before views are
     * bound.
     */
    private boolean isPrepared;
    /**
     * Cleared on the first load and never set back, so a recreated view does not run doBusiness
     * again.
     */
    private boolean isFirstLoad = true;
    /**
     * Only ever set to true; becoming hidden or losing the visible hint does not clear it.
     */
    private boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBaseView(inflater, bindLayout());
        unbinder = ButterKnife.bind(this, mContentView);  //绑定黄油刀
        isPrepared = true;
        TAG = this.getClass().getSimpleName();
        return mContentView;
    }

    protected void setBaseView(LayoutInflater inflater, int layoutResID) {
        if (layoutResID <= 0) return;
        // With no parent passed, the root element's layout_ attributes from XML are not applied. A
        // non-positive id leaves mContentView null.
        mContentView = inflater.inflate(layoutResID, null);
    }

    //当Fragment所依附的Activity被首次创建时回调
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = this.getActivity();
        initView(savedInstanceState, mContentView); //注册组件
        // Loads here only if a visibility callback already set isVisible. For example, in a pager
        // the hint can arrive before the view exists, and this call then performs the deferred
        // load.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; lazyLoad then returns because isPrepared is
        // false, and the load happens later in onActivityCreated.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            isVisible = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
        // Trace: hint arrives first and returns (not prepared), onActivityCreated passes all three
        // checks and loads, and a later show returns because isFirstLoad is false.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        doBusiness();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so a visibility change after the view is gone cannot start
        // doBusiness against released bindings.
        isPrepared = false;
        unbinder.unbind();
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
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Checks getActivity but casts mContext, which is assigned in onActivityCreated; the host must
     * be a BaseActivity for the cast to succeed.
     */
    protected void showLoading() {
        if (getActivity() != null)
            ((BaseActivity) mContext).showLoading();
    }

    public void showLoading(String title) {
        if (getActivity() != null)
            ((BaseActivity) mContext).showLoading(title);
    }

    protected void dismissLoading() {
        if (getActivity() != null)
            ((BaseActivity) mContext).dismissLoading();
    }

    protected String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    protected void setAlphaAnim(final View lin_bottom_layout) {
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0.0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        lin_bottom_layout.setAnimation(alphaAnim);
    }

    protected void startAnim(LinearLayout lin_bottom_layout, AVLoadingIndicatorView loading_anim) {
        // Makes the bottom layout visible and fades the indicator in.
        lin_bottom_layout.setVisibility(View.VISIBLE);
        loading_anim.smoothToShow();
    }

    protected void stopAnim(LinearLayout lin_bottom_layout, AVLoadingIndicatorView loading_anim) {
        // Schedules the fade-out from setAlphaAnim, sets the layout GONE and fades the indicator
        // out.
        setAlphaAnim(lin_bottom_layout);
        lin_bottom_layout.setVisibility(View.GONE);
        loading_anim.smoothToHide();
    }
}
