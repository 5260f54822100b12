/*
 * Wraps fastjson so that callers get a bean, a list of beans or a list of maps from JSON text or
 * from an org.json object. Any exception during parsing is printed and swallowed. On such a
 * failure the bean methods return null and the list methods return the empty list they started
 * with. Only inputStream2String lets its exception, an IOException, reach the caller.
 */
package com.example.yuduo.model.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FastJsonUtils {

    //json转化bean
    public static <T> T getResult(String json, Class<T> clazz) {
        T result = null;
        try {
            result = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    //json转化bean
    public static <T> T getResult(JSONObject jsonObject, Class<T> clazz) {
        T result = null;
        try {
            // The org.json object is turned back into text so fastjson can parse it; a null
            // jsonObject throws inside the try, so the method also returns null.
            result = JSON.parseObject(jsonObject.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> List<T> getResultList(String json, Class<T> clazz) {
        // The empty list survives only when parsing throws, and failures are logged.
        List<T> result = new ArrayList<>();
        try {
            result = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> List<T> getResultList(JSONArray jsonArray, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        try {
            result = JSON.parseArray(jsonArray.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> List<Map<String, Object>> getResultListMap(String json) {
        List<Map<String, Object>> result = new ArrayList<>();
        try {
            // A Class literal cannot carry List<Map<String, Object>>, so the anonymous
            // TypeReference subclass captures that full generic type for fastjson.
            result = JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String inputStream2String(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuffer buffer = new StringBuffer();
        String line = "";
        // readLine drops line terminators, so lines are joined with nothing between them: "a\nb"
        // becomes "ab". The reader uses the platform default charset and is not closed, so closing
        // the stream stays with the caller.
        while ((line = in.readLine()) != null) {
            buffer.append(line);
        }
        return buffer.toString();
    }
}
