/*
 * Clears Glide's disk cache in an AsyncTask, because Glide requires clearDiskCache to run off the
 * main thread; start it with execute().
 */
package com.example.yuduo.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

/**
 * 后台清除 Glide 磁盘缓存
 */
public class GlideClearCacheUtils extends AsyncTask<Void, Void, Void> {
    private Context context;

    public GlideClearCacheUtils(Context context) {
        // Keeps only the application context, so the task holds no Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Glide.get(context).clearDiskCache();
        return null;
    }
}
