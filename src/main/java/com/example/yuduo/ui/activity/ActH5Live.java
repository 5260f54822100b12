/*
 * Shows a live page in a WebView and lets the page's script record voice clips. The page calls
 * recordStart and recordStop through the interface "wv", RecordManager records the clip, and the
 * result listener uploads the file through OssHelper. After upload, the clip's length is measured
 * with MediaPlayer and sent with the url to PayImpl.addAudio. The reply goes back to the page's
 * audioUrl function. A Handler countdown of 60 one-second ticks stops the recorder when time runs
 * out.
 */
package com.example.yuduo.ui.activity;

import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.oss.OssHelper;
import com.example.yuduo.utils.AndroidBug5497Workaround;
import com.example.yuduo.utils.PermissionUtils;
import com.example.yuduo.utils.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * h5
 */
public class ActH5Live extends BaseTitleActivity {
    WebView webView;
    private String url = "";
    private String liveId = "";
    private MediaPlayer mediaPlayer;
    /**
     * Clip length in whole seconds, e.g. a getDuration of 4500 ms gives 4. If prepare fails, it
     * keeps the previous clip's value.
     */
    private  int seconds;
    /**
     * Seconds left in the current recording, reset to 60 by soundRecording.
     */
    private int time = 60;
    /**
     * Holds the single recorded file, because uploadFile takes a list.
     */
    private List<LocalMedia> picList = new ArrayList<> ();
    private OssHelper ossHelper;
    /**
     * Set by recordStop. A recording result is dropped while it is still empty.
     */
    private String id;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        AndroidBug5497Workaround.assistActivity (this);
        tvTitle.setText ("直播详情");
        url = getIntent ().getStringExtra ("url");
        // liveId stays "" when the extra is missing or empty.
        if (!TextUtils.isEmpty (getIntent ().getStringExtra ("liveId"))) {
            liveId = getIntent ().getStringExtra ("liveId");
        }
        WebSettings webSettings = webView.getSettings ();
        webSettings.setBlockNetworkImage (false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode (WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持中文编码
        webSettings.setDefaultTextEncodingName ("utf-8");
        //开启DOM存储
        webSettings.setDomStorageEnabled (true);
        //启用 JavaScript
        webSettings.setJavaScriptEnabled (true);
        //不使用宽视口
        webSettings.setUseWideViewPort (false);
        // 优先使用缓存
        webSettings.setCacheMode (WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode (true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically (true);
        //设置JS是否可以自动打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically (true);
        // Any SSL error cancels the load instead of proceeding.
        webView.setWebViewClient (new WebViewClient (){
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
        // The listener is set on the RecordManager singleton, so onDestroy clears it again.
        RecordManager.getInstance ().setRecordResultListener (new RecordResultListener () {
            @Override
            public void onResult(File file) {
                if (TextUtils.isEmpty (id)) {
                    return;
                }
                picList.clear ();
                LocalMedia media = new LocalMedia ();
                media.setPath (file.toString ());
                picList.add (media);
                uploadAudio (id);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume ();
    }

    @Override
    public void doBusiness() {
        // Added before loadUrl, so the page can call the @JavascriptInterface methods as soon as
        // it runs.
        webView.addJavascriptInterface (this, "wv");
        // The query is appended directly, so url must already end in "?" or "&", e.g. ".../live?"
        // plus "live_id=7&user_id=...&view=1".
        webView.loadUrl (url + "live_id=" + liveId + "&user_id=" + SPUtils.getUid () + "&view=1");
        // Runs after the page loads. Only the first missing permission gets a dialog.
        if (PermissionUtils.lacksPermissions (mContext, PermissionUtils.AUDIO)) {
            PermissionUtils.audioDialog (mContext);
            return;
        }
        if (PermissionUtils.lacksPermissions (mContext, PermissionUtils.READ)) {
            PermissionUtils.readDialog (mContext);
            return;
        }
    }

    @JavascriptInterface
    public void recordStart() {
        // Clears any pending countdown tick so that a restart begins a fresh 60-second count.
        if (handler != null) {
            handler.removeMessages (1);
        }
        soundRecording ();
    }

    @JavascriptInterface
    public void recordStop(String id) {
        if (TextUtils.isEmpty (id)) {
            return;
        }
        handler.removeMessages (1);
        RecordManager.getInstance ().stop ();
        this.id = id;
    }

    private void uploadAudio(String live_id) {
        showLoading ();
        ossHelper = new OssHelper (mContext);
        ossHelper.uploadFile (picList, 3);
        ossHelper.setOssListener (new OssHelper.OssListener () {
            @Override
            public void ossSuccess(String url) {
                // The local recording is deleted once it has been uploaded.
                File deleteFile = new File (picList.get (0).getPath ());
                if (deleteFile.isFile ()) {
                    deleteFile.delete ();
                }
                mediaPlayer = new MediaPlayer ();
                try {
                    mediaPlayer.setDataSource (url);
                    mediaPlayer.prepare ();
                    seconds = mediaPlayer.getDuration () / 1000;
                } catch (IOException e) {
                    e.printStackTrace ();
                    dismissLoading ();
                }
                // The player is released whether or not prepare succeeded, and addAudio runs in
                // both cases.
                mediaPlayer.release ();
                mediaPlayer = null;
                dismissLoading ();
                addAudio (live_id, url, seconds);


            }
        });
    }

    private void addAudio(String live_id, String audio_url, int audio_time) {
        new PayImpl ().addAudio (live_id, audio_url, audio_time + "")
                .setOnCallBack (new OnCallBack () {
                    @Override
                    public void _onSuccess(String result) {
                                // The result string is inserted as-is as the value of audio_url,
                                // e.g. a reply of {"a":1} becomes audioUrl({"audio_url":{"a":1}}).
                                audioUrl(result);
                    }

                });
    }

    private void audioUrl(String result) {
        webView.evaluateJavascript ("javascript:audioUrl("+"{\"audio_url\":"+result+"}"+")", new ValueCallback<String> () {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Resets the countdown, starts recording and sends the first tick at once.
     */
    private void soundRecording() {
        time = 60;
        RecordManager.getInstance ().start ();
        handler.sendEmptyMessage (1);
    }

    // 录音倒计时，到时自动停止录音
    private Handler handler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage (msg);
            if (msg.what == 1) {
                if (time <= 0) {
                    handler.removeMessages (1);
                    RecordManager.getInstance ().stop ();
                } else {
                    time--;
                    handler.sendEmptyMessageDelayed (1, 1000);
                }
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy ();
        if (webView != null) {
            webView.destroy ();
        }
        // Removing pending ticks and the result listener stops callbacks from reaching the
        // destroyed activity.
        if (handler != null) {
            handler.removeMessages (1);
        }
        RecordManager.getInstance ().setRecordResultListener (null);
    }

    @Override
    public int bindLayout() {
        // Reuses the advertisement layout. Its R.id.webView is what ActH5Live_ViewBinding binds.
        return R.layout.act_h5_advertisement;
    }
}
