package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the view library's toasts: a plain short Toast. */
public class ToastUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static void success(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
