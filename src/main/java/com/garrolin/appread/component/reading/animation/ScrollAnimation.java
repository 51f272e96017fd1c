/*
 * Drives a continuous vertical scroll over two page bitmaps. Touch moves shift offset by the
 * finger's delta, and computeScroll applies the same shift from the scroller's current y. draw
 * paints bgBitmap full-screen, then paints nextBitmap shifted by offset, clipped to the band
 * between marginHeight at the top and at the bottom. lastTouchY is shared by the touch path and
 * the scroller path, so each step moves by the difference from the previous y rather than from the
 * start of the gesture.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚动翻页：页面随手指上下连续移动，翻过整页时换页。
 */
public class ScrollAnimation extends PageAnimation {
    private Bitmap bgBitmap;
    private Bitmap nextBitmap;
    // 当前页顶部的偏移
    private int offset;
    private int lastTouchY;

    public ScrollAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        // Both bitmaps are allocated once at view size in RGB_565, which has no alpha channel, and
        // are handed out through getBgBitmap and getNextBitmap to be painted into.
        bgBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running scroller so it does not keep moving the page under a new finger.
                abortScroll();
                lastTouchY = y;
                setStartPoint(event.getX(), y);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(y - lastTouchY);
                lastTouchY = y;
                // Stays true while the finger moves; ACTION_UP, ACTION_CANCEL and finishScroll
                // clear it.
                isRunning = true;
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isRunning = false;
                finishScroll();
                break;
        }
        // Returns true for every action so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Keeps offset within (-viewHeight, 0]. Passing a full page wraps offset by viewHeight when
     * pageLoader reports another page that way; otherwise offset stops one pixel short, or at 0.
     * With viewHeight 1000 and offset -900, dy -150 gives -1050, then -50 if hasNext, else -999.
     * dy 30 at offset 0 gives -970 if hasPrev, else 0.
     */
    private void scrollBy(int dy) {
        offset += dy;
        if (offset <= -viewHeight) {
            // 上移超过整页，翻到下一页
            if (pageLoader.hasNext()) {
                offset += viewHeight;
            } else {
                offset = -viewHeight + 1;
            }
        } else if (offset > 0) {
            if (pageLoader.hasPrev()) {
                offset -= viewHeight;
            } else {
                offset = 0;
            }
        }
    }

    /**
     * 结束滚动：停在当前位置
     */
    public void finishScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        isRunning = false;
        if (view != null) {
            view.postInvalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, marginHeight, mWidth, mHeight - marginHeight);
        canvas.drawBitmap(nextBitmap, 0, offset, null);
        canvas.restore();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastTouchY);
            lastTouchY = y;
            // isRunning is cleared only when the scroller lands exactly on its final y;
            // postInvalidate still runs for that last frame.
            if (scroller.getFinalY() == y) {
                isRunning = false;
            }
            view.postInvalidate();
        }
    }

    @Override
    public void abortScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            isRunning = false;
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }
}
