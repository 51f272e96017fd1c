/*
 * Keeps HorizonPageAnimation's touch handling but never scrolls. During a drag only the current
 * page is drawn, and startAnim just ends the run and asks for a redraw, so drawStatic shows
 * nextBitmap.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 无动画翻页：拖动时仍显示当前页，抬起后直接换成新的一页。
 */
public class NoneAnimation extends HorizonPageAnimation {

    public NoneAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(nextBitmap, 0, 0, null);
    }

    @Override
    public void drawAnimation(Canvas canvas) {
        canvas.drawBitmap(curBitmap, 0, 0, null);
    }

    @Override
    public void startAnim() {
        // 不滚动，直接结束
        isRunning = false;
        view.postInvalidate();
    }
}
