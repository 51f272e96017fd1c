/*
 * Draws a cover-style turn on top of HorizonPageAnimation's touch handling. During a drag one page
 * is painted whole while a strip of the other slides over it, with a shadow strip at the moving
 * edge. At rest only nextBitmap is shown.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 覆盖翻页：翻向下一页时当前页向左移出露出下一页，翻向上一页时上一页从左侧盖上来。
 */
public class CoverAnimation extends HorizonPageAnimation {
    private final Rect srcRect;
    private final Rect destRect;
    private final GradientDrawable shadow;

    public CoverAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        // Both rects start as the full content area, and drawAnimation changes only srcRect.left
        // and destRect.right.
        srcRect = new Rect(0, 0, viewWidth, viewHeight);
        destRect = new Rect(0, 0, viewWidth, viewHeight);
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66111111, 0x00111111});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(nextBitmap, 0, 0, null);
    }

    @Override
    public void drawAnimation(Canvas canvas) {
        if (direction == Direction.NEXT) {
            // 当前页左边缘随手指移动，最多移出整页
            int dis = (int) Math.max(0, Math.min(viewWidth, viewWidth - startX + touchX));
            // Example with width 1000, start 800 and touch 500: dis is 1000 - 800 + 500 = 700, so
            // the right 700 px of the current page are drawn into the left 700 px.
            srcRect.left = viewWidth - dis;
            destRect.right = dis;
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, srcRect, destRect, null);
            drawShadow(dis, canvas);
        } else {
            // Dragging right by 300 gives dis 300, so the right 300 px of the previous page cover
            // the left 300 px of the current one.
            int dis = (int) Math.max(0, Math.min(viewWidth, touchX - startX));
            srcRect.left = viewWidth - dis;
            destRect.right = dis;
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, srcRect, destRect, null);
            drawShadow(dis, canvas);
        }
    }

    private void drawShadow(int left, Canvas canvas) {
        // The shadow is a 30 px strip starting at the edge. Its height uses mHeight, the full
        // height, not viewHeight.
        shadow.setBounds(left, 0, left + 30, mHeight);
        shadow.draw(canvas);
    }
}
