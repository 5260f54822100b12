/*
 * Async HTTP GET, POST and file download operations used for app updates, with results delivered
 * through callbacks instead of return values.
 */
package com.example.yuduo.ui.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, final FileCallback callback);


    /**
     * Carries the response body as a String on success, or an error message String.
     */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * Download callback: onBefore, then onProgress with a fraction and the total size, then the
     * saved File or an error message.
     */
    interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
