/*
 * A LinearLayout sized the same way as WeightImageView. Its width is the measured height scaled by
 * widthRatio/heightRatio, 3:4 by default, and the ratio is read from the same attribute set.
 * LinearLayout then lays out the children within that exact width.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garrolin.libservice.R;

/**
 * @Description: 指定宽高比的实现
 */

public class WeightLinearLayout extends LinearLayout {

    private int widthRatio = 3; //宽度
    private int heightRatio = 4;//高度

    public WeightLinearLayout(Context context) {
        this(context, null);
    }

    public WeightLinearLayout(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }

        // Shares the MyImageView styleable, so the same my_width and my_height attributes apply.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MyImageView);
        widthRatio = typedArray.getInt(R.styleable.MyImageView_my_width, 3);
        heightRatio = typedArray.getInt(R.styleable.MyImageView_my_height, 4);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);// 获取高度
        // With height 800 and the default ratio, 800*3/4 = 600. Results that do not divide evenly
        // truncate toward zero.
        int widthSize = (int) (float) (heightSize * widthRatio / heightRatio);// 设置宽
        // The height spec passes through unchanged; only the width is fixed.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
