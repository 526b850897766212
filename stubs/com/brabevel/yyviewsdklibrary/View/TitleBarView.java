package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the view library's title bar: a plain layout. */
public class TitleBarView extends LinearLayout {

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
