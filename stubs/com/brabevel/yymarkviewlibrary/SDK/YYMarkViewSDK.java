package com.brabevel.yymarkviewlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/** Stand-in for the mark (drawing) screen: a copy of the picture, or a blank white canvas. */
public class YYMarkViewSDK {
    private static final YYMarkViewSDK sInstance = new YYMarkViewSDK();

    public interface OnMarkListener {
        void result(boolean isSuccess, Bitmap resultBitmap);
    }

    public static YYMarkViewSDK getInstance() {
        return sInstance;
    }

    public void startMarkByBitmap(Context context, Bitmap bitmap, OnMarkListener listener) {
        listener.result(bitmap != null, bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void startMarkByEmpty(Context context, int width, int height, OnMarkListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        listener.result(true, bitmap);
    }
}
