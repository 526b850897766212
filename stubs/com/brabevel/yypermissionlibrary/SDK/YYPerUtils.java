package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the permission library: whether the app holds the permission; the tip is msg when not. */
public class YYPerUtils {

    public static void sdMIThree(Context context, String tip, OnPerListener listener) {
        check(context, Manifest.permission.READ_EXTERNAL_STORAGE, tip, listener);
    }

    public static void cameraThree(Context context, String tip, OnPerListener listener) {
        check(context, Manifest.permission.CAMERA, tip, listener);
    }

    public static void camera(Context context, String tip, OnPerListener listener) {
        check(context, Manifest.permission.CAMERA, tip, listener);
    }

    private static void check(Context context, String permission, String tip, OnPerListener listener) {
        boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        listener.result(granted, granted ? "" : tip);
    }
}
