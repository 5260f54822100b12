// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served by any registry here). A renderer is not
// rebuilt: nothing is decoded. The view keeps the play state (set up, playing, paused, window fullscreen) and
// tells the VideoAllCallBack as the real player would; a tap toggles play and pause.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYBaseVideoPlayer extends FrameLayout {
    protected String url, title;
    protected VideoAllCallBack callBack = new GSYSampleCallBack();
    protected boolean started, playing, fullscreen;
    protected boolean rotateViewAuto, needLockFull, showFullAnimation;
    private int smallWidth, smallHeight;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!started) {
                    callBack.onClickStartIcon(url, title, GSYBaseVideoPlayer.this);
                    startPlayLogic();
                } else if (playing) {
                    onVideoPause();
                } else {
                    if (fullscreen) {
                        callBack.onClickResumeFullscreen(url, title, GSYBaseVideoPlayer.this);
                    } else {
                        callBack.onClickResume(url, title, GSYBaseVideoPlayer.this);
                    }
                    onVideoResume();
                }
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        started = playing = false;
        onStateChanged();
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        started = playing = true;
        onStateChanged();
        // onPrepared is posted right after start because nothing is decoded in this stub; the
        // library calls it only once the media has been prepared.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    callBack.onPrepared(url, title, GSYBaseVideoPlayer.this);
                }
            }
        });
    }

    public void onVideoPause() {
        if (playing) {
            playing = false;
            onStateChanged();
        }
    }

    public void onVideoResume() {
        if (started && !playing) {
            playing = true;
            onStateChanged();
        }
    }

    /** Stops playback; called by GSYVideoManager. */
    public void release() {
        started = playing = false;
        onStateChanged();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack == null ? new GSYSampleCallBack() : callBack;
    }

    /**
     * These three flags are only stored in this stub, whereas the library uses them for auto
     * rotation, the fullscreen lock and the fullscreen animation.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Makes this view fill its parent (and hides the status bar when asked). */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub enlarges this same view in place, ignores actionBar and returns this; the
        // library adds a new player to the window for fullscreen and returns that new player
        // instead.
        if (fullscreen) {
            return this;
        }
        GSYVideoManager.setCurrent(this);
        fullscreen = true;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            smallWidth = lp.width;
            smallHeight = lp.height;
            lp.width = lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        if (statusBar && context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        onStateChanged();
        callBack.onEnterFullscreen(url, title, this);
        return this;
    }

    /** Back to the size in the layout; called by GSYVideoManager.backFromWindowFull and the back button. */
    public void quitWindowFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = smallWidth;
            lp.height = smallHeight;
            setLayoutParams(lp);
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        onStateChanged();
        callBack.onQuitFullscreen(url, title, this);
    }

    /** Lets the view show the current state. */
    protected void onStateChanged() {
    }
}
