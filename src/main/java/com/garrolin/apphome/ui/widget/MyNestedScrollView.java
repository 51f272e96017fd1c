/*
 * Holds at most one scroll listener: each setOnScrollListener call replaces the previous one, and
 * null stops the reporting.
 */
package com.garrolin.apphome.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change to one listener, with the view itself, the new
 * and the old offsets.
 */
public class MyNestedScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the change first; the listener then gets x and y as the new
        // offsets and oldX and oldY as the previous ones, so scrolling down from 0 to 120 reports
        // y 120 and oldY 0.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(MyNestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
