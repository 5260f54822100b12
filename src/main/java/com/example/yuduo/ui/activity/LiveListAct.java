package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.ui.fragment.HotLiveFrag;

/**
 * 直播列表 ("更多" of the live sections): the title bar with HotLiveFrag in its container.
 */
public class LiveListAct extends BaseTitleActivity {

    @Override
    public int bindLayout() {
        // No own layout: the list goes straight into act_base_title's activity_container.
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("直播");
    }

    @Override
    public void doBusiness() {
        HotLiveFrag hotLiveFrag = HotLiveFrag.newInstance(new Bundle());
        // BaseLazyFragment loads only once it has been marked visible.
        hotLiveFrag.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().add(R.id.activity_container, hotLiveFrag).commit();
    }
}
