/*
 * Runs at process start, before any activity, to open both DAO singletons and give ImgUtil and
 * ToastUtil the static Context they need before first use.
 */
package com.brabevel.yychildphotos;

import android.app.Application;

import com.brabevel.yychildphotos.Bean.DrawPhotoBeanSqlUtil;
import com.brabevel.yychildphotos.Bean.RangeBeanSqlUtil;
import com.brabevel.yychildphotos.Util.ImgUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RangeBeanSqlUtil.getInstance().initDbHelp(this);
        DrawPhotoBeanSqlUtil.getInstance().initDbHelp(this);
        ImgUtil.init(this);
        ToastUtil.init(this);
    }
}
