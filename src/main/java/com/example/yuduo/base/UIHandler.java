/*
 * Handler that holds its target only through a weak reference, so getRef returns null once the
 * target is collected.
 */
package com.example.yuduo.base;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * @Description: Handler基类
 */

public class UIHandler<T> extends Handler {
    protected WeakReference<T> ref;

    public UIHandler(T cls) {
        ref = new WeakReference<T>(cls);
    }

    public T getRef() {
        return ref != null ? ref.get() : null;
    }
}
