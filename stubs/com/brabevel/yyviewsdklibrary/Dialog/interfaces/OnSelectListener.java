package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

/** Stand-in for the view library's menu choice. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
