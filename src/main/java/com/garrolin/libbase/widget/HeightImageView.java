/*
 * Relies on MyImageView for measuring. The constructor fills in a 3:4 ratio only when either
 * attribute is missing or not positive, so a 300 px width gives 400 px.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A cover whose height follows its width, 3:4 unless the layout sets my_width / my_height.
 */
public class HeightImageView extends MyImageView {
    public HeightImageView(Context context) {
        this(context, null);
    }

    public HeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (widthRatio <= 0 || heightRatio <= 0) {
            widthRatio = 3;
            heightRatio = 4;
        }
    }
}
