/*
 * A FrameLayout that logs its window lifecycle callbacks and counts how often its window gains
 * focus or becomes visible, so callers can read that count and ask whether any part of the
 * container is on screen.
 */
package com.solvaza.top;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rc.base.LogUtil;

public final class UnifiedADContainer extends FrameLayout {
    private String TAG = "UnifiedADContainer";
    /**
     * Raised both on focus gain and on the window turning VISIBLE, so one return to the screen may
     * raise it by two if both callbacks fire.
     */
    private int changeCount =0;

    public UnifiedADContainer(Context context) {
        this(context, null);
    }

    public UnifiedADContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnifiedADContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取广告容器可见性改变次数
     */

    public final int getChangeCount(){
        LogUtil.debug(TAG,"getChangeCount :"+changeCount);
        return changeCount;
    }

    /**
     * 判断广告容器可见矩形范围是否为0，为0容器不可见，否则可见
     * @return true 可见，false不可见
     */
    public final boolean isRectVisible(){

        // getGlobalVisibleRect returns false when no part of the view is visible on screen; the
        // rect it fills is not used afterwards.
        Rect rect = new Rect();
        boolean isVisible =  getGlobalVisibleRect(rect);
        LogUtil.debug(TAG,"isRectVisible :"+isVisible);
        return isVisible;
    }

    @Override
    protected void onAttachedToWindow() {
        LogUtil.debug(TAG,"onAttachedToWindow");
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.debug(TAG,"onDetachedFromWindow");
        super.onDetachedFromWindow();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtil.debug(TAG,"onWindowFocusChanged ："+hasFocus);
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            changeCount++;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        LogUtil.debug(TAG,"onWindowVisibilityChanged visibility:"+visibility);
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE, so hiding the window as INVISIBLE or GONE leaves the count unchanged.
        if(visibility == 0){
            changeCount++;
        }
    }
}
