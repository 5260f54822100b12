/*
 * Issues the app's home-screen, message, comment, media and sign-up requests as form POSTs to
 * fixed endpoints, each through XUtils.Post or XUtils.PostNoToken. Every request method clears the
 * shared parameter map, fills in its own keys, starts the call and returns this without waiting
 * for a reply. Replies come back through one of two xUtils callbacks: myCallback hands the raw
 * response string to the OnCallBack listener, while myCallback2 first parses the ResBean envelope.
 * setOnCallBack must be called before a reply arrives, because both callbacks dereference
 * onCallBack without a null check.
 */
package com.example.yuduo.model.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.ResBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.inter.IHome;
import com.example.yuduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * Request methods return before the server replies, and the returned value is this same instance,
 * so results must be read from the OnCallBack listener, never from the return value.
 */
public class HomeImpl implements IHome {

    /**
     * Listener that both callbacks forward every outcome to. It is read at reply time, so
     * replacing it between a request and its reply sends that reply to the new listener.
     */
    private OnCallBack onCallBack;
    /**
     * One parameter map reused by every request method; it holds whatever the most recent method
     * put there.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Plain setter with no null check; with a null or unset listener, the first reply throws a
     * NullPointerException inside the callback.
     */
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    public HomeImpl homeBannerList(String type, String urlType) {
        // Clearing first keeps the previous request's keys out of this one: without it, a call
        // made after columnList would still carry category_id and screen.
        map.clear();
        map.put("type", type);
        map.put("url_type", urlType);
        // The raw reply string goes to _onSuccess unparsed, as with every request routed through
        // myCallback.
        XUtils.PostNoToken("https://api.server.example/index/bannerLsts", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl homeHotCourseList() {
        map.clear();
        // Argument-less requests still clear the map, so they are sent with no parameters at all.
        XUtils.PostNoToken("https://api.server.example/index/hottesthCourses", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl homeNewCourseList() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/latestCourses", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl homeHotColumnList() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/hottestColumn", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl homeHotConsultList() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/popularTation", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl homeHotConsultListMore() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/popularTationMore", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl homeFreeCourseList() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/freeZoneCourses", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl freeZoneList() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/freeZoneLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl homeYuDuoList() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/articleSelected", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl articleMore() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/articleMore", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl systemsMsg(String uid) {
        map.clear();
        map.put("user_id", uid);
        XUtils.Post("https://api.server.example/index/systemsMsg", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl unreadMessageNumber(String uniqueToken) {
        map.clear();
        // The user id and login token are read from SPUtils at call time, not passed in, so the
        // request sends whatever SPUtils holds at that moment; only uniqueToken comes from the
        // caller.
        map.put("user_id", SPUtils.getUid());
        map.put("token", SPUtils.getLoginToken());
        map.put("uniqueToken", uniqueToken);
        XUtils.PostNoToken("https://api.server.example/index/unreadMessageNumber", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl systemsMsgDetails(String msgId, String uniqueToken) {
        map.clear();
        // Mixes sources: the user id is read from SPUtils, while msgId and uniqueToken come from
        // the caller.
        map.put("user_id", SPUtils.getUid());
        map.put("msg_id", msgId);
        map.put("uniqueToken", uniqueToken);
        XUtils.Post("https://api.server.example/index/systemsMsgDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl userMsgLists(String uid, String token) {
        map.clear();
        map.put("user_id", uid);
        map.put("token", token);
        XUtils.Post("https://api.server.example/index/userMsgLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl userMsgDetails(String uid, String token, String msgId) {
        map.clear();
        map.put("user_id", uid);
        map.put("token", token);
        map.put("msg_id", msgId);
        XUtils.PostNoToken("https://api.server.example/index/userMsgDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl hotLiveList() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/recommendLiveLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl liveListsDetails(String liveId) {
        map.clear();
        map.put("live_id", liveId);
        XUtils.PostNoToken("https://api.server.example/index/liveListsDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl columnTitleList(String pid) {
        map.clear();
        map.put("pid", pid);
        XUtils.PostNoToken("https://api.server.example/index/indexClass", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl columnList(String categoryId, String screen) {
        map.clear();
        map.put("category_id", categoryId);
        map.put("screen", screen);
        XUtils.PostNoToken("https://api.server.example/index/gementLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl columnDetail(String uid, String gementId) {
        map.clear();
        map.put("user_id", uid);
        map.put("gement_id", gementId);
        XUtils.PostNoToken("https://api.server.example/index/gementDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl articleDetails(String uid, String articleId) {
        map.clear();
        map.put("user_id", uid);
        map.put("article_id", articleId);
        XUtils.PostNoToken("https://api.server.example/index/articleDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl liveLists() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/liveLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl addComment(String uid, String type, String title, String contentId, String reply) {
        map.clear();
        map.put("user_id", uid);
        map.put("type", type);
        map.put("title", title);
        map.put("content_id", contentId);
        map.put("reply", reply);
        XUtils.Post("https://api.server.example/index/userCommentReply", map, myCallback2);
        return this;
    }

    @Override
    public HomeImpl allComment(String uid, String type, String contentId) {
        map.clear();
        map.put("user_id", uid);
        map.put("type", type);
        map.put("content_id", contentId);
        XUtils.Post("https://api.server.example/index/allComment", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl videoDetail(String cid, String hourId) {
        map.clear();
        map.put("course_id", cid);
        map.put("course_hour_id", hourId);
        XUtils.Post("https://api.server.example/index/coursesVideoDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl columnVideoDetail(String cid, String hourId) {
        map.clear();
        map.put("course_id", cid);
        map.put("course_hour_id", hourId);
        XUtils.Post("https://api.server.example/index/gementVideoDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl videoList(String courseId) {
        map.clear();
        map.put("course_id", courseId);
        XUtils.Post("https://api.server.example/index/coursesVideoLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl audioDetail(String cid, String hourId) {
        map.clear();
        map.put("course_id", cid);
        map.put("course_hour_id", hourId);
        XUtils.Post("https://api.server.example/index/coursesAudioDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl zAudioDetail(String cid, String hourId) {
        map.clear();
        map.put("course_id", cid);
        map.put("course_hour_id", hourId);
        XUtils.Post("https://api.server.example/index/gementAudioDetails", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl audioList(String courseId) {
        map.clear();
        map.put("course_id", courseId);
        XUtils.Post("https://api.server.example/index/coursesAudioLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl updateVer() {
        map.clear();
        XUtils.Post("https://api.server.example/index/androidUpdateTips", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl upBabyInfoDown(String uid, String activityId, String babyName, String babyPhone, String babyRemarks, String babyinfo) {
        map.clear();
        map.put("user_id", uid);
        map.put("activity_id", activityId);
        map.put("name", babyName);
        map.put("mobile", babyPhone);
        map.put("brief", babyRemarks);
        map.put("babyinfo", babyinfo);
        XUtils.PostNoToken("https://api.server.example/index/index/activitySignupUnder", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl upBabyInfoUp(String uid, String activityId, String babyName, String babyPhone, String babyRemarks, String data) {
        map.clear();
        map.put("user_id", uid);
        map.put("activity_id", activityId);
        map.put("name", babyName);
        map.put("mobile", babyPhone);
        map.put("brief", babyRemarks);
        map.put("data", data);
        XUtils.PostNoToken("https://api.server.example/index/index/activitySignupOnline", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl advertLists() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/advertLists", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl consultInfo() {
        map.clear();
        XUtils.PostNoToken("https://api.server.example/index/consultInfo", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl thumbsUpOk(String uid, String token, String articleId) {
        map.clear();
        map.put("user_id", uid);
        map.put("token", token);
        map.put("article_id", articleId);
        XUtils.Post("https://api.server.example/index/articleThumbsUp", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl thumbsUpNo(String uid, String token, String articleId) {
        map.clear();
        map.put("user_id", uid);
        map.put("token", token);
        map.put("article_id", articleId);
        XUtils.Post("https://api.server.example/index/cancelArticleThumbsUp", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl giveThumbsUp(String uid, String comId) {
        map.clear();
        map.put("user_id", uid);
        map.put("comment_lists_id", comId);
        XUtils.Post("https://api.server.example/index/giveThumbsUp", map, myCallback2);
        return this;
    }

    @Override
    public HomeImpl cancelGiveThumbsUp(String uid, String comId) {
        map.clear();
        map.put("user_id", uid);
        map.put("comment_lists_id", comId);
        XUtils.Post("https://api.server.example/index/cancelGiveThumbsUp", map, myCallback2);
        return this;
    }

    @Override
    public HomeImpl indexUpads() {
        map.clear();
        XUtils.Post("https://api.server.example/index/indexUpads", map, myCallback);
        return this;
    }

    @Override
    public HomeImpl startupAdvert() {
        map.clear();
        XUtils.Post("https://api.server.example/index/startupAdvert", map, myCallback);
        return this;
    }

    /**
     * Pass-through callback: a success hands the raw body to the listener and leaves parsing and
     * the loading indicator to the caller.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            onCallBack._onSuccess(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // The listener is told first, and the toast and dismissal follow; if _onError throws,
            // neither of them runs.
            onCallBack._onError(ex);
            // Calling equals on the literal tolerates a null message, and the contains branch
            // checks for null first. A message starting with Failed to connect to shows the toast,
            // while any other message, or none, only reaches _onError.
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            // Dismissed on every error, whether or not the toast was shown.
            BaseActivity.getInstance().dismissLoading();
        }

        // Cancellation is not forwarded to the listener, and the loading indicator is not
        // dismissed here.
        @Override
        public void onCancelled(CancelledException cex) {

        }

        // xUtils calls this after success, error or cancellation, so _onFinished is the one hook
        // the listener receives in every case.
        @Override
        public void onFinished() {
            onCallBack._onFinished();
        }
    };

    // Unwraps the ResBean envelope; code "1" means success
    private Callback.CommonCallback<String> myCallback2 = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            ResBean resBean = FastJsonUtils.getResult(result, ResBean.class);
            // A null parse result goes to _onError and closes the loading indicator.
            if (resBean != null) {
                // Comparing against the literal means a null code is not an error: it falls
                // through to _onSuccessOther, like "0" or any other code that is not "1".
                if ("1".equals(resBean.getCode())) {
                    // Only the data field reaches the listener; the code and msg of a successful
                    // reply are dropped.
                    onCallBack._onSuccess(resBean.getData());
                } else {
                    onCallBack._onSuccessOther(resBean.getCode(), resBean.getMsg());
                    // The loading indicator is dismissed here for non-success codes. On code "1"
                    // it is left as is.
                    BaseActivity.getInstance().dismissLoading();
                }
            } else {
                // An unparseable body reaches the listener through the same _onError path as a
                // network failure, but without the timeout toast check.
                onCallBack._onError(new IllegalStateException("Response body could not be parsed"));
                BaseActivity.getInstance().dismissLoading();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Same order as in myCallback: the listener first, then the toast for a timeout or
            // connection message, then dismissal.
            onCallBack._onError(ex);
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            BaseActivity.getInstance().dismissLoading();
        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {
            onCallBack._onFinished();
        }
    };
}
