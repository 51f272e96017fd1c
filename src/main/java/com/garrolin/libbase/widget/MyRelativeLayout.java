/*
 * Adds nothing to RelativeLayout. The three constructors pass through unchanged, so it inflates
 * and lays out exactly as the platform class.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The project's RelativeLayout (ad and banner frames).
 */
public class MyRelativeLayout extends RelativeLayout {
    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
