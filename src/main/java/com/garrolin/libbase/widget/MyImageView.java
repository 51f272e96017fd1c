/*
 * Reads two integer ratio attributes once, at construction, and uses them in onMeasure to force
 * the height from the given width. When either is zero or absent, measuring is the image view's
 * own.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrolin.libbase.R;

/**
 * Image view with an optional width:height ratio (attributes my_width / my_height, as
 * libservice's WeightImageView reads them): when both are set, the height follows the width.
 */
public class MyImageView extends AppCompatImageView {
    protected int widthRatio;
    protected int heightRatio;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        // Both shorter constructors go through the three-argument one with style 0, so the
        // attributes are read in one place. Without attrs, the ratios stay 0.
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
            widthRatio = typedArray.getInt(R.styleable.MyImageView_my_width, 0);
            heightRatio = typedArray.getInt(R.styleable.MyImageView_my_height, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthRatio > 0 && heightRatio > 0) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Integer arithmetic truncates: 301 px wide at 3:4 gives 401 px. An unspecified width
            // spec may have size 0, which gives a height of 0.
            int heightSize = widthSize * heightRatio / widthRatio;
            // The width spec is passed on unchanged; only the height is made exact.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
