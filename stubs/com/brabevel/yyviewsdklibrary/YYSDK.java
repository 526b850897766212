package com.brabevel.yyviewsdklibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

/** Stand-in for the view library's popup menu and big-image viewer. */
public class YYSDK {
    private static final YYSDK sInstance = new YYSDK();

    public static YYSDK getInstance() {
        return sInstance;
    }

    public void showPopup(Context context, String[] texts, int[] icons, View anchor, OnSelectListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < texts.length; i++) {
            popupMenu.getMenu().add(0, i, i, texts[i]).setIcon(icons[i]);
        }
        popupMenu.setForceShowIcon(true);
        popupMenu.setOnMenuItemClickListener(item -> {
            listener.onSelect(item.getItemId(), texts[item.getItemId()]);
            return true;
        });
        popupMenu.show();
    }

    public void showBigImg(Context context, ImageView fromView, String path, boolean canSave) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(imageView);
        dialog.show();
    }
}
