/*
 * Shows a two-page message screen, with system messages on page 0 and the user's own messages on
 * page 1, in a ViewPager driven by a RadioGroup tab bar. initView fills the fragment list and sets
 * the pager adapter. It then links the two controls both ways: a checked button moves the pager
 * and recolors both buttons, and a selected page checks the matching button.
 */
package com.example.yuduo.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.ui.fragment.MessMineFrag;
import com.example.yuduo.ui.fragment.MessSystemFrag;

import java.util.ArrayList;

public class MessageAct extends BaseTitleActivity {
    @BindView(R.id.rg_message)
    RadioGroup rgMessage;//消息Rg组
    @BindView(R.id.vp_message)
    ViewPager vpMessage;//消息Vp
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rb_system)
    RadioButton rbSystem;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    /**
     * Backs MessagePagerAdapter, which reads its size and items from this list, so the list must
     * be filled before setAdapter.
     */
    private ArrayList<Fragment> mFragmentList;


    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("消息");
        //初始化Fragmwnt，并加到mFragmentList
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new MessSystemFrag());
        mFragmentList.add(new MessMineFrag());

        MessagePagerAdapter pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager());
        vpMessage.setAdapter(pagerAdapter);

        // Runs before the listener is attached, so this first check moves no page and sets no
        // colors.
        rgMessage.check(rgMessage.getChildAt(0).getId());

        rgMessage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_mine:
                        // #fb6a5e marks the active tab and black the other; each case sets both
                        // colors so only one tab is highlighted.
                        rbSystem.setTextColor(Color.parseColor("#000000"));
                        rbMine.setTextColor(Color.parseColor("#fb6a5e"));
                        // false switches pages without a slide animation.
                        vpMessage.setCurrentItem(1, false);
                        break;
                    case R.id.rb_system:
                        rbSystem.setTextColor(Color.parseColor("#fb6a5e"));
                        rbMine.setTextColor(Color.parseColor("#000000"));
                        vpMessage.setCurrentItem(0, false);
                        break;
                }
            }
        });
        vpMessage.setCurrentItem(0);

        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index i is used as a child index, so children 0 and 1 of the RadioGroup
                // must be the buttons for pages 0 and 1. After a swipe to another page, this check
                // fires the listener above, which recolors the tabs.
                rgMessage.check(rgMessage.getChildAt(i).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescales the resources' metrics to a 750-unit design width, and does so again on every
        // resume.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    class MessagePagerAdapter extends FragmentPagerAdapter {

        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
