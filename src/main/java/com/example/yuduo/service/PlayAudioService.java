/*
 * Started service that owns a single MediaPlayer and keeps it in step with the UI only through
 * PlayAudioEvent on EventBus. A start intent, or event 33, copies the audio metadata into fields
 * and calls prepare. prepare releases any old player and prepares the new source asynchronously;
 * once ready, the metadata is sent back in a code-21 event. While playing, progressTick
 * reschedules itself every second, and pause, completion and release remove it. The prepared flag
 * guards the playback calls, because MediaPlayer rejects them before preparation finishes.
 */
package com.example.yuduo.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yuduo.R;
import com.example.yuduo.bus.PlayAudioEvent;
import com.example.yuduo.model.bean.ColumnDetailBean;
import com.example.yuduo.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放服务，持有 MediaPlayer，只通过 EventBus 的 PlayAudioEvent 通信。
 * 接收：23 播放/暂停切换，18、24 暂停，25 停止，32 跳转，33 切换音频。
 * 发出：21 准备完成（时长与音频信息），34 每秒进度，22 播放完成。时间单位均为毫秒。
 */
public class PlayAudioService extends Service {
    private static final String TAG = "PlayAudioService";

    private MediaPlayer player;
    /**
     * True only between onPrepared and the next release. The command handlers check it before
     * touching playback.
     */
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Metadata copied from the start intent or event 33 and sent back unchanged in the code-21
     * event. audioPicture is set only from the intent; event 33 leaves it as it was.
     */
    private String filePath, audioTitle, audioDes, audioCover, courseHourId, courseId, audioPicture,
            type, audio, typeFragment, pageType;
    private ColumnDetailBean columnDetailBean;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // The tick reposts itself only while playing, so once playback stops the loop ends at
            // the next tick.
            if (player != null && prepared && player.isPlaying()) {
                PlayAudioEvent event = new PlayAudioEvent();
                event.setCode(34);
                event.setCurPosition(player.getCurrentPosition());
                EventBus.getDefault().post(event);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the service's whole life and unregistered in onDestroy. Without it, no
        // commands would arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped, leaving the current player as it is.
        if (intent != null) {
            filePath = intent.getStringExtra("filePath");
            audioTitle = intent.getStringExtra("audioTitle");
            audioDes = intent.getStringExtra("audioDes");
            audioCover = intent.getStringExtra("audioCover");
            courseHourId = intent.getStringExtra("course_hour_id");
            courseId = intent.getStringExtra("course_id");
            audioPicture = intent.getStringExtra("audio_picture");
            type = intent.getStringExtra("type");
            audio = intent.getStringExtra("audio");
            typeFragment = intent.getStringExtra("typeFragment");
            columnDetailBean = (ColumnDetailBean) intent.getSerializableExtra("columnDetailBean");
            pageType = intent.getStringExtra("pageType");
            // When the extras are missing, playback starts at 0 ms and begins at once.
            prepare(intent.getIntExtra("position", 0), intent.getBooleanExtra("isPlay", true));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayAudioEvent(PlayAudioEvent event) {
        switch (event.getCode()) {
            case 23:
                // The toggle is ignored until preparation completes, so a tap during buffering
                // does nothing.
                if (player == null || !prepared) return;
                if (player.isPlaying()) {
                    pause();
                } else {
                    player.start();
                    // Restarts the tick loop that pause removed.
                    handler.post(progressTick);
                }
                // State is read after the toggle, so the icon shows the new state.
                showState(event.getImgPlayState(), event.getViewCode());
                break;
            case 18:
            case 24:
                // pause is harmless when nothing is playing: it removes the tick and skips
                // player.pause.
                pause();
                showState(event.getImgPlayState(), event.getViewCode());
                break;
            case 25:
                // Released before stopSelf. onDestroy calls release again, which does nothing once
                // player is null.
                release();
                stopSelf();
                break;
            case 32:
                if (player == null || !prepared) return;
                player.seekTo(event.getSeekTo());
                TextView tvCurrentTime = event.getTvCurrentTime();
                if (tvCurrentTime != null) {
                    // seekTo is in milliseconds but the label takes whole seconds: 95500 ms shows
                    // as 95 s, because integer division drops the remainder.
                    tvCurrentTime.setText(DateUtils.calculateTime(event.getSeekTo() / 1000));
                }
                break;
            case 33:
                filePath = event.getPath();
                audioTitle = event.getAudioTitle();
                audioDes = event.getAudioDes();
                audioCover = event.getAudioCover();
                courseHourId = event.getCourse_hour_id();
                courseId = event.getCourse_id();
                type = event.getType();
                audio = event.getAudio();
                typeFragment = event.getTypeFragment();
                columnDetailBean = event.getColumnDetailBean();
                pageType = event.getPageType();
                // Unlike the intent path, position and play come straight from the event, with no
                // defaults.
                prepare(event.getCurPosition(), event.isPlay());
                break;
        }
    }

    private void prepare(final int position, final boolean play) {
        // The old player is released first, so at most one MediaPlayer exists and its listeners
        // stop firing.
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // A position of 0 or less starts from the beginning without a seek.
                if (position > 0) mp.seekTo(position);
                if (play) {
                    mp.start();
                    handler.post(progressTick);
                }
                // Posted even when play is false, so the UI still learns the duration and a
                // not-playing state.
                postPrepared(mp);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The tick is removed so no progress arrives after completion. prepared stays
                // true, so event 23 can start the player again.
                handler.removeCallbacks(progressTick);
                PlayAudioEvent event = new PlayAudioEvent();
                event.setCode(22);
                EventBus.getDefault().post(event);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + "/" + extra + ": " + filePath);
                release();
                // Returning true marks the error handled, so MediaPlayer does not also call
                // onCompletion.
                return true;
            }
        });
        try {
            player.setDataSource(filePath);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + filePath, e);
            release();
        }
    }

    private void postPrepared(MediaPlayer mp) {
        PlayAudioEvent event = new PlayAudioEvent();
        event.setCode(21);
        event.setDuration(mp.getDuration());
        event.setPath(filePath);
        event.setAudioTitle(audioTitle);
        event.setAudioDes(audioDes);
        event.setAudioCover(audioCover);
        event.setImg(audioPicture);
        event.setCourse_hour_id(courseHourId);
        event.setCourse_id(courseId);
        event.setType(type);
        event.setAudio(audio);
        event.setTypeFragment(typeFragment);
        event.setColumnDetailBean(columnDetailBean);
        event.setPageType(pageType);
        // Reports the player's actual state, which is false when prepare was called with play
        // false.
        event.setPlay(mp.isPlaying());
        EventBus.getDefault().post(event);
    }

    private void pause() {
        handler.removeCallbacks(progressTick);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** viewCode 2 为播放页按钮（图片），1 为首页底部栏或悬浮窗按钮（背景） */
    private void showState(ImageView imgPlayState, int viewCode) {
        if (imgPlayState == null) return;
        // Read after any toggle or pause, so the drawable matches the player rather than the
        // request.
        boolean playing = player != null && prepared && player.isPlaying();
        // Any viewCode other than 2 updates the background instead of the image.
        if (viewCode == 2) {
            imgPlayState.setImageResource(playing ? R.drawable.media_pause : R.drawable.media_play);
        } else {
            imgPlayState.setBackgroundResource(playing ? R.drawable.home_audio_pause : R.drawable.home_audio_play);
        }
    }

    private void release() {
        handler.removeCallbacks(progressTick);
        // Cleared before releasing, so any later tick or command sees the player as unusable.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
