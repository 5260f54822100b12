/*
 * Full-screen viewer that takes the string extra "manag_picture_title" from the launching intent
 * and passes it to GlideUtils.show together with a zoomable ImageViewTouch. All of the work
 * happens in initView, and doBusiness does nothing.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.utils.GlideUtils;

import butterknife.BindView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class BigPhotoAct extends BaseTitleActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    private String manag_picture_title;
    private ImageViewTouch photoView;

    @Override
    public int bindLayout() {
        return R.layout.activity_big_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        manag_picture_title = getIntent().getStringExtra("manag_picture_title");
        // Looked up directly rather than through a @BindView field, so only rl is handled by the
        // binding class.
        photoView = findViewById(R.id.photo_view);

        GlideUtils.show(mContext, photoView, manag_picture_title);
    }

    @Override
    public void doBusiness() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so sizes follow the 750-unit design width while this screen is
        // shown.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }
}
