/*
 * Sets a view's top padding to the system status bar height, read from the android dimen
 * status_bar_height, and keeps its other padding; a missing resource gives zero.
 */
package com.brabevel.yychildphotos.Util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class StateBarUtil {

    public static void setPadding(Context context, View view) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
