package com.example.yuduo.afinal;

import com.example.yuduo.utils.MyFileUtils;

/**
 * 本地文件目录，均以 "/" 结尾，调用方直接拼接文件名
 */
public class StringConstants {
    /** 文件 */
    public static final String FILE_DIR = MyFileUtils.getMyFileDir() + "file/";
    /** 图片 */
    public static final String PHOTO_DIR = MyFileUtils.getMyFileDir() + "photo/";
    /** 安装包 */
    public static final String APK_DIR = MyFileUtils.getMyFileDir() + "apk/";
}
