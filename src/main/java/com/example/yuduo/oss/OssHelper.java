/*
 * Uploads a list of picked media to one OSS bucket by chaining async puts. Each success callback
 * appends that object's public URL and starts the next index. Reaching the end posts the joined
 * string to the listener on the main looper. The listener is read only at that final step, so it
 * must be set before the last upload finishes. A failure logs, toasts and dismisses the current
 * BaseActivity's loading dialog. The chain stops there, so ossSuccess is not called for that
 * batch.
 */
package com.example.yuduo.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.base.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 阿里云 OSS 上传。文件依次异步上传，全部成功后在主线程回调一次 ossSuccess，
 * 多个文件的地址以 "," 连接。系统属性 yuduo.server 设置时以它为 endpoint。
 */
public class OssHelper {
    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET = "yuduo";
    /** 占位，正式密钥不放在客户端代码里 */
    private static final String ACCESS_KEY_ID = "ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "ACCESS_KEY_SECRET";
    private static final String TAG = "OssHelper";

    /**
     * Built once per helper, so every upload on this instance goes through the same client.
     */
    private OSS oss;
    private OssListener listener;
    /**
     * Both the success and failure paths post through this handler, so the listener and the toast
     * run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OssListener {
        void ossSuccess(String url);
    }

    public OssHelper(Context context) {
        String server = System.getProperty("yuduo.server");
        // An empty property counts as unset, so the default endpoint is used.
        String endpoint = TextUtils.isEmpty(server) ? ENDPOINT : server;
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
    }

    public void setOssListener(OssListener listener) {
        this.listener = listener;
    }

    /**
     * @param type 1 图片  2 视频  3 音频或其他
     */
    public void uploadFile(List<LocalMedia> files, int type) {
        // Any type other than 1 or 2, including 0, goes into the audio/ folder.
        String dir = type == 1 ? "images/" : type == 2 ? "video/" : "audio/";
        // An empty list reaches the end case at once and reports an empty string.
        upload(files, 0, dir, new StringBuilder());
    }

    private void upload(final List<LocalMedia> files, final int index, final String dir, final StringBuilder urls) {
        if (index >= files.size()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.ossSuccess(urls.toString());
                    }
                }
            });
            return;
        }
        LocalMedia media = files.get(index);
        // The compressed path is used whenever the picker set one; otherwise the original file is
        // uploaded.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        // Key is dir + current millis + "_" + file name, giving a form like images/<millis>_a.jpg,
        // so repeated file names across uploads get distinct keys.
        final String key = dir + System.currentTimeMillis() + "_" + new File(path).getName();
        oss.asyncPutObject(new PutObjectRequest(BUCKET, key, path),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // A comma goes only between entries: the first URL is appended alone and
                        // each later one gets "," first, giving "u1,u2".
                        if (urls.length() > 0) urls.append(',');
                        // 与 SDK 实际 PUT 的地址一致（IP endpoint 为 /bucket/key 路径形式）
                        urls.append(oss.presignPublicObjectURL(BUCKET, key));
                        // Recursing from the callback keeps uploads strictly one at a time, in
                        // list order.
                        upload(files, index + 1, dir, urls);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // Logs whichever exception is non-null, preferring the client exception.
                        Log.e(TAG, "upload failed: " + key, clientException != null ? clientException : serviceException);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("上传失败");
                                if (BaseActivity.getInstance() != null) {
                                    BaseActivity.getInstance().dismissLoading();
                                }
                            }
                        });
                    }
                });
    }
}
