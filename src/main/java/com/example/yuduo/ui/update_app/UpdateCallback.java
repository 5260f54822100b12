/*
 * Hooks for one update check. Subclasses must parse the response and handle a found update;
 * onBefore, onAfter and noNewApp do nothing unless overridden.
 */
package com.example.yuduo.ui.update_app;

/**
 * 版本检查的回调，由 UpdateAppManager.checkNewApp 依次调用
 */
public abstract class UpdateCallback {

    /** 把服务端返回解析成 UpdateAppBean */
    protected abstract UpdateAppBean parseJson(String json);

    /** 有新版本 */
    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    /** 没有新版本或请求失败 */
    protected void noNewApp(String error) {
    }
}
