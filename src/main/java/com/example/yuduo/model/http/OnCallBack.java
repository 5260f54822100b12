/*
 * Receives request outcomes; only _onSuccess must be implemented, and the other hooks do nothing
 * by default.
 */
package com.example.yuduo.model.http;

public abstract class OnCallBack {

    public abstract void _onSuccess(String result);

    public void _onError(Throwable ex) {
    }

    public void _onFinished() {
    }

    public void _onSuccessOther(String code, String msg){
    }

}
