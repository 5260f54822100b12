/*
 * Download editing screen that toggles an edit mode. Tapping the label flips its text between 编辑
 * and 取消, and the delete bar is shown or hidden to match. Clicks and all three view fields come
 * from MineDownLoadEditAct_ViewBinding. On each resume, the resources are adapted to a width of
 * 750.
 */
package com.example.yuduo.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;

/*
 * 我的下载编辑页面
 */
public class MineDownLoadEditAct extends BaseActivity {


    RecyclerView rvDownLoadEdit;
    TextView tvDownLoadEdit;
    RelativeLayout relDeleteEdit;

    @Override
    public int bindLayout() {
        return R.layout.act_mine_down_load_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //设置状态栏透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //启动就埋入适配代码
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Dispatches by view id: the back icon closes the screen and the edit label toggles edit mode,
     * while any other id is ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_downLoad_edit:
                getEdit();
                break;
        }
    }

    //切换编辑状态
    private void getEdit() {
        // The label's own text serves as the mode flag; after trimming, a label matching neither
        // string leaves both the text and the bar unchanged.
        String edit = tvDownLoadEdit.getText().toString().trim();

        if (edit.equals("编辑")) {
            tvDownLoadEdit.setText("取消");
            relDeleteEdit.setVisibility(View.VISIBLE);
        } else if (edit.equals("取消")) {
            tvDownLoadEdit.setText("编辑");
            relDeleteEdit.setVisibility(View.GONE);
        }
    }
}
