/*
 * Holds the geometry, touch points, direction and running flag that subclasses read while handling
 * touches and drawing. Subclasses supply touch handling, drawing, scrolling and bitmaps.
 * startPageTurn and finishDrag are hooks the horizontal subclass calls: here they only set the
 * direction and start the animation.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * 翻页动画的基类：保存起点、触摸点和方向，由 PageView 驱动。
 */
public abstract class PageAnimation {
    // 动画时长
    protected static final int ANIM_DURATION = 400;

    protected View view;
    protected Scroller scroller;
    // 翻页时询问是否有上一页/下一页，取消时回退
    protected OnPageChangeListener pageLoader;
    protected Direction direction = Direction.NONE;
    /**
     * Set by startAnim, and a subclass clears it, as NoneAnimation does at once.
     */
    protected boolean isRunning = false;

    // 屏幕与内容区域尺寸
    protected int mWidth;
    protected int mHeight;
    protected int marginWidth;
    protected int marginHeight;
    protected int viewWidth;
    protected int viewHeight;

    // 起点与触摸点
    protected float startX;
    protected float startY;
    protected float touchX;
    protected float touchY;
    protected float lastX;
    protected float lastY;

    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        this(w, h, 0, 0, view, listener);
    }

    public PageAnimation(int w, int h, int marginWidth, int marginHeight, View view, OnPageChangeListener listener) {
        this.mWidth = w;
        this.mHeight = h;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // The content area is the screen minus a margin on each side. For example, width 1080 with
        // marginWidth 20 gives viewWidth 1040; the four-argument constructor uses no margins.
        this.viewWidth = mWidth - marginWidth * 2;
        this.viewHeight = mHeight - marginHeight * 2;
        this.view = view;
        this.pageLoader = listener;
        // The linear interpolator makes scrolls move at a constant speed for their whole duration.
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
        // The previous point is reset to the start, so the first move of a gesture has no leftover
        // delta from the last one.
        lastX = startX;
        lastY = startY;
    }

    public void setTouchPoint(float x, float y) {
        // The old touch point becomes the previous one before the new one is stored, so lastX and
        // lastY trail by one event.
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * 开始翻向 direction 所指的一页（拖动中确定方向时调用）
     */
    protected void startPageTurn(Direction direction) {
        setDirection(direction);
    }

    /**
     * 手指抬起后，由当前触摸点滚动到终点
     */
    protected void finishDrag() {
        startAnim();
    }

    /**
     * 开启翻页动画：子类按方向计算滚动距离
     */
    public void startAnim() {
        if (isRunning) {
            return;
        }
        // Only marks the run as started; the scrolling itself is up to the subclass.
        isRunning = true;
    }

    public void abortAnim() {
        abortScroll();
    }

    public void scrollAnim() {
        computeScroll();
    }

    public void clear() {
        // The animation uses view for redraws and the touch slop, so it should not be driven after
        // this.
        view = null;
    }

    public abstract void abortScroll();

    public abstract void computeScroll();

    public abstract void draw(Canvas canvas);

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract Bitmap getBgBitmap();

    public abstract Bitmap getNextBitmap();

    /**
     * Delegates to getNextBitmap, so both names return the same bitmap.
     */
    public Bitmap getNextPageBitmap() {
        return getNextBitmap();
    }

    public enum Direction {
        NONE, NEXT, PRE
    }

    /**
     * Supplied by the page owner. hasPrev and hasNext are asked when a turn starts, and pageCancel
     * when a drag is reversed.
     */
    public interface OnPageChangeListener {
        boolean hasPrev();

        boolean hasNext();

        void pageCancel();
    }
}
