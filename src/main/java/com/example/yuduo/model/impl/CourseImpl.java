/*
 * Sends course, column, live and activity requests through XUtils and hands each response to one
 * OnCallBack. Each request method clears the shared parameter map, fills it, posts it and returns
 * this. All requests share myCallback, which passes success, error and finish on to the current
 * onCallBack. setOnCallBack must therefore run before a response arrives, or passing the response
 * on throws NullPointerException.
 */
package com.example.yuduo.model.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.inter.ICourse;
import com.example.yuduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CourseImpl implements ICourse {

    /**
     * Reused by every request; clearing it first keeps the previous request's keys out of the next
     * one.
     */
    private Map<String, Object> map = new HashMap<>();
    private OnCallBack onCallBack;

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            onCallBack._onSuccess(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onCallBack._onError(ex);
            // equals on the literal accepts a null message, and the explicit null check guards
            // contains; any other error is passed on without a toast.
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            // Loading is dismissed on the activity that BaseActivity.getInstance returns, after
            // the listener has already received the error.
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

    @Override
    public CourseImpl courseList(String category_id, String screen) {
        map.clear();
        // Null or empty filters are left out rather than sent: courseList(null, "1") posts only
        // screen=1.
        if (!TextUtils.isEmpty(category_id)) {
            map.put("category_id", category_id);
        }
        if (!TextUtils.isEmpty(screen)) {
            map.put("screen", screen);
        }
        XUtils.PostNoToken("https://api.edu.example/index/coursesLists", map, myCallback);
        return this;
    }

    @Override
    public CourseImpl courseDetail(String user_id, String course_id){
        map.clear();
        map.put("user_id", user_id);
        map.put("course_id", course_id);
        XUtils.PostNoToken("https://api.edu.example/index/coursesDetails", map, myCallback);
        return this;
    }
    @Override
    public CourseImpl recCourseList(){
        map.clear();
        XUtils.PostNoToken("https://api.edu.example/index/recommendCoursesLists", map, myCallback);
        return this;
    }

    @Override
    public CourseImpl recColumnList(){
        map.clear();
        XUtils.PostNoToken("https://api.edu.example/index/recommendGementLists", map, myCallback);
        return this;
    }

    @Override
    public CourseImpl recLiveList(){
        map.clear();
        XUtils.PostNoToken("https://api.edu.example/index/recommendLiveLists", map, myCallback);
        return this;
    }

    @Override
    public CourseImpl liveListsRecommend(String live_id){
        map.clear();
        map.put("live_id", live_id);
        XUtils.PostNoToken("https://api.edu.example/index/liveListsRecommend", map, myCallback);
        return this;
    }

    @Override
    public CourseImpl activityDetails(String user_id, String token, String activity_id){
        map.clear();
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("activity_id", activity_id);
        // Posted with XUtils.Post instead of PostNoToken, and the token also travels as a form
        // value.
        XUtils.Post("https://api.edu.example/index/activityDetails", map, myCallback);
        return this;
    }

    @Override
    public CourseImpl liveDetails(String live_id){
        map.clear();
        // user_id comes from SPUtils.getUid() rather than from a parameter.
        map.put("user_id", SPUtils.getUid());
        map.put("live_id", live_id);
        XUtils.Post("https://api.edu.example/index/liveListsDetails", map, myCallback);
        return this;
    }
}
