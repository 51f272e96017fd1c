/*
 * A ViewPager that never changes page on touch and always jumps to a page chosen in code, without
 * animation.
 */
package com.garrolin.rb.jd_core.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that the finger does not swipe: pages change by the tabs only. */
public class ViewPageNoScroll extends ViewPager {

    public ViewPageNoScroll(Context context) {
        super(context);
    }

    public ViewPageNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false here and in onInterceptTouchEvent means the pager neither consumes nor
     * steals touches, so its child views still get them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Makes the jump immediate; callers of the two-argument form still choose smooth scrolling
        // themselves.
        super.setCurrentItem(item, false);
    }
}
