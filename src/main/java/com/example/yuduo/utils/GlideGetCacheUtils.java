/*
 * Sums the sizes of the files and directories given to execute() on a background thread. It
 * formats the total with units that step by 1024, then posts the text on the main thread as a
 * MyEvent with code 4 for whoever shows the cache size.
 */
package com.example.yuduo.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.example.yuduo.bus.MyEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;

/**
 * 后台统计缓存目录大小，以 MyEvent(code 4) 发出，如 "12.50 兆字节"，由 SetAct 换成 "12.50 MB"
 */
public class GlideGetCacheUtils extends AsyncTask<File, Void, String> {

    public GlideGetCacheUtils(Context context) {
    }

    @Override
    protected String doInBackground(File... files) {
        long size = 0;
        // Every argument is added; a null or missing one counts as 0.
        for (File file : files) {
            size += sizeOf(file);
        }
        return format(size);
    }

    @Override
    protected void onPostExecute(String size) {
        MyEvent event = new MyEvent();
        event.setCode(4);
        event.setInfo(size);
        // A normal, not sticky, post, so only subscribers registered at that moment get the size.
        EventBus.getDefault().post(event);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles can return null, for example for an unreadable directory, and that directory
        // then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static String format(long size) {
        // Example: 1536 bytes gives "1.50 千字节", and 500 gives "500 字节".
        if (size < 1024) return size + " 字节";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2f 千字节", size / 1024f);
        if (size < 1024 * 1024 * 1024) return String.format(Locale.US, "%.2f 兆字节", size / 1024f / 1024f);
        return String.format(Locale.US, "%.2f 千兆字节", size / 1024f / 1024f / 1024f);
    }
}
