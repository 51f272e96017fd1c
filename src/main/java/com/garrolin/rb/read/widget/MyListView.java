/*
 * A ListView that caps its measured height at a limit, read from the MyListView styleable
 * attributes or set through setMaxHeight, and leaves width measurement to ListView.
 */
package com.garrolin.rb.read.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.garrolin.rb.R;

/**
 * 自定义的ListView,限制了最大高度
 */
public class MyListView extends ListView {
    /**
     * Limit in pixels; it stays 100 when the view is built from code without attributes. Any value
     * of -1 or less turns the cap off, because onMeasure only applies values above -1.
     */
    private float mMaxHeight = 100.0f;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //注意这里就是读取我们自定义的属性了
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyListView, 0, 0);
//利用TypedArray获取自定义属性里声明的自定义属性
        int mCount = mTypedArray.getIndexCount();
        for (int i = 0; i < mCount; i++) {
            int attr = mTypedArray.getIndex(i);
            // Only styleable index 0 is handled, and any other index of the MyListView styleable
            // is ignored.
            switch (attr) {
                case 0:
                    mMaxHeight = mTypedArray.getDimension(attr,-1f);
                    break;
            }
        }
        mTypedArray.recycle(); //这一句是必须加上的
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int oldHeight = MeasureSpec.getSize(heightMeasureSpec);

        int h = heightMeasureSpec;
        // Caps only when the limit fits inside the offered size. For example, an offered 800 px
        // with a limit of 300 gives AT_MOST 300, while an offered 200 with a limit of 300 keeps
        // the parent's spec unchanged.
        if (mMaxHeight <= oldHeight && mMaxHeight > -1.0f) {
            h = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, h);
    }

    /**
     * Takes effect at the next measure pass; this method does not request one itself.
     */
    public void setMaxHeight(int h) {
        mMaxHeight = h;
    }
}
