/*
 * Mutable event object that carries audio playback data between components. It groups the source
 * path and timing values, the views that show progress (time label, seek bar, play-state icon),
 * display text and cover, and course fields describing what is played and from which screen. It
 * only stores values, with no validation or conversion, and each field stays null, 0 or false
 * until its setter runs. Several int and String fields use the codes listed beside them, and 0 or
 * null falls outside every listed code, so an unset field selects none. Because it holds views, a
 * kept event also keeps those views and their activity reachable.
 */
package com.example.yuduo.bus;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yuduo.model.bean.ColumnDetailBean;

public class PlayAudioEvent {
    private String path;
    /**
     * Plain ints passed through unchanged; the sender and the receiver must agree on their units.
     */
    private int duration;
    private int curPosition;
    private int seekTo;
    private int progress;
    /**
     * Stored as strong references; the receiver updates these views directly rather than looking
     * them up.
     */
    private TextView tvCurrentTime;
    private SeekBar mSeekBar;
    private ImageView imgPlayState;
    private int viewCode;
    private String audioTitle, audioDes, audioCover;
    private boolean isPlay;

    private String brief;   //专栏描述
    private String course_id;
    private String course_hour_id;
    /**
     * A String code, so it is compared with "1" or "2" rather than an int; for example, "1" marks
     * a column.
     */
    private String type;    //1、专栏  2、单个
    private String audio;   //音频地址
    /**
     * An int code where 1 shows and 2 hides the bottom player; the default 0 requests neither.
     */
    private int rl_bootm_visible_gone;    //展示与隐藏底部播放器    1、展示   2、隐藏
    /**
     * Holds play (1) or pause (2) as its comment says; nothing here keeps it in step with the
     * isPlay flag.
     */
    private int sex;    //播放还是暂停     1、播放   2、暂停
    private String img; //封面
    /**
     * A String code, "1" for collected and "2" for not collected; null when never set.
     */
    private String is_collection; //是否收藏    1、已收藏   2、未收藏
    private String typeFragment;    //判断从那里进入 1为专栏详情  2为首页跳转格式
    /**
     * The setter stores the given bean reference, so later changes to that bean are seen through
     * the event.
     */
    private ColumnDetailBean columnDetailBean;
    /**
     * The default 0 matches none of the three listed screens.
     */
    private int code;   //类型：1专栏详情音频播放  2语聊电话界面 3首页分类页面
    /**
     * A String code where "0" means all categories and "1" to "6" each pick a single category.
     */
    private String pageType; //分类页面为0全部,包括1,2,3,4,5,6

    /**
     * A separate boolean from the sex code; either may be set without the other.
     */
    public boolean isPlay() {
        return isPlay;
    }

    /**
     * Named setPlay per the bean convention for a boolean isPlay property.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public ColumnDetailBean getColumnDetailBean() {
        return columnDetailBean;
    }

    public void setColumnDetailBean(ColumnDetailBean columnDetailBean) {
        this.columnDetailBean = columnDetailBean;
    }

    public String getTypeFragment() {
        return typeFragment;
    }

    public void setTypeFragment(String typeFragment) {
        this.typeFragment = typeFragment;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRl_bootm_visible_gone() {
        return rl_bootm_visible_gone;
    }

    public void setRl_bootm_visible_gone(int rl_bootm_visible_gone) {
        this.rl_bootm_visible_gone = rl_bootm_visible_gone;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_hour_id() {
        return course_hour_id;
    }

    public void setCourse_hour_id(String course_hour_id) {
        this.course_hour_id = course_hour_id;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public int getSeekTo() {
        return seekTo;
    }

    public void setSeekTo(int seekTo) {
        this.seekTo = seekTo;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public TextView getTvCurrentTime() {
        return tvCurrentTime;
    }

    public void setTvCurrentTime(TextView tvCurrentTime) {
        this.tvCurrentTime = tvCurrentTime;
    }

    /**
     * The accessor keeps the field's m prefix in its name, so callers use getmSeekBar and
     * setmSeekBar.
     */
    public SeekBar getmSeekBar() {
        return mSeekBar;
    }

    public void setmSeekBar(SeekBar mSeekBar) {
        this.mSeekBar = mSeekBar;
    }

    public ImageView getImgPlayState() {
        return imgPlayState;
    }

    public void setImgPlayState(ImageView imgPlayState) {
        this.imgPlayState = imgPlayState;
    }

    public int getViewCode() {
        return viewCode;
    }

    public void setViewCode(int viewCode) {
        this.viewCode = viewCode;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioDes() {
        return audioDes;
    }

    public void setAudioDes(String audioDes) {
        this.audioDes = audioDes;
    }

    public String getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(String audioCover) {
        this.audioCover = audioCover;
    }
}
