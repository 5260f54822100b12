/*
 * Keeps the app's small persistent settings in one private SharedPreferences file: user id, login
 * token and state, first-launch flag, user sex, splash image name, popup and logo flags, and baby
 * info. init must run before any other method, because every accessor uses the static sp field it
 * sets.
 */
package com.example.yuduo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SharedPreferences sp;

    public static void init(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
    }


    /**
     * 设置uid
     */
    public static void setUid(String uid) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getter sees the new value even before the write finishes.
        sp.edit().putString("uid", uid).apply();
    }

    /**
     * 获取uid
     */
    public static  String getUid(){
        // Returns null until setUid has been called, for example before any login.
        return sp.getString("uid",null);
    }

    /**
     * 设置登录状态
     */
    public static void setLoginState(boolean loginState){
        sp.edit().putBoolean("loginState",loginState).apply();
    }

    /**
     * 获取登录状态
     */
    public static  Boolean isLogin(){
        // Defaults to false, so a fresh install counts as logged out.
        return sp.getBoolean("loginState",false);
    }

    /**
     * 是不是第一次进应用
     */
    public static void setIsFirstInto(boolean isFirstInto){
        sp.edit().putBoolean("isFirstInto",isFirstInto).apply();
    }
    /**
     * 第一次进应用
     */
    public static  Boolean isFirstInto(){
        // Defaults to true, so reads on a new install report a first launch until
        // setIsFirstInto(false) is stored.
        return sp.getBoolean("isFirstInto",true);
    }

    /**
     * 设置loginToken
     */
    public static void setLoginToken(String loginToken){
        sp.edit().putString("loginToken",loginToken).apply();
    }

    /**
     * 获取loginToken
     */
    public static String getLoginToken(){
        return sp.getString("loginToken",null);
    }

    /**
     * 设置用户身份
     */
    public static void setUserSex(int sex){
        sp.edit().putInt("userSex",sex).apply();
    }

    /**
     * 获取用户的身份
     */
    public static int getUserSex(){
        // Defaults to 0 when no value has been stored.
        return sp.getInt("userSex",0);
    }

    /**
     * 存splash的imagename
     */
    public static void setSplashName(String name){
        sp.edit().putString("splashName",name).apply();
    }

    /**
     * 取splash的imagename
     */
    public static String getSplashName(){
        return sp.getString("splashName",null);
    }


    /**
     * 是否有悬浮窗口
     */
    public static void setSuspensionWindows(String isPopu){
        sp.edit().putString("isPopu",isPopu).apply();
    }

    /**
     * 是否有悬浮窗口
     */
    public static String getSuspensionWindows(){
        return sp.getString("isPopu",null);
    }


    /**
     * logo图片是否可见
     */
    public static void setLogoVisi(String visi){
        // Stored as text rather than a boolean; UMUtils.login writes "VISIBLE" here.
        sp.edit().putString("visi",visi).apply();
    }

    /**
     * logo图片是否可见
     */
    public static String getLogoVisi(){
        return sp.getString("visi",null);
    }


    /**
     * 存宝宝信息
     */
    public static void setBabyInfo(String baby){
        sp.edit().putString("baby",baby).apply();
    }

    /**
     * 取宝宝信息
     */
    public static String getBabyInfo(){
        return sp.getString("baby",null);
    }
}
