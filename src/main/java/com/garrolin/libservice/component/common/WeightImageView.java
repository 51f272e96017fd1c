/*
 * An image view whose width is derived from its height using a width:height ratio. The ratio is
 * 3:4 unless the my_width and my_height attributes set it. onMeasure replaces whatever width the
 * parent offered with that exact value and passes the height spec through unchanged.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garrolin.libservice.R;

/**
 * @Description: 指定宽高比的实现
 */

public class WeightImageView extends AppCompatImageView {

    private int widthRatio = 3; //宽度
    private int heightRatio = 4;//高度

    public WeightImageView(@NonNull Context context) {
        this(context, null);
    }

    public WeightImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MyImageView);
        widthRatio = typedArray.getInt(R.styleable.MyImageView_my_width, 3);
        heightRatio = typedArray.getInt(R.styleable.MyImageView_my_height, 4);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);// 获取高度
        // The multiplication runs before the division in integer arithmetic, so 3/4 is not lost to
        // rounding, but the result truncates: height 401 gives 401*3=1203, then /4 = 300.
        int widthSize = (int) (float) (heightSize * widthRatio / heightRatio);// 设置宽
        // The width spec is forced to EXACTLY, so the parent's own width constraint is ignored.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
