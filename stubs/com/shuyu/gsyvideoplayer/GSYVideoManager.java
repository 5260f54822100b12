// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry here): it knows the player that
// plays now, so that all videos can be released and a window fullscreen left on back.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer current;

    /** Called by a player when it starts, so that only one plays at a time. */
    public static void setCurrent(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Leaves window fullscreen; true when a player was in it. */
    public static boolean backFromWindowFull(Context context) {
        if (current != null && current.isIfCurrentIsFullscreen()) {
            current.quitWindowFullscreen();
            return true;
        }
        return false;
    }
}
