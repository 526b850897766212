package com.brabevel.yychildphotos.AD;

import android.content.Context;

/** Stand-in for the ad service, not rebuilt here: no ad is shown, the answer is false. */
public class ADSDK {
    public static boolean mIsGDT;
    private static final ADSDK sInstance = new ADSDK();

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }

    public static ADSDK getInstance() {
        return sInstance;
    }

    public void showAD(Context context, boolean isSplash, OnADFinishListener listener) {
        listener.result(false);
    }
}
