package com.brabevel.yypermissionlibrary.SDK;

/** Stand-in for the permission library's answer. */
public interface OnPerListener {
    void result(boolean isSuccess, String msg);
}
