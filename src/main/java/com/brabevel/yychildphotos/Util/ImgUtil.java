/*
 * Writes bitmaps as full-quality PNG into the app's private files folder, using the Context that
 * App stores through init; saving before init throws NullPointerException.
 */
package com.brabevel.yychildphotos.Util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static String saveBitmpToApp(Bitmap bitmap, String name) {
        File file = new File(sContext.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // null marks a failed write; a file with the same name is overwritten.
            return null;
        }
        return file.getAbsolutePath();
    }
}
