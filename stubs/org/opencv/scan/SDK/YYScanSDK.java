package org.opencv.scan.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the camera (a device): the shot is the newest picture in DCIM. */
public class YYScanSDK {
    private static final YYScanSDK sInstance = new YYScanSDK();

    public interface OnBitmapListResultListener {
        void result(boolean issuccess, List<Bitmap> resultList);
    }

    public static YYScanSDK getInstance() {
        return sInstance;
    }

    public void cameraScanOne(Context context, OnBitmapListResultListener listener) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles(File::isFile);
        List<Bitmap> resultList = new ArrayList<>();
        if (files != null && files.length > 0) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            Bitmap shot = BitmapFactory.decodeFile(files[0].getPath());
            if (shot != null) {
                resultList.add(shot);
            }
        }
        listener.result(!resultList.isEmpty(), resultList);
    }
}
