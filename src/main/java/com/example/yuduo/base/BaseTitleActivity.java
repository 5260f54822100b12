/*
 * Activity base that puts every subclass layout inside a shared title-bar page by replacing
 * BaseActivity's layout step. The bindLayout result is added to a container beneath a title bar
 * whose back icon finishes the activity. The title views are found before initView runs, so
 * subclasses can set the title and right-side items there. The status bar is painted white with
 * dark icons, and the root is pushed below the status bar.
 */
package com.example.yuduo.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.example.yuduo.R;

/**
 * @Description: 含有Title的Activity基类
 */

public abstract class BaseTitleActivity extends BaseActivity {

    protected TextView tvTitle, tvRight;
    protected ImageView img_back, imgRight;
    protected RelativeLayout rootLayout;
    protected LinearLayout linTitleBar;
    protected FrameLayout activityContainer;

    @Override
    protected void setBaseView(int layoutResID) {
        // The title page is always inflated, even for a non-positive id, so screens without their
        // own layout still get the bar.
        mContentView = LayoutInflater.from(this).inflate(R.layout.act_base_title, null);
        setContentView(mContentView);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        linTitleBar = findViewById(R.id.lin_titleBar);
        rootLayout = findViewById(R.id.root_layout);
        activityContainer = findViewById(R.id.activity_container);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (layoutResID > 0) {
            // Inflating with the container as parent but without attaching keeps the child's XML
            // layout params; addView then attaches it once.
            View childView = LayoutInflater.from(this).inflate(layoutResID, activityContainer, false);
            activityContainer.addView(childView);
        }
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));    //设置状态栏背景色
        // The top margin keeps the title bar below the status bar, and light mode gives dark icons
        // that stay readable on the white bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);  //设置title到状态栏的margin值
        BarUtils.setStatusBarLightMode(this, true);
    }
}
