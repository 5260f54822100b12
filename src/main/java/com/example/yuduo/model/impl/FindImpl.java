/*
 * Sends search, search-history and activity requests and passes each response to one OnCallBack,
 * in the same pattern as CourseImpl. One shared parameter map is cleared at each call, one
 * myCallback serves all requests, and the request methods return this. Every request here goes
 * through XUtils.PostNoToken. Parameters are put in as given, so a null value is still added to
 * the map under its key.
 */
package com.example.yuduo.model.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.inter.IFind;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class FindImpl implements IFind {

    private Map<String, Object> map = new HashMap<>();
    private OnCallBack onCallBack;

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * onCallBack is read when the response arrives, so setting a new listener between a request
     * and its response sends the older request's result to the new listener.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            onCallBack._onSuccess(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            onCallBack._onError(ex);
            // The toast appears only for a message equal to "timeout" or one containing "Failed to
            // connect to"; a null message simply skips it.
            if ("timeout".equals(ex.getMessage()) || (ex.getMessage() != null && ex.getMessage().contains("Failed to connect to"))) {
                ToastUtils.showShort("网络请求超时");
            }
            // This runs for every error, whether or not the toast was shown.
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
    public FindImpl searchLists(String keys, String only_value){
        map.clear();
        map.put("keys", keys);
        // only_value is sent under its own name, as it is by the history calls below.
        map.put("only_value", only_value);
        XUtils.PostNoToken("https://api.edu.example/index/searchLists", map, myCallback);
        return this;
    }
    @Override
    public FindImpl hotSearchLists(){
        map.clear();
        XUtils.PostNoToken("https://api.edu.example/index/hotSearchLists", map, myCallback);
        return this;
    }

    @Override
    public FindImpl historySearchLists(String only_value){
        map.clear();
        map.put("only_value", only_value);
        XUtils.PostNoToken("https://api.edu.example/index/historySearchLists", map, myCallback);
        return this;
    }

    /**
     * deleteAllKeys is keyed by only_value, while deleteNoAllKeys deletes by search_id, the same
     * key name that SearchHistoryBean carries.
     */
    @Override
    public FindImpl deleteAllKeys(String only_value){
        map.clear();
        map.put("only_value", only_value);
        XUtils.PostNoToken("https://api.edu.example/index/deleteAllKeys", map, myCallback);
        return this;
    }

    @Override
    public FindImpl deleteNoAllKeys(String search_id){
        map.clear();
        map.put("search_id", search_id);
        XUtils.PostNoToken("https://api.edu.example/index/deleteNoAllKeys", map, myCallback);
        return this;
    }

    @Override
    public FindImpl activityLists(String category_id, String activity_start_date, String activity_end_date){
        map.clear();
        map.put("category_id", category_id);
        map.put("activity_start_date", activity_start_date);
        map.put("activity_end_date", activity_end_date);
        XUtils.PostNoToken("https://api.edu.example/index/activityLists", map, myCallback);
        return this;
    }

    @Override
    public FindImpl activityDetails(String user_id, String activity_id){
        map.clear();
        map.put("user_id", user_id);
        map.put("activity_id", activity_id);
        XUtils.PostNoToken("https://api.edu.example/index/activityDetails", map, myCallback);
        return this;
    }

    @Override
    public FindImpl userActivityUploaData(String user_id, String token, String upload_picture, String upload_content, String activity_id){
        map.clear();
        map.put("user_id", user_id);
        map.put("token", token);
        map.put("upload_picture", upload_picture);
        map.put("upload_content", upload_content);
        map.put("activity_id", activity_id);
        XUtils.PostNoToken("https://api.edu.example/index/userActivityUploaData", map, myCallback);
        return this;
    }

    @Override
    public FindImpl activityListsAll(String category_id, String activity_start_date, String activity_end_date){
        map.clear();
        map.put("category_id", category_id);
        map.put("activity_start_date", activity_start_date);
        map.put("activity_end_date", activity_end_date);
        XUtils.PostNoToken("https://api.edu.example/index/activityListsAll", map, myCallback);
        return this;
    }
}
