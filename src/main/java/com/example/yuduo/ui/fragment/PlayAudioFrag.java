/*
 * Shows one audio lesson's cover, seek bar, time labels and play button, with a list of related
 * lessons below, and drives playback in PlayAudioService through a started-service Intent and
 * EventBus events. initView reads the course ids, starting path, start position and the column's
 * payment flags from the arguments. doBusiness then registers on the bus and either loads one
 * lesson's detail (tab 0) or only the lesson list (tab 1). Each successful detail load updates the
 * UI and then either starts the service or, once the Intent exists, posts a code-33 event with the
 * new track. Events coming back are handled in myEvent by code and drive the seek bar, labels and
 * icon. onDestroy posts a final event only if a lesson was loaded.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.example.yuduo.service.PlayAudioService;
import com.example.yuduo.ui.adapter.MediaListAdapter;
import com.example.yuduo.ui.dialog.VipPayDialog;
import com.example.yuduo.utils.DateUtils;
import com.example.yuduo.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 播放音频
 */
public class PlayAudioFrag extends BaseLazyFragment {

    /**
     * Bound to revive_box and used only as the anchor view for the purchase-only payment dialogs.
     */
    @BindView(R.id.revive_box)
    LinearLayout ll_;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_currentTime)
    TextView tvCurrentTime;
    @BindView(R.id.tv_totalTime)
    TextView tvTotalTime;
    @BindView(R.id.img_play_state)
    ImageView imgPlayState;
    @BindView(R.id.linMedia)
    LinearLayout linMedia;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MediaDetailBean.TuWenBean textEvent;
    /**
     * Each event object is created lazily on first use and then reused, so every post changes the
     * same instance. mediaPauseEvent, for example, carries code 24 after code 18 and code 19 after
     * code 21.
     */
    private PlayAudioEvent seekToEvent, setPathEvent, playAudioEvent, mediaPauseEvent;
    /**
     * Stays null until the first successful detail load. That null check is what decides between
     * calling startService and posting a code-33 event for later loads.
     */
    private Intent playAudioService;
    /**
     * course_hour_id follows the lesson currently loaded and changes when a list item is tapped.
     * pathUrl and audio_picture start from the arguments and are cleared by playActivity.
     */
    private String course_id, course_hour_id, course_hour_name, pathUrl, brief, audio_picture,
            typeFragment,is_collection;
    /**
     * positions holds the playback position in milliseconds: it starts from the "position"
     * argument and is then updated from code-34 events. durationMs holds the latest code-21
     * duration.
     */
    private int positions = 0, tabIndex, durationMs;
    private MediaListAdapter mAdapter;
    /**
     * Becomes true after any detail response parses. onDestroy posts its final event only when
     * this is set.
     */
    private boolean isAudio = false;
    /**
     * myEvent is shared by code 19 (detail loaded) and code 20 (text details); notifyTitleEvent
     * carries code 17.
     */
    private MyEvent myEvent,notifyTitleEvent;
    /**
     * The list item last tapped; playActivity reads its course_id and course_hour_id.
     */
    private MediaDetailBean.OtherBean bean;
    /**
     * Payment flags of the column (is_free, is_purchase, member_is_free) read by the list click
     * gate. It is also passed unchanged to the service and to every track event.
     */
    private ColumnDetailBean columnDetailBean;
    /**
     * The value "2" selects the zAudioDetail endpoint and the column wording in the payment
     * dialogs; any other value selects audioDetail and the course wording.
     */
    private String pageType = "";
    /**
     * Play state reported to the service. Flipped by the play button and reset to true on each
     * successful detail load.
     */
    private boolean isPlay=true;

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tabIndex");
            course_id = getArguments().getString("course_id");
            course_hour_id = getArguments().getString("course_hour_id");
            brief = getArguments().getString("brief");
            if (positions + ""!= null) {
                // Falls back to 0 when the bundle has no "position" entry.
                positions =  getArguments().getInt("position",0);
            }
            // pathUrl is taken from the arguments only when that value is non-empty; otherwise it
            // stays null. audioDetail's isEmpty check treats null like "" and uses the response's
            // course_hour_video instead.
            if (!TextUtils.isEmpty(getArguments().getString("pathUrl"))) {
                pathUrl = getArguments().getString("pathUrl");
            }
            if (!TextUtils.isEmpty(getArguments().getString("audio_picture"))) {
                audio_picture = getArguments().getString("audio_picture");
            }
            typeFragment=getArguments().getString("type");
            is_collection=getArguments().getString("is_collection");
            columnDetailBean = (ColumnDetailBean) getArguments().getSerializable("columnDetailBean");
            pageType = getArguments().getString("pageType");
        }
        if (setPathEvent == null) {
            setPathEvent = new PlayAudioEvent();
        }
        // If this fragment is already registered by then, its own myEvent handler receives code 18
        // and answers with a code-24 event.
        setPathEvent.setCode(18);
        EventBus.getDefault().post(setPathEvent);
        initRv();
        initSeekBar();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        // The adapter starts with no data. It is filled either from a detail response's other list
        // or from audioList.
        if (mAdapter == null) {
            mAdapter = new MediaListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap runs a payment gate before any lesson is loaded.
                bean = (MediaDetailBean.OtherBean) adapter.getItem(position);
                if (bean != null) {
                    // Playback is allowed if any one of four flags holds. Example: is_free 2, not
                    // purchased, course_hour_free 0 and course_hour_trysee 1 give canPlay true, so
                    // the lesson loads without a dialog.
                    boolean canPlay = columnDetailBean.is_free == 1 |
                            columnDetailBean.is_purchase |
                            bean.course_hour_free == 1 |
                            bean.course_hour_trysee == 1;
                    if (canPlay) {
                        playActivity();
                    } else if (columnDetailBean.is_free == 2) {
                        // The column (pageType "2") and course branches follow the same rules and
                        // differ only in dialog wording.
                        if (pageType.equals("2")){
                            // When members get the column free, VIP users play and everyone else
                            // gets the buy-or-VIP dialog anchored on the list. Otherwise the
                            // buy-only dialog is anchored on ll_.
                            if (columnDetailBean.member_is_free == 1) {
                                if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                    playActivity();
                                } else {
                                    VipPayDialog.payDialog(mContext, recyclerView, "本专栏为付费专栏，请购买或开通vip后观看");
                                }
                            } else {
                                if (bean.course_hour_trysee == 1) {
                                    playActivity();
                                } else {
                                    VipPayDialog.payDialog(mContext, ll_, "本专栏为付费专栏，请购买后观看");
                                }
                            }
                        }else{
                            // Same gate as above, worded for a course.
                            if (columnDetailBean.member_is_free == 1) {
                                if (MineUserInfoBean.getUserInfo().is_vip == 1) {
                                    playActivity();
                                } else {
                                    VipPayDialog.payDialog(mContext, recyclerView, "本课程为付费课程，请购买或开通vip后观看");
                                }
                            } else {
                                if (bean.course_hour_trysee == 1) {
                                    playActivity();
                                } else {
                                    VipPayDialog.payDialog(mContext, ll_, "本课程为付费课程，请购买后观看");
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    private void playActivity() {
        // Clearing positions, pathUrl and audio_picture makes the next detail load start at 0. It
        // also makes that load take its path from the response rather than the arguments, and send
        // an empty audio_picture extra.
        positions = 0;
        pathUrl = "";
        audio_picture = "";
        course_hour_id = bean.course_hour_id;
        // Uses the tapped item's own course_id, which may differ from the fragment's course_id
        // field.
        audioDetail(bean.course_id, course_hour_id);
    }

    /**
     * The bundle is attached as the arguments that initView reads.
     */
    public static PlayAudioFrag newInstance(Bundle bundle) {
        PlayAudioFrag frag = new PlayAudioFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void doBusiness() {
        // Registration must come before the network calls so their callbacks can reach myEvent's
        // handlers. A tabIndex other than 0 or 1 loads nothing.
        EventBus.getDefault().register(PlayAudioFrag.this);
        if (tabIndex == 0) {
            audioDetail(course_id, course_hour_id);
        } else if (tabIndex == 1) {
            audioList();
        }
    }

    /**
     * 初始化SeekBar
     */
    private void initSeekBar() {
        // Only the end of a drag acts; changes during the drag are ignored.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekToEvent == null) {
                    seekToEvent = new PlayAudioEvent();
                }
                // The progress is in milliseconds because code 21 sets the bar's max to the
                // duration. The time label view travels with the event.
                seekToEvent.setCode(32);
                seekToEvent.setSeekTo(seekBar.getProgress());
                seekToEvent.setTvCurrentTime(tvCurrentTime);
                EventBus.getDefault().post(seekToEvent);
            }
        });
    }


    @OnClick({R.id.img_play_state})
    public void onViewClicked(View view) {
        // Only img_play_state is wired to this handler.
        switch (view.getId()) {
            case R.id.img_play_state:
                if (playAudioEvent == null) {
                    playAudioEvent = new PlayAudioEvent();
                }
                // The toggle flips the reported state. The next successful detail load sets it back
                // to true.
                isPlay=!isPlay;
                // The event carries the icon view and view code 2 along with the new play state.
                playAudioEvent.setCode(23);
                playAudioEvent.setImgPlayState(imgPlayState);
                playAudioEvent.setViewCode(2);
                playAudioEvent.setPlay(isPlay);
                EventBus.getDefault().post(playAudioEvent);
                break;
        }
    }

    /**
     * Sends the lesson title under code 17, reusing a single event instance.
     */
    private void notifyTitle(String title) {
        if (notifyTitleEvent == null) {
            notifyTitleEvent = new MyEvent();
        }
        notifyTitleEvent.setCode(17);
        notifyTitleEvent.setInfo(title);
        EventBus.getDefault().post(notifyTitleEvent);
    }

    /**
     * Sends the text details under code 20. The caller skips this when tuwen is null.
     */
    private void notifyText(MediaDetailBean.TuWenBean tuwen) {
        if (myEvent == null) {
            myEvent = new MyEvent();
        }
        myEvent.setCode(20);
        myEvent.setInfo(tuwen.details);
        EventBus.getDefault().post(myEvent);
    }

    /**
     * 音频详情
     */
    private void audioDetail(String course_id, String course_hour_id) {
        // The loading indicator is dismissed in _onFinished, which runs whether or not the
        // response parsed.
        showLoading();
        // The two branches differ only in the endpoint called; a change to one needs the same
        // change in the other to keep both page types consistent.
        if (pageType.equals("2")){
            new HomeImpl().zAudioDetail(course_id, course_hour_id)
                    .setOnCallBack(new OnCallBack() {
                        @Override
                        public void _onSuccess(String result) {
                            final MediaDetailBean detailBean = FastJsonUtils.getResult(result,
                                    MediaDetailBean.class);
                            if (detailBean != null) {
                                // A new lesson always reports play as true, whatever the button
                                // toggle left behind.
                                isPlay=true;
                                if (myEvent==null){
                                    myEvent =new MyEvent();
                                }
                                myEvent.setCode(19);
                                EventBus.getDefault().post(myEvent);
                                linMedia.setVisibility(View.VISIBLE);
                                // A non-empty path re-reads the argument. Example: a first load
                                // with an argument path keeps it; after a tap, playActivity has
                                // set pathUrl to "", so course_hour_video is used.
                                if (!TextUtils.isEmpty(pathUrl)) {
                                    pathUrl = getArguments().getString("pathUrl");
                                } else {
                                    pathUrl = detailBean.course_hour_video;
                                }
                                notifyTitle(detailBean.course_hour_name);
                                if (detailBean.tuwen != null) {
                                    notifyText(detailBean.tuwen);
                                }
                                GlideUtils.showNoCenterCrop(mContext, imgCover, detailBean.audio_picture);
                                if (detailBean.other != null) {
                                    // The list is replaced only when the response includes other
                                    // lessons; otherwise the previous list stays.
                                    mAdapter.setNewData(detailBean.other);
                                }
                                isAudio = true;
                                course_hour_name = detailBean.course_hour_name;
                                // The first success starts the service with the full track state
                                // as extras.
                                if (playAudioService == null) {
                                    playAudioService = new Intent(mContext, PlayAudioService.class);
                                    playAudioService.putExtra("filePath", pathUrl);
                                    playAudioService.putExtra("audioTitle", detailBean.course_hour_name);
                                    playAudioService.putExtra("audioDes", brief);
                                    playAudioService.putExtra("audioCover", detailBean.audio_picture);
                                    playAudioService.putExtra("course_hour_id", course_hour_id);
                                    playAudioService.putExtra("course_id", course_id);
                                    // This sends the audio_picture held before this response: the
                                    // argument value on the first load, or "" after a tap. The
                                    // field is updated from the response only afterwards.
                                    playAudioService.putExtra("audio_picture",audio_picture);
                                    playAudioService.putExtra("type","1");

                                    playAudioService.putExtra("audio", "1");
                                    playAudioService.putExtra("typeFragment", typeFragment);
                                    playAudioService.putExtra("columnDetailBean", columnDetailBean);
                                    playAudioService.putExtra("pageType", pageType);
                                    playAudioService.putExtra("isPlay", isPlay);
                                    // A non-positive position is sent as 0. Example: positions 0
                                    // sends 0, and positions 42000 sends 42000.
                                    if (positions > 0) {
                                        playAudioService.putExtra("position", positions);
                                    } else {
                                        positions = 0;
                                        playAudioService.putExtra("position", positions);
                                    }
                                    mContext.startService(playAudioService);
                                } else {
                                    // Later loads send the same data on the bus under code 33,
                                    // with the position as setCurPosition.
                                    if (setPathEvent == null) {
                                        setPathEvent = new PlayAudioEvent();
                                    }
                                    setPathEvent.setAudioDes(brief);
                                    setPathEvent.setCourse_hour_id(course_hour_id);
                                    setPathEvent.setCourse_id(course_id);
                                    setPathEvent.setCode(33);
                                    setPathEvent.setAudioTitle(detailBean.course_hour_name);
                                    setPathEvent.setAudioCover(detailBean.audio_picture);
                                    setPathEvent.setPath(pathUrl);
                                    setPathEvent.setCurPosition(positions);
                                    setPathEvent.setType("1");
                                    setPathEvent.setAudio("1");
                                    setPathEvent.setTypeFragment(typeFragment);
                                    setPathEvent.setColumnDetailBean(columnDetailBean);
                                    setPathEvent.setPageType(pageType);
                                    setPathEvent.setPlay(isPlay);
                                    EventBus.getDefault().post(setPathEvent);
                                }
                                // Saved after sending so that onDestroy can pass the current
                                // cover.
                                audio_picture = detailBean.audio_picture;
                            } else {
                                // On an unparsable response, the media panel is hidden and the
                                // shared playAudioEvent is posted with value 36 set through
                                // setRl_bootm_visible_gone.
                                linMedia.setVisibility(View.GONE);
                                if (playAudioEvent == null) {
                                    playAudioEvent = new PlayAudioEvent();
                                }
                                playAudioEvent.setRl_bootm_visible_gone(36);
                                EventBus.getDefault().post(playAudioEvent);
                            }
                        }

                        @Override
                        public void _onFinished() {
                            // Runs after success or failure, so the loading indicator never stays
                            // up.
                            super._onFinished();
                            dismissLoading();
                        }
                    });
        }else{
            // Same steps as the pageType "2" branch, using the audioDetail endpoint.
            new HomeImpl().audioDetail(course_id, course_hour_id)
                    .setOnCallBack(new OnCallBack() {
                        @Override
                        public void _onSuccess(String result) {
                            final MediaDetailBean detailBean = FastJsonUtils.getResult(result,
                                    MediaDetailBean.class);
                            if (detailBean != null) {
                                isPlay=true;
                                if (myEvent==null){
                                    myEvent =new MyEvent();
                                }
                                myEvent.setCode(19);
                                EventBus.getDefault().post(myEvent);
                                linMedia.setVisibility(View.VISIBLE);
                                // Same path choice as above: the argument path until a tap clears
                                // pathUrl, then course_hour_video.
                                if (!TextUtils.isEmpty(pathUrl)) {
                                    pathUrl = getArguments().getString("pathUrl");
                                } else {
                                    pathUrl = detailBean.course_hour_video;
                                }
                                notifyTitle(detailBean.course_hour_name);
                                if (detailBean.tuwen != null) {
                                    notifyText(detailBean.tuwen);
                                }
                                GlideUtils.showNoCenterCrop(mContext, imgCover, detailBean.audio_picture);
                                if (detailBean.other != null) {
                                    mAdapter.setNewData(detailBean.other);
                                }
                                isAudio = true;
                                course_hour_name = detailBean.course_hour_name;
                                // First success starts the service; later successes post code 33
                                // instead.
                                if (playAudioService == null) {
                                    playAudioService = new Intent(mContext, PlayAudioService.class);
                                    playAudioService.putExtra("filePath", pathUrl);
                                    playAudioService.putExtra("audioTitle", detailBean.course_hour_name);
                                    playAudioService.putExtra("audioDes", brief);
                                    playAudioService.putExtra("audioCover", detailBean.audio_picture);
                                    playAudioService.putExtra("course_hour_id", course_hour_id);
                                    playAudioService.putExtra("course_id", course_id);
                                    playAudioService.putExtra("audio_picture",audio_picture);
                                    playAudioService.putExtra("type","1");

                                    playAudioService.putExtra("audio", "1");
                                    playAudioService.putExtra("typeFragment", typeFragment);
                                    playAudioService.putExtra("columnDetailBean", columnDetailBean);
                                    playAudioService.putExtra("pageType", pageType);
                                    playAudioService.putExtra("isPlay", isPlay);
                                    // Non-positive positions are sent as 0, as in the other
                                    // branch.
                                    if (positions > 0) {
                                        playAudioService.putExtra("position", positions);
                                    } else {
                                        positions = 0;
                                        playAudioService.putExtra("position", positions);
                                    }
                                    mContext.startService(playAudioService);
                                } else {
                                    if (setPathEvent == null) {
                                        setPathEvent = new PlayAudioEvent();
                                    }
                                    setPathEvent.setAudioDes(brief);
                                    setPathEvent.setCourse_hour_id(course_hour_id);
                                    setPathEvent.setCourse_id(course_id);
                                    setPathEvent.setCode(33);
                                    setPathEvent.setAudioTitle(detailBean.course_hour_name);
                                    setPathEvent.setAudioCover(detailBean.audio_picture);
                                    setPathEvent.setPath(pathUrl);
                                    setPathEvent.setCurPosition(positions);
                                    setPathEvent.setType("1");
                                    setPathEvent.setAudio("1");
                                    setPathEvent.setTypeFragment(typeFragment);
                                    setPathEvent.setColumnDetailBean(columnDetailBean);
                                    setPathEvent.setPageType(pageType);
                                    setPathEvent.setPlay(isPlay);
                                    EventBus.getDefault().post(setPathEvent);
                                }
                                audio_picture = detailBean.audio_picture;
                            } else {
                                // A failed parse hides the panel and posts value 36, as in the
                                // other branch.
                                linMedia.setVisibility(View.GONE);
                                if (playAudioEvent == null) {
                                    playAudioEvent = new PlayAudioEvent();
                                }
                                playAudioEvent.setRl_bootm_visible_gone(36);
                                EventBus.getDefault().post(playAudioEvent);
                            }
                        }

                        @Override
                        public void _onFinished() {
                            super._onFinished();
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * 音频列表
     */
    private void audioList() {
        // Lists a course's lessons without a loading indicator. A null list leaves the adapter and
        // panel unchanged.
        new HomeImpl().audioList(course_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                final List<MediaDetailBean.OtherBean> list = FastJsonUtils.
                        getResultList(result, MediaDetailBean.OtherBean.class);
                if (list != null) {
                    // A non-null result hides the player panel and shows only the list.
                    linMedia.setVisibility(View.GONE);
                    mAdapter.setNewData(list);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(PlayAudioEvent playAudioEvent) {
        switch (playAudioEvent.getCode()) {
            // Answers code 18 with code 24, passing the play icon and view code 2.
            case 18:
                if (mediaPauseEvent == null) {
                    mediaPauseEvent = new PlayAudioEvent();
                }
                mediaPauseEvent.setCode(24);
                mediaPauseEvent.setImgPlayState(imgPlayState);
                mediaPauseEvent.setViewCode(2);
                EventBus.getDefault().post(mediaPauseEvent);
                break;
            case 21:
                // The duration is in milliseconds: it becomes the bar's max, and the label gets
                // whole seconds. Example: 185000 is passed to calculateTime as 185.
                durationMs = playAudioEvent.getDuration();
                mSeekBar.setMax(playAudioEvent.getDuration());
                tvTotalTime.setText(DateUtils.calculateTime(playAudioEvent.getDuration() / 1000));
                mSeekBar.setProgress(0);
                tvCurrentTime.setText("00:00");
                // A new track resets progress to zero and shows the media_pause icon. Code 19 is
                // then posted on the shared mediaPauseEvent.
                imgPlayState.setImageResource(R.drawable.media_pause);

                if (mediaPauseEvent == null) {
                    mediaPauseEvent = new PlayAudioEvent();
                }
                mediaPauseEvent.setCode(19);
                EventBus.getDefault().post(mediaPauseEvent);
                break;
            case 34:
                // Stores the position so it is sent with the next track. Example: 65500 ms moves
                // the bar to 65500 and labels calculateTime(65).
                positions = playAudioEvent.getCurPosition();
                mSeekBar.setProgress(positions);
                tvCurrentTime.setText(DateUtils.calculateTime(positions / 1000));
                break;
            case 22:
                // Resets the bar and label to zero and switches the icon to media_play.
                mSeekBar.setProgress(0);
                tvCurrentTime.setText("00:00");
                imgPlayState.setImageResource(R.drawable.media_play);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first keeps this fragment from handling its own code-21 post below, which
        // would update views as they are torn down.
        if (EventBus.getDefault().isRegistered(PlayAudioFrag.this)) {
            EventBus.getDefault().unregister(PlayAudioFrag.this);
        }
        // Nothing is posted if no detail ever loaded, for example on tab 1 with no tap.
        if (isAudio) {
            if (setPathEvent == null) {
                setPathEvent = new PlayAudioEvent();
            }
            // Without overlay permission only code 25 is posted. With it, code 21 carries the full
            // track state, marked type "2".
            if (!Settings.canDrawOverlays(mContext)) {
                setPathEvent.setCode(25);
                EventBus.getDefault().post(setPathEvent);
            } else {
                setPathEvent.setCode(21);
                setPathEvent.setAudioDes(brief);
                setPathEvent.setCourse_hour_id(course_hour_id);
                setPathEvent.setCourse_id(course_id);
                setPathEvent.setAudioTitle(course_hour_name);
                setPathEvent.setAudioCover(audio_picture);
                setPathEvent.setPath(pathUrl);
                // durationMs is the last duration received under code 21, in milliseconds.
                setPathEvent.setDuration(durationMs);
                setPathEvent.setType("2");
                setPathEvent.setAudio("1");
                setPathEvent.setIs_collection(is_collection);
                setPathEvent.setTypeFragment(typeFragment);
                setPathEvent.setColumnDetailBean(columnDetailBean);
                setPathEvent.setPageType(pageType);
                setPathEvent.setPlay(isPlay);
                EventBus.getDefault().post(setPathEvent);
            }
        }
    }

    @Override
    public int bindLayout() {
        // Layout inflated by the base fragment; it must contain every @BindView id above.
        return R.layout.frag_play_audio;
    }
}
