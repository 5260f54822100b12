/*
 * Runs the in-app update flow. checkNewApp requests updateUrl through the configured HttpManager,
 * has the UpdateCallback parse the answer and stores the result in updateApp. A "Yes" result goes
 * to hasNewApp with this manager, so the caller can then call showDialogFragment. Confirming the
 * dialog downloads the package into the app's files directory with a progress dialog and hands it
 * to the system installer through UpdateFileProvider. Instances come only from Builder.
 */
package com.example.yuduo.ui.update_app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 版本更新：检查新版本，弹出更新对话框，下载安装包到应用 files 目录并通过 UpdateFileProvider 安装
 */
public class UpdateAppManager {
    private FragmentActivity activity;
    private String updateUrl;
    private HttpManager httpManager;
    private boolean post;
    /**
     * Written by checkNewApp and read afterwards by showDialogFragment and download; it is null
     * until the first check has parsed a response.
     */
    private UpdateAppBean updateApp;

    /**
     * Copies the Builder's values as they are, without checking them.
     */
    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        httpManager = builder.httpManager;
        post = builder.post;
    }

    public void checkNewApp(final UpdateCallback callback) {
        // onBefore runs synchronously before the request. onAfter follows either outcome, so a
        // caller can start and end a loading state around the check.
        callback.onBefore();
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                updateApp = callback.parseJson(result);
                // Only the exact string "Yes" counts as an update; a null parse result or any
                // other value, such as "No", goes to noNewApp.
                if (updateApp != null && "Yes".equals(updateApp.getUpdate())) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
                callback.onAfter();
            }

            @Override
            public void onError(String error) {
                // Request errors also arrive through noNewApp, carrying the HttpManager's error
                // text in place of the no-update message.
                callback.noNewApp(error);
                callback.onAfter();
            }
        };
        // post picks asyncPost, otherwise asyncGet. Both send an empty parameter map, so the
        // request is only the url.
        if (post) {
            httpManager.asyncPost(updateUrl, new HashMap<String, String>(), httpCallback);
        } else {
            httpManager.asyncGet(updateUrl, new HashMap<String, String>(), httpCallback);
        }
    }

    /** 更新对话框：新版本号、更新内容，"升级" 下载并安装 */
    public void showDialogFragment() {
        // Does nothing until checkNewApp has stored a parsed result, and never shows on a
        // finishing activity.
        if (updateApp == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + updateApp.getNewVersion())
                .setMessage(updateApp.getUpdateLog())
                .setNegativeButton("取消", null)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .show();
    }

    private void download() {
        String url = updateApp.getApkFileUrl();
        // Private app storage. For example, version 2.1.0 is saved as files/yuduo_2.1.0.apk.
        String path = activity.getFilesDir().getAbsolutePath() + "/";
        String fileName = "yuduo_" + updateApp.getNewVersion() + ".apk";
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // Cannot be dismissed by the user; it stays until the download reports success or error.
        progressDialog.setCancelable(false);
        progressDialog.show();
        httpManager.download(url, path, fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                ToastUtils.showShort("正在下载新版本");
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress is taken as a fraction, so 0.42 becomes 42 of the maximum 100.
                progressDialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onResponse(File file) {
                progressDialog.dismiss();
                // Installing follows only a successful download; on error the dialog closes and a
                // toast is shown.
                install(file);
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtils.showShort("下载失败");
            }
        });
    }

    private void install(File file) {
        // The authority is the package name plus ".fileProvider" and must match the provider
        // declared for UpdateFileProvider. The resulting content Uri lets the installer read a
        // file in private storage.
        Uri uri = UpdateFileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri; NEW_TASK starts the installer in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Collects the settings for one manager. post defaults to false, so checks use GET unless
     * setPost(true) is called.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private boolean post;

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
