/*
 * Supplies the network layer for the update check. Its POST delegates to HomeImpl's update request
 * and relays the JSON or error message to the caller's Callback. Its download goes through XUtils
 * and translates the xUtils progress callbacks into the caller's FileCallback. The GET method has
 * an empty body.
 */
package com.example.yuduo.ui.update_app;

import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.http.XUtils;
import com.example.yuduo.model.impl.HomeImpl;

import java.io.File;
import java.util.Map;

/**
 * 应用更新 管理类
 */
public class UpdateVerManager implements HttpManager {
    /* 异步GET请求 */
    @Override
    public void asyncGet(String url,
                         Map<String, String> params, final Callback callBack) {

    }

    /* 异步POST请求 */
    @Override
    public void asyncPost(String url,
                          Map<String, String> params, final Callback callBack) {
        // The request comes from HomeImpl's updateVer, and only its result callback is set here.
        new HomeImpl()
                .updateVer()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String json) {
                        callBack.onResponse(json);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Runs OnCallBack's own error handling first, then forwards only the
                        // exception message, which may be null.
                        super._onError(e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /* 下载 */
    @Override
    public void download(String url, String path, String fileName,
                         final FileCallback callback) {
        // Path and file name are joined by plain concatenation, so path must end with a separator:
        // "/dl/" plus "a.apk" gives /dl/a.apk.
        XUtils.DownLoadFile(url, path + fileName, new org.xutils.common.Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                callback.onBefore();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The cast comes before the division so the result is a fraction: 512 of 2048
                // bytes gives 0.25. A total of zero yields NaN or Infinity rather than throwing.
                float progress = (float) current / total;
                callback.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File response) {
                callback.onResponse(response);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
