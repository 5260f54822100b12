/*
 * Plays one video lesson of a course or column and lists the other lessons beneath it. When the
 * fragment first loads, doBusiness fetches the lesson details for the ids passed in its arguments.
 * The response sets up the player, posts the title and text as events, and fills the list. Tapping
 * a list item checks the access flags of columnDetailBean and the user's VIP state, then either
 * loads that lesson the same way or shows a pay dialog. Audio elsewhere is stopped by posting an
 * event whenever this screen opens or video playback is started or resumed.
 */
package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.bus.PlayAudioEvent;
import com.example.yuduo.model.bean.ColumnDetailBean;
import com.example.yuduo.model.bean.MediaDetailBean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.adapter.MediaListAdapter;
import com.example.yuduo.ui.dialog.VipPayDialog;
import com.example.yuduo.views.NormalVideoControl;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoFrag extends BaseLazyFragment {
    /**
     * Created once on the first successful player setup and reused for later lessons; onDestroy
     * releases its listener.
     */
    private OrientationUtils orientationUtils;
    private MediaListAdapter mAdapter;
    private MyEvent notifyTitleEvent;
    /**
     * Event objects created once and reused for every post, with the code changed each time.
     */
    private PlayAudioEvent playAudioEvent, mediaPauseEvent;
    private MediaDetailBean.TuWenBean textEvent;
    /**
     * Read from the arguments in initView.
     */
    private int tabIndex;
    private String pageType;//"2"为专栏
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.detail_player)
    NormalVideoControl videoPlayer;
    @BindView(R.id.ll_)
    LinearLayout ll_;
    /**
     * Initial lesson ids from the arguments, used only by doBusiness and videoList; list taps pass
     * the item's own ids instead.
     */
    private String course_id, course_hour_id;
    /**
     * Supplies the column-level flags (is_free, is_purchase, member_is_free) that gate playback of
     * tapped items.
     */
    private ColumnDetailBean columnDetailBean;

    @Override
    public int bindLayout() {
        return R.layout.frag_play_video;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Without arguments, the ids, pageType and columnDetailBean all stay null.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tabIndex");
            course_id = getArguments().getString("course_id");
            course_hour_id = getArguments().getString("course_hour_id");
            pageType = getArguments().getString("pageType");
            columnDetailBean = (ColumnDetailBean) getArguments().getSerializable("columnDetailBean");
        }
        // Posts the stop-audio event as soon as the view is built, before any video is loaded.
        stopAudio();
        initRv();
    }

    private void initRv() {
        // The adapter starts with no data; videoDetail or videoList fills it later.
        if (mAdapter == null) {
            mAdapter = new MediaListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the tapped row, so the adapter must hold OtherBean items.
                MediaDetailBean.OtherBean info = ((MediaDetailBean.OtherBean) adapter.getItem(position));
                if (info != null) {
                    boolean free = columnDetailBean.is_free == 1;
                    boolean isPaid = columnDetailBean.is_purchase;
                    boolean itemFree = info.course_hour_free == 1;
                    boolean itemTry = info.course_hour_trysee == 1;
                    // Any one of these grants playback: a free column (is_free 1), a purchased
                    // one, a free lesson, or a trial lesson.
                    if (free | isPaid | itemFree | itemTry) {
                        // The current video is released before the next lesson is fetched, so the
                        // old one stops playing.
                        GSYVideoManager.releaseAllVideos();
                        videoDetail(info.course_id, info.course_hour_id);
                    } else {
                        // Column and course follow the same rules; only the dialog wording
                        // differs.
                        if (pageType.equals("2")) {//专栏
                            // Playback or a dialog follows only when is_free is 2; any other value
                            // leaves the tap with no effect.
                            if (columnDetailBean.is_free == 2) {
                                // Example: with member_is_free 1, a user whose is_vip is 1 plays
                                // the lesson; anyone else gets the "buy or open VIP" dialog.
                                if (columnDetailBean.member_is_free == 1) {
                                    if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                        GSYVideoManager.releaseAllVideos();
                                        videoDetail(info.course_id, info.course_hour_id);
                                    } else {
                                        VipPayDialog.payDialog(mContext, recyclerView, "本专栏为付费专栏，请购买或开通vip后观看");
                                    }
                                } else {
                                    if (info.course_hour_trysee == 1) {
                                        GSYVideoManager.releaseAllVideos();
                                        videoDetail(info.course_id, info.course_hour_id);
                                    } else {
                                        VipPayDialog.payDialog(mContext, recyclerView, "本专栏为付费专栏，请购买后观看");
                                    }
                                }
                            }
                        } else {//课程
                            if (columnDetailBean.is_free == 2) {
                                if (columnDetailBean.member_is_free == 1) {
                                    if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                        GSYVideoManager.releaseAllVideos();
                                        videoDetail(info.course_id, info.course_hour_id);
                                    } else {
                                        VipPayDialog.payDialog(mContext, recyclerView, "本课程为付费课程，请购买或开通vip后观看");
                                    }
                                } else {
                                    if (info.course_hour_trysee == 1) {
                                        GSYVideoManager.releaseAllVideos();
                                        videoDetail(info.course_id, info.course_hour_id);
                                    } else {
                                        VipPayDialog.payDialog(mContext, recyclerView, "本课程为付费课程，请购买后观看");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public static PlayVideoFrag newInstance(Bundle bundle) {
        PlayVideoFrag fragment = new PlayVideoFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Prepares the player for one lesson and starts it. An empty URL only shows a toast. Any
     * exception dismisses the loading indicator and is logged.
     */
    private void initVideoPlayer(String videoUrl, String title) {
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                //增加title
                videoPlayer.setUp(videoUrl, true, title);
                //设置封面
                final ImageView thumbImageView = new ImageView(mContext);
                // The cover comes from a frame of the same video URL.
                loadCover(thumbImageView, videoUrl);
                videoPlayer.setThumbImageView(thumbImageView);
                // Reuses the existing OrientationUtils when it is already set, so later lessons
                // keep the same instance.
                if (orientationUtils == null) {
                    orientationUtils = new OrientationUtils(mContext, videoPlayer);
                }
                //开始播放前禁止旋转
                orientationUtils.setEnable(false);
                // Attaches the shared callback that stops audio on play or resume and turns
                // rotation on once the video is prepared.
                videoPlayer.setVideoAllCallBack(gsySampleCallBack);
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                        videoPlayer.startWindowFullscreen(mContext, true, true);
                    }
                });
                // Auto-rotation and the fullscreen animation are off, so rotation happens only
                // through orientationUtils.
                videoPlayer.setRotateViewAuto(false);
                videoPlayer.setShowFullAnimation(false);
                videoPlayer.setNeedLockFull(true);
                // The loading indicator is dismissed before playback starts.
                dismissLoading();
                videoPlayer.startPlayLogic();
            } else {
                ToastUtils.showShort("播放链接异常");
            }
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * Playback callbacks shared by every lesson this fragment loads.
     */
    private GSYSampleCallBack gsySampleCallBack = new GSYSampleCallBack() {
        @Override
        public void onClickStartIcon(String url, Object... objects) {
            super.onClickStartIcon(url, objects);
            stopAudio();
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            super.onClickResume(url, objects);
            stopAudio();
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            super.onClickResumeFullscreen(url, objects);
            stopAudio();
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            //开始播放了才能旋转和全屏
            orientationUtils.setEnable(true);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);

        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            // The back button and title are shown only in fullscreen and hidden again when
            // fullscreen ends.
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            if (orientationUtils != null) {
                //退出全屏
                orientationUtils.backToProtVideo();
            }
        }
    };

    /**
     * Posts a PlayAudioEvent with code 18, reusing one instance.
     */
    private void stopAudio() {
        if (mediaPauseEvent == null) {
            mediaPauseEvent = new PlayAudioEvent();
        }
        mediaPauseEvent.setCode(18);
        EventBus.getDefault().post(mediaPauseEvent);
    }

    /**
     * Returns what GSYVideoManager reports for leaving window fullscreen, so the caller can tell
     * whether the back press was used for that.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(mContext);
    }

    @Override
    public void onPause() {
        // videoPlayer is null when the views are not bound, so the pause is skipped.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Matches the register in doBusiness. All GSY videos are then released so nothing keeps
        // playing after the screen is gone.
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    @Override
    public void doBusiness() {
        // Registers for MyEvent before loading, so code 19 can pause the video from then on.
        EventBus.getDefault().register(this);
        videoDetail(course_id, course_hour_id);
    }

    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide's frame option is in microseconds: 3000000 picks the frame three seconds into the
        // video. It is set as this fragment's default request options before loading.
        Glide.with(this)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop()
                )
                .load(url)
                .into(imageView);
    }

    /**
     * Posts code 17 with the lesson name. notifyTitle and notifyText share one MyEvent, and each
     * sets the code before the info and then posts.
     */
    private void notifyTitle(String detailName) {
        if (notifyTitleEvent == null) {
            notifyTitleEvent = new MyEvent();
        }
        notifyTitleEvent.setCode(17);
        notifyTitleEvent.setInfo(detailName);
        EventBus.getDefault().post(notifyTitleEvent);
    }

    /**
     * Posts code 20 with the lesson's text details.
     */
    private void notifyText(MediaDetailBean.TuWenBean textEvent) {
        if (notifyTitleEvent == null) {
            notifyTitleEvent = new MyEvent();
        }
        notifyTitleEvent.setCode(20);
        notifyTitleEvent.setInfo(textEvent.details);
        EventBus.getDefault().post(notifyTitleEvent);
    }

    /**
     * Fetches lesson details from the column endpoint when pageType is "2", otherwise from the
     * course endpoint. Both handle the response the same way.
     */
    private void videoDetail(String course_id, String course_hour_id) {
        if (pageType.equals("2")) {//专栏
            new HomeImpl().columnVideoDetail(course_id, course_hour_id).setOnCallBack(new OnCallBack() {
                @Override
                public void _onSuccess(String data) {
                    MediaDetailBean mediaDetailBean = FastJsonUtils.getResult(data, MediaDetailBean.class);
                    if (mediaDetailBean != null) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        // The title is posted on every successful response. The text is posted
                        // only when tuwen is present, and the list is replaced only when other is
                        // present.
                        notifyTitle(mediaDetailBean.course_hour_name);
                        if (mediaDetailBean.tuwen != null) {
                            notifyText(mediaDetailBean.tuwen);
                        }
                        initVideoPlayer(mediaDetailBean.course_hour_video, mediaDetailBean.course_hour_name);
                        if (mediaDetailBean.other != null) {
                            mAdapter.setNewData(mediaDetailBean.other);
                        }
                    } else {//数据加载失败
                        // If the response cannot be parsed into MediaDetailBean, the player is
                        // hidden and a PlayAudioEvent is posted after
                        // setRl_bootm_visible_gone(36).
                        videoPlayer.setVisibility(View.GONE);
                        if (playAudioEvent == null) {
                            playAudioEvent = new PlayAudioEvent();
                        }
                        playAudioEvent.setRl_bootm_visible_gone(36);
                        EventBus.getDefault().post(playAudioEvent);
                    }
                }
            });
        } else {//课程
            new HomeImpl().videoDetail(course_id, course_hour_id).setOnCallBack(new OnCallBack() {
                @Override
                public void _onSuccess(String data) {
                    MediaDetailBean mediaDetailBean = FastJsonUtils.getResult(data, MediaDetailBean.class);
                    if (mediaDetailBean != null) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        notifyTitle(mediaDetailBean.course_hour_name);
                        if (mediaDetailBean.tuwen != null) {
                            notifyText(mediaDetailBean.tuwen);
                        }
                        initVideoPlayer(mediaDetailBean.course_hour_video, mediaDetailBean.course_hour_name);
                        if (mediaDetailBean.other != null) {
                            mAdapter.setNewData(mediaDetailBean.other);
                        }
                    } else {//数据加载失败
                        videoPlayer.setVisibility(View.GONE);
                        if (playAudioEvent == null) {
                            playAudioEvent = new PlayAudioEvent();
                        }
                        playAudioEvent.setRl_bootm_visible_gone(36);
                        EventBus.getDefault().post(playAudioEvent);
                    }
                }
            });
        }
    }

    /**
     * Loads only the lesson list for course_id. It hides the player and replaces the list with the
     * result; a null result changes nothing.
     */
    private void videoList() {
        new HomeImpl().videoList(course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String data) {
                List<MediaDetailBean.OtherBean> allList = FastJsonUtils.getResultList(data, MediaDetailBean.OtherBean.class);
                if (allList != null) {
                    videoPlayer.setVisibility(View.GONE);
                    mAdapter.setNewData(allList);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Code 19 pauses the video through this fragment's own onPause.
        if (event.getCode() == 19) {
            onPause();
        }
    }
}
