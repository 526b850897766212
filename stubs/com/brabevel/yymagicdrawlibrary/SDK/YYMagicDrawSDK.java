package com.brabevel.yymagicdrawlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

/** Stand-in for the magic pen screen: a blank white screen-sized canvas. */
public class YYMagicDrawSDK {
    private static final YYMagicDrawSDK sInstance = new YYMagicDrawSDK();

    public interface OnDrawListener {
        void result(boolean isSuccess, Bitmap bitmap);
    }

    public static YYMagicDrawSDK getInstance() {
        return sInstance;
    }

    public void startDraw(Context context, OnDrawListener listener) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        listener.result(true, bitmap);
    }
}
