// Stand-in for ZlwAudioRecorder's RecordManager (not served by any registry here). No microphone is read:
// stop() writes a valid WAV file of silence (8 kHz, 16-bit mono, as long as the recording ran, 1 s to 60 s)
// into the app's cache dir and hands it to the RecordResultListener on the main thread afterwards, as the
// recorder's own thread would.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordManager {
    private static final int RATE = 8000;
    private static final RecordManager INSTANCE = new RecordManager();
    private Application app;
    private RecordResultListener listener;
    private long startedAt = -1;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app, boolean debug) {
        this.app = app;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        startedAt = SystemClock.uptimeMillis();
    }

    public synchronized void stop() {
        if (startedAt < 0) {
            return;
        }
        long ms = Math.max(1000, Math.min(60000, SystemClock.uptimeMillis() - startedAt));
        startedAt = -1;
        File dir = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        final File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        try {
            writeSilentWav(file, (int) (RATE * ms / 1000));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        final RecordResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onResult(file);
                }
            });
        }
    }

    private static void writeSilentWav(File file, int samples) throws IOException {
        int dataLen = samples * 2;
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataLen));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));      // PCM
            out.writeShort(Short.reverseBytes((short) 1));      // mono
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));       // byte rate
            out.writeShort(Short.reverseBytes((short) 2));      // block align
            out.writeShort(Short.reverseBytes((short) 16));     // bits per sample
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLen));
            out.write(new byte[dataLen]);
        } finally {
            out.close();
        }
    }
}
