/*
 * Helpers for Android runtime permissions. lacksPermissions tells whether any permission in a
 * group is still missing. The dialog methods explain what a group is for and, after the user
 * confirms, ask the system for the whole group. The result comes back to the activity's
 * onRequestPermissionsResult with request code 100.
 */
package com.example.yuduo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：检查缺少的权限，说明用途后申请
 */
public class PermissionUtils {
    /**
     * Camera plus both storage permissions, requested together for taking and choosing pictures.
     */
    public static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The same code is used for all three groups, so onRequestPermissionsResult cannot tell them
     * apart by code and has to look at the permissions it receives.
     */
    private static final int REQUEST_CODE = 100;

    /** 有任一权限未授予时返回 true */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Returns on the first permission that is not granted; an empty list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void cameraDialog(Context context) {
        showDialog(context, "需要相机和存储权限，用于拍照和选择图片", CAMERA);
    }

    public static void audioDialog(Context context) {
        showDialog(context, "需要录音权限，用于在直播间发送语音", AUDIO);
    }

    public static void readDialog(Context context) {
        showDialog(context, "需要存储权限，用于读取和保存文件", READ);
    }

    private static void showDialog(final Context context, String message, final String[] permissions) {
        // The system prompt appears only after the user taps the positive button; cancel just
        // closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only an Activity can request permissions. With any other context, the
                        // button just closes the dialog.
                        if (context instanceof Activity) {
                            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
                        }
                    }
                })
                .show();
    }
}
