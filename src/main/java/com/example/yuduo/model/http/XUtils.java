/*
 * Each call builds a fresh xUtils RequestParams and passes the URL through url(), so the
 * yuduo.server property can redirect it. It then hands the request to x.http() together with the
 * caller's callback. The two POST variants differ only in whether the stored login token is added
 * to the body.
 */
package com.example.yuduo.model.http;

import com.example.yuduo.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * 网络请求（xUtils3），回调在主线程
 * 系统属性 yuduo.server（如 http://127.0.0.1:39123）设置时，请求改发到该地址，保留路径和参数
 */
public class XUtils {

    /** 带登录token的POST */
    public static void Post(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url(url));
        String token = SPUtils.getLoginToken();
        // A token already in the map takes priority, so the stored token is skipped and the body
        // never carries two token fields. With no stored token, nothing is added.
        if (token != null && !map.containsKey("token")) params.addBodyParameter("token", token);
        addBody(params, map);
        x.http().post(params, callback);
    }

    /** 不带token的POST */
    public static void PostNoToken(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url(url));
        addBody(params, map);
        x.http().post(params, callback);
    }

    public static void Get(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url(url));
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Null values are sent as empty strings rather than dropped, so the parameter name is
            // always present.
            params.addQueryStringParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        x.http().get(params, callback);
    }

    public static void DownLoadFile(String url, String savePath, Callback.ProgressCallback<File> callback) {
        RequestParams params = new RequestParams(url(url));
        params.setSaveFilePath(savePath);
        // With auto-rename off, the download keeps the name in savePath instead of one taken from
        // the response.
        params.setAutoRename(false);
        x.http().get(params, callback);
    }

    /**
     * Same null-to-empty-string rule as Get, applied to body parameters.
     */
    private static void addBody(RequestParams params, Map<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.addBodyParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
    }

    /** 有 yuduo.server 时换掉协议和主机，保留路径和参数 */
    private static String url(String url) {
        String server = System.getProperty("yuduo.server");
        if (server == null || server.isEmpty()) return url;
        int start = url.indexOf("://");
        int slash = start < 0 ? -1 : url.indexOf('/', start + 3);
        // A url with a host but no slash after it gives an empty path, so only the server is
        // returned. A url without "://" is treated entirely as a path and gets a leading slash.
        String path = start < 0 ? url : (slash < 0 ? "" : url.substring(slash));
        if (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        return server + (path.startsWith("/") || path.isEmpty() ? path : "/" + path);
    }
}
