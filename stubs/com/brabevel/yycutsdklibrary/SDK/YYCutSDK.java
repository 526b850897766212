package com.brabevel.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for the crop screen: the whole picture; false for a file that is no picture. */
public class YYCutSDK {
    private static final YYCutSDK sInstance = new YYCutSDK();

    public enum CutShape {
        Rect
    }

    public interface OnYYCutListener {
        void result(boolean success, String resultPath, Bitmap bitmap);
    }

    public static YYCutSDK getInstance(Context context) {
        return sInstance;
    }

    public void cut(String path, boolean isFixed, CutShape shape, OnYYCutListener listener) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        listener.result(bitmap != null, path, bitmap);
    }
}
