/*
 * Turns vertical touch gestures into page turns. A drag past the touch slop, or a tap, picks the
 * previous or next page, asks the page loader whether that page exists, and starts the turn. On
 * release the gesture goes to finishDrag unless no page was found. While isRunning is set, by a
 * drag or by computeScroll while the scroller moves, draw calls the subclass's drawAnimation;
 * otherwise it calls drawStatic, and both read the two RGB_565 bitmaps kept here. Each gesture
 * relies on its DOWN, which resets the flags that MOVE and UP read.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garrolin.appread.manager.ReadSettings;

/**
 * 功能介绍：用于复写上下翻页动画效果
 */

public abstract class VerticalPageAnimation extends PageAnimation {
    private final static String TAG = "VerticalPageAnim";
    // 方向
    protected boolean isReverse;

    // 上一次触碰的位置
    private int lastX;
    /**
     * lastX and lastY stay zero from DOWN until the first move past the slop, and that pair of
     * zeros is how MOVE tells the first move, which picks the direction, from later ones.
     */
    private int lastY;

    private boolean isMoved = false; // 设置滑动状态。如果滑动了才设置状态， 才进行整个流程的设置。
    // 是否点击了下一章, 如果是上一章的话， 动画不一样
    private boolean isNext;
    // 是否是第一页或者是最后一页
    private boolean isNoPage;

    /**
     * Both bitmaps match the animation size and use RGB_565, two bytes per pixel with no alpha;
     * swapBitmaps exchanges them.
     */
    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;

    public VerticalPageAnimation(int w, int h, View view,
                                 OnPageChangeListener listener) {
        this(w, h, 0, 0, view, listener);
    }

    public VerticalPageAnimation(int w, int h, int marginWidth, int marginHeight, View view,
                                 OnPageChangeListener listener) {
        super(w, h, marginWidth, marginHeight, view, listener);
        curBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        isReverse = false;
    }

    @Override
    public void abortScroll() {
        // Only a scroller still in motion is stopped, and moving the touch point to its final
        // position leaves the page where the animation would have ended.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            isRunning = false;
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            view.postInvalidate();
        }
    }

    /**
     * @param canvas 画布
     */
    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawAnimation(canvas);
        } else {
            // After a reversed drag settles, nextBitmap becomes a mutable copy of curBitmap on
            // every static draw until the next DOWN clears isReverse, so both hold the current
            // page.
            if (isReverse) {
                nextBitmap = curBitmap.copy(Bitmap.Config.RGB_565, true);
            }
            drawStatic(canvas);
        }
    }

    /**
     * 静态刷新
     */
    public abstract void drawStatic(Canvas canvas);

    /**
     * 复写动画效果
     */
    public abstract void drawAnimation(Canvas canvas);

    /**
     * 相应view的触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        setTouchPoint(x, y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //重置点击位置
                lastX = 0;
                lastY = 0;
                isMoved = false;
                isNoPage = false;
                isNext = false;
                isRunning = false;
                isReverse = false;
                //初始化start触摸点
                setStartPoint(x, y);
                //开始触摸的时候，停止滚动
                abortScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                //判断是否移动了
                if (!isMoved) {
                    // Only vertical travel from the start point counts; with a slop of 24 px,
                    // moving from y=500 to y=520 is still a tap and to y=530 a drag.
                    isMoved = Math.abs(startY - y) > slop;
                }

                if (isMoved) {

                    // 判断是否已经初始化设置
                    if (lastX == 0 && lastY == 0) {
                        // A finger moving down, with y greater than startY, turns to the previous
                        // page, while moving up or staying level turns to the next one.
                        if (y - startY > 0) {
                            isNext = false;
                            //  初始化上一页动画
                            boolean hasPrev = pageLoader.hasPrev();
                            // With no previous page the gesture is marked isNoPage and returns
                            // before isRunning is set; lastX and lastY stay zero, so each later
                            // move repeats this check and the startPageTurn call.
                            startPageTurn(PageAnimation.Direction.PRE);
                            if (!hasPrev) {
                                isNoPage = true;
                                return true;
                            }
                        } else {
                            isNext = true;
                            // 初始化下一页动画
                            boolean hasNext = pageLoader.hasNext();
                            startPageTurn(PageAnimation.Direction.NEXT);
                            if (!hasNext) {
                                isNoPage = true;
                                return true;
                            }
                        }
                    } else {
                        // 判断是否发生了方向改变，在抬起时使用
                        if (isNext) {
                            //上滑
                            if (y - lastY > 0) {
                                // In a next-page drag the finger started upward, so a step down
                                // since the last event marks the drag reversed; the flag tracks
                                // only the latest step.
                                isReverse = true;
                            } else {
                                isReverse = false;
                            }
                        } else {
                            //下滑
                            if (y - lastY < 0) {
                                isReverse = true;
                            } else {
                                isReverse = false;
                            }
                        }
                    }

                    lastX = x;
                    lastY = y;

                    isRunning = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release with no drag is a tap: y below half of viewHeight goes back and the
                // rest goes forward, e.g. with viewHeight 1600 a tap at y=700 goes back and one at
                // y=800 goes forward.
                if (!isMoved) {
                    // 设置中间区域范围
                    if (y < viewHeight / 2) {
                        isNext = false;
                    } else {
                        isNext = true;
                    }

                    if (isNext) {
                        // 检查是否有下一页
                        boolean hasNext = pageLoader.hasNext();
                        startPageTurn(PageAnimation.Direction.NEXT);
                        if (!hasNext) {
                            return true;
                        }
                    } else if (ReadSettings.getInstance().isSingleMode()) {
                        // When ReadSettings reports single mode, a top-half tap also turns
                        // forward, so every tap goes to the next page.
                        boolean hasNext = pageLoader.hasNext();
                        startPageTurn(PageAnimation.Direction.NEXT);
                        if (!hasNext) {
                            return true;
                        }
                    } else {
                        // 检查是否有前一页
                        boolean hasPrev = pageLoader.hasPrev();
                        startPageTurn(PageAnimation.Direction.PRE);
                        if (!hasPrev) {
                            return true;
                        }
                    }
                }

                // A reversed drag cancels the pending page change in the loader before the release
                // animation starts.
                if (isReverse) {
                    pageLoader.pageCancel();
                }

                // 进行动画应对方式
                if (!isNoPage) {
                    // Gestures that found no page skip finishDrag; a tap reaches here with
                    // isNoPage still false from its DOWN.
                    finishDrag();
                    view.invalidate();
                }

                break;
        }

        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            //检测滚动是否完成
            setTouchPoint(x, y);
            // isRunning clears only when the current position equals the final one, which sends
            // draw back to drawStatic.
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                isRunning = false;
            }
            view.postInvalidate();

        }
    }

    // 交换bitmap
    public void swapBitmaps() {
        // Only the references are exchanged; no pixels are copied.
        Bitmap bitmap = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = bitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    @Override
    public Bitmap getNextPageBitmap() {
        return nextBitmap;
    }
}
