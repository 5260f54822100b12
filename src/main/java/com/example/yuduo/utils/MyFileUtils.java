/*
 * Answers local-file questions for downloaded content by turning a URL into a file name and
 * checking for it under a storage directory. The file name is always the part of the URL after its
 * last slash. fileExists and fileIsDownloading pick the directory from a numeric type, while the
 * suffix checks use the app's external "myFile" directory. isPhoto and getFileType classify a URL
 * by the text after its last dot.
 */
package com.example.yuduo.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.afinal.StringConstants;

import java.io.File;

public class MyFileUtils {

    /**
     * 判断文件是否存在
     *
     * @param type 1 文件  2 图片  3 apk
     */
    public static boolean fileExists(String url, int type) {
        String fileName = fileName(url);
        // Type 1 and any unknown type both fall back to FILE_DIR; for example, type 5 checks
        // FILE_DIR plus the name.
        String dir = StringConstants.FILE_DIR;
        if (type == 1) {
            dir = StringConstants.FILE_DIR;
        } else if (type == 2) {
            dir = StringConstants.PHOTO_DIR;
        } else if (type == 3) {
            dir = StringConstants.APK_DIR;
        }
        return FileUtils.isFileExists(dir + fileName);
    }


    /**
     * 文件是否正在下载
     */
    public static boolean fileIsDownloading(String url, int type) {
        String fileName = fileName(url);
        String dir = StringConstants.FILE_DIR;
        if (type == 1) {
            dir = StringConstants.FILE_DIR;
        } else if (type == 2) {
            dir = StringConstants.PHOTO_DIR;
        } else if (type == 3) {
            dir = StringConstants.APK_DIR;
        }
        // A download in progress is recognised by a ".tmp" sibling, so ".../a.pdf" checks for
        // "a.pdf.tmp".
        return FileUtils.isFileExists(dir + fileName + ".tmp");
    }


    public static String fileName(String url) {
        // lastIndexOf returns -1 when there is no slash, so the whole URL is returned as the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 判断文件是否存在(无后缀)
     */
    public static boolean fileExistsNoSuffix(String url) {
        String fileName = fileNameNoSuffix(url);
        return FileUtils.isFileExists(getMyFileDir() + fileName);
    }

    /**
     * 判断文件是否存在 (带后缀)
     */
    public static boolean fileExistsSuffix(String url) {
        String fileName = fileName(url);
        return FileUtils.isFileExists(getMyFileDir() + fileName);
    }

    /**
     * 文件名称 否无后缀
     */
    public static String fileNameNoSuffix(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // Keeps the text before the last dot and lowercases it, so "x/Book.PDF" gives "book"; a
        // name with no dot makes substring throw.
        fileName = fileName.substring(0, fileName.lastIndexOf(".")).toLowerCase();
        return fileName;
    }

    public static String getMyFileDir() {
        File filesDir = MyApp.getInstance().getExternalFilesDir("myFile");
        // Stays null when getExternalFilesDir returns null, such as when external storage is
        // unavailable.
        String myFileDir = null;
        if (filesDir != null) {
            myFileDir = filesDir.getAbsolutePath() + "/";
        }
        return myFileDir;
    }


    /**
     * 判断是否是照片
     */
    public static boolean isPhoto(String url) {
        String fileType = getFileType(url);
        if (!TextUtils.isEmpty(fileType)) {
            fileType = fileType.toLowerCase();
        }
        if ("bmp".equals(fileType) || "jif".equals(fileType) || "jpeg".equals(fileType)
                || "jpg".equals(fileType) || "png".equals(fileType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 文件的格式
     */
    public static String getFileType(String url) {
        return url.substring(url.lastIndexOf(".") + 1).toLowerCase();
    }
}
