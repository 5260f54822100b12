/*
 * Lets the user pick how many children they have; each of the three options opens ChoiceSexAct
 * with pageType 2 and the save_ value this screen was given.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;

/**
 * 选择孩子
 */
public class ChoiceChildrenAct extends BaseTitleActivity{

    private String save_ = "";

    @Override
    public int bindLayout() {
        return R.layout.act_choice_children;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        tvTitle.setText("选择孩子");
        // getStringExtra yields null when the extra is absent, which replaces the empty default.
        save_ = getIntent().getStringExtra("save_");
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
            // The three cases share one branch, so which option was tapped is not passed on.
            case R.id.tv_two:
            case R.id.tv_more:
                Intent intent = new Intent(mContext, ChoiceSexAct.class);
                intent.putExtra("pageType", 2);
                intent.putExtra("save_", save_);
                startActivity(intent);
                break;
        }
    }
}
