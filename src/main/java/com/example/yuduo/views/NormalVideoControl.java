/*
 * Adds no behaviour: every constructor passes its arguments straight to StandardGSYVideoPlayer, so
 * the play page gets that player under this class name.
 */
package com.example.yuduo.views;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the play page.
 */
public class NormalVideoControl extends StandardGSYVideoPlayer {

    public NormalVideoControl(Context context) {
        super(context);
    }

    public NormalVideoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalVideoControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
