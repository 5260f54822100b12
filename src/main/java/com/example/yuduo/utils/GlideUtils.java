/*
 * Loads an image url into an ImageView with Glide. The variants differ only in center-cropping and
 * in an optional placeholder, and all of them go through one load method.
 */
package com.example.yuduo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    public static void show(Context context, ImageView imageView, String url) {
        // Center-cropped, with no placeholder or error image.
        load(context, imageView, url, new RequestOptions().centerCrop());
    }

    public static void show(Context context, ImageView imageView, String url, int placeholder) {
        // The placeholder also serves as the error image, so it stays visible when the load fails.
        load(context, imageView, url, new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder));
    }

    /** 不裁剪，按控件的 scaleType 显示 */
    public static void showNoCenterCrop(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions());
    }

    public static void showNoCenterCrop(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    private static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier request on the same ImageView.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
