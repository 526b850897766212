package com.brabevel.yychosesdk.SDK;

import android.content.Context;
import android.os.Environment;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for the album picker: the newest pictures in the Pictures folder. */
public class YYChoseSDK {
    private static final YYChoseSDK sInstance = new YYChoseSDK();

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> result, boolean isOriginalImg);

        void onCancel();
    }

    public static YYChoseSDK getInstance(Context context) {
        return sInstance;
    }

    public void chosePic(boolean showCamera, int count, OnSelectListener listener) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        ArrayList<Photo> result = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (int i = 0; i < files.length && i < count; i++) {
                result.add(new Photo(files[i].getAbsolutePath()));
            }
        }
        if (result.isEmpty()) {
            listener.onCancel();
        } else {
            listener.onResult(result, false);
        }
    }
}
