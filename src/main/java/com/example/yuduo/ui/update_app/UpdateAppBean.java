/*
 * Plain holder for one update check result: whether an update exists, the new version name, the
 * package download address and the change log.
 */
package com.example.yuduo.ui.update_app;

/**
 * 版本更新信息
 */
public class UpdateAppBean {
    /** "Yes" 有新版本，"No" 没有 */
    private String update;
    /**
     * UpdateAppManager shows it in the dialog title and puts it in the downloaded file's name.
     */
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;

    public UpdateAppBean() {
    }

    public String getUpdate() {
        return update;
    }

    /**
     * Each setter returns this, so a parser can chain them when filling the bean.
     */
    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }
}
