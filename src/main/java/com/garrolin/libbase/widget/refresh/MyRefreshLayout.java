/*
 * Configures a SmartRefreshLayout with overscroll bounce and drag off and refresh on;
 * stopRefreshing calls finishRefresh only when isRefreshing reports true, so calling it on an idle
 * layout does nothing.
 */
package com.garrolin.libbase.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 关闭越界回弹与越界拖动的刷新控件
 */
public class MyRefreshLayout extends SmartRefreshLayout {

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableOverScrollBounce(false);
        setEnableOverScrollDrag(false);
        setEnableRefresh(true);
    }

    public void stopRefreshing() {
        if (isRefreshing()) {
            finishRefresh();
        }
    }

}
