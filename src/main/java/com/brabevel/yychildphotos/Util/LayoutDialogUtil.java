/*
 * Shows a two-button AlertDialog and reports the choice to the listener: true for the positive
 * button, false for the negative one.
 */
package com.brabevel.yychildphotos.Util;

import android.app.AlertDialog;
import android.content.Context;

public class LayoutDialogUtil {

    public interface OnResultClickListener {
        void result(boolean isTrue);
    }

    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean cancelOnTouchOutside, String cancelText, String sureText, OnResultClickListener listener) {
        // Back or an outside touch dismisses without either button, so the listener is then never
        // called; listener must be non-null because both lambdas call it.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setNegativeButton(cancelText, (d, which) -> listener.result(false))
                .setPositiveButton(sureText, (d, which) -> listener.result(true))
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
