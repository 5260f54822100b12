/*
 * Checks the server for a newer app version and reacts to the answer. updateVer builds an
 * UpdateAppManager from the stored activity, an update URL, an UpdateVerManager as its HTTP layer
 * and POST mode, then hands it a callback. That callback parses the server JSON into an
 * UpdateAppBean by comparing the server version code with the installed one. It then shows a toast
 * when told there is no new app, or the manager's dialog fragment when told there is one.
 */
package com.example.yuduo.ui.update_app;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.model.bean.UpdateVerBean;
import com.example.yuduo.model.http.FastJsonUtils;

/**
 * 应用更新控制器
 */
public class UpdateVerController {
    /**
     * Activity handed to the update manager; set once in the constructor.
     */
    private FragmentActivity activity;

    public UpdateVerController(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 应用版本更新
     */
    public void updateVer() {
        // Each setter returns the builder, so the whole configuration is one chain that ends in
        // checkNewApp with the callback below.
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(activity)
                //更新地址
                .setUpdateUrl("https://app.example/index/androidUpdateTips")
                .setHttpManager(new UpdateVerManager())
                .setPost(true)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Starts empty; if the JSON yields no result or no version number, this
                        // bean is returned with no fields set.
                        UpdateAppBean updateBean = new UpdateAppBean();
                        UpdateVerBean result = FastJsonUtils.getResult(json, UpdateVerBean.class);
                        // Both branches run the same comparison, so v_upgrade equal to 1 or not
                        // gives the same bean; a null result skips both.
                        if (result != null && result.getV_upgrade() == 1) {
                            if (!TextUtils.isEmpty(result.getV_number())) {
                                // Integer.valueOf throws NumberFormatException if v_number is not
                                // a plain integer, so a dotted value would fail here.
                                int serverVersionCode = Integer.valueOf(result.getV_number());
                                int localVersionCode = AppUtils.getAppVersionCode();
                                // 服务端版本号不高于本地版本号时无需更新
                                boolean upToDate = serverVersionCode <= localVersionCode;
                                // Example: server code 12 with local code 10 gives Yes; server
                                // code 10 with local code 10, or server code 9, gives No.
                                updateBean
                                        //是否更新Yes,No
                                        .setUpdate(upToDate ? "No" : "Yes")
                                        //版本号
                                        .setNewVersion(result.getV_name())
                                        //下载地址
                                        .setApkFileUrl(result.getV_apk_url())
                                        //更新内容
                                        .setUpdateLog(result.getV_content())
                                ;
                            }
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.getV_number())) {
                                int serverVersionCode = Integer.valueOf(result.getV_number());
                                int localVersionCode = AppUtils.getAppVersionCode();
                                boolean upToDate = serverVersionCode <= localVersionCode;
                                updateBean
                                        //是否更新Yes,No
                                        .setUpdate(upToDate ? "No" : "Yes")
                                        //版本号
                                        .setNewVersion(result.getV_name())
                                        //下载地址
                                        .setApkFileUrl(result.getV_apk_url())
                                        //更新内容
                                        .setUpdateLog(result.getV_content())
                                ;
                            }
                        }
                        return updateBean;
                    }

                    @Override
                    protected void onBefore() {

                    }

                    @Override
                    protected void onAfter() {

                    }

                    @Override
                    protected void noNewApp(String error) {
                        // Shows a fixed short toast; the error text passed in is not displayed.
                        ToastUtils.showShort("当前已是最新版本");
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Opens the update dialog from the manager that ran the check; the
                        // updateApp argument is not read here.
                        updateAppManager
                                .showDialogFragment();
                    }
                });
    }

}
