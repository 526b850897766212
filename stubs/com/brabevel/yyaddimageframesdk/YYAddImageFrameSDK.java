package com.brabevel.yyaddimageframesdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the frame screen: the picture in a plain border, saved as a new PNG beside it. */
public class YYAddImageFrameSDK {
    private static final YYAddImageFrameSDK sInstance = new YYAddImageFrameSDK();
    private static final int BORDER = 40;

    public interface OnFrameListener {
        void result(boolean isSuccess, String bitmapPath);
    }

    public static YYAddImageFrameSDK getInstance() {
        return sInstance;
    }

    public void start(Context context, String path, OnFrameListener listener) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null) {
            listener.result(false, null);
            return;
        }
        Bitmap framed = Bitmap.createBitmap(picture.getWidth() + 2 * BORDER, picture.getHeight() + 2 * BORDER, Bitmap.Config.ARGB_8888);
        framed.eraseColor(Color.rgb(255, 193, 7));
        new Canvas(framed).drawBitmap(picture, BORDER, BORDER, null);
        File file = new File(new File(path).getParent(), "frame_" + new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.result(false, null);
            return;
        }
        listener.result(true, file.getAbsolutePath());
    }
}
