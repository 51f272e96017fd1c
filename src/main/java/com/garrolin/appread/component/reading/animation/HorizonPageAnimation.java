/*
 * Turns touch events into a page turn. DOWN resets the gesture and stops any running scroll. MOVE
 * settles the direction once the finger passes the touch slop, asks pageLoader whether that page
 * exists, and afterwards tracks whether the finger has turned back. UP either picks a direction
 * from the tap position or finishes the drag, and startAnim then scrolls from the touch point by
 * scrollDistance.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garrolin.appread.manager.ReadSettings;

/**
 * 左右翻页动画的基类：拖动判断方向，点击左右区域翻页。位图的交换、静态绘制与滚动沿用
 * VerticalPageAnimation（PageView 翻页结束时 swapBitmaps）。curBitmap 为翻页前的一页，
 * nextBitmap 为要显示的一页。
 */
public abstract class HorizonPageAnimation extends VerticalPageAnimation {
    /**
     * Last point seen while dragging; both at 0 means the direction is not yet settled in this
     * gesture.
     */
    private int moveX;
    private int moveY;
    private boolean isMove = false;
    /**
     * isNext holds the settled direction. noNext marks a drag that started toward a page that does
     * not exist, so UP skips finishing it.
     */
    private boolean isNext = false;
    private boolean noNext = false;

    public HorizonPageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = 0;
                moveY = 0;
                isMove = false;
                noNext = false;
                isNext = false;
                isRunning = false;
                isReverse = false;
                setStartPoint(x, y);
                // Stops a scroll still running from the previous turn before this gesture starts.
                abortAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!isMove) {
                    // Once the movement passes the slop on either axis, the gesture stays a drag
                    // until the next DOWN.
                    isMove = Math.abs(startX - x) > slop || Math.abs(startY - y) > slop;
                }
                if (isMove) {
                    if (moveX == 0 && moveY == 0) {
                        // Movement to the right means the previous page.
                        if (x - startX > 0) {
                            isNext = false;
                            boolean hasPrev = pageLoader.hasPrev();
                            startPageTurn(Direction.PRE);
                            // On this early return moveX stays 0, so every later move in the
                            // gesture asks pageLoader again.
                            if (!hasPrev) {
                                noNext = true;
                                return true;
                            }
                        } else {
                            isNext = true;
                            boolean hasNext = pageLoader.hasNext();
                            startPageTurn(Direction.NEXT);
                            if (!hasNext) {
                                noNext = true;
                                return true;
                            }
                        }
                    } else {
                        // 拖动方向与开始时相反即为取消
                        isReverse = isNext ? x - moveX > 0 : x - moveX < 0;
                    }
                    // Storing the point makes isReverse compare each move with the previous one.
                    // For example, on NEXT a step from 400 to 420 counts as reversed.
                    moveX = x;
                    moveY = y;
                    isRunning = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    // A tap on the right half, or any tap in single mode, turns forward. For
                    // example, with width 1080, x 540 goes forward and x 539 goes back.
                    isNext = x >= viewWidth / 2 || ReadSettings.getInstance().isSingleMode();
                    if (isNext) {
                        boolean hasNext = pageLoader.hasNext();
                        startPageTurn(Direction.NEXT);
                        // With no page in that direction the tap ends here, and no scroll starts.
                        if (!hasNext) {
                            return true;
                        }
                    } else {
                        boolean hasPrev = pageLoader.hasPrev();
                        startPageTurn(Direction.PRE);
                        if (!hasPrev) {
                            return true;
                        }
                    }
                }
                if (isReverse) {
                    // A reversed drag tells pageLoader to cancel before the scroll back begins.
                    pageLoader.pageCancel();
                }
                // A tap always reaches here with noNext false, so only drags that began toward a
                // missing page skip finishDrag.
                if (!noNext) {
                    finishDrag();
                    view.invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 从触摸点滚到终点的水平距离：翻过去是整页，取消是回到起点
     */
    protected int scrollDistance() {
        // Example with width 1000 on NEXT, dragged from 800 to 500: moved is -300, so finishing
        // scrolls -1000 + 300 = -700 and cancelling scrolls +300 back to the start.
        float moved = touchX - startX;
        if (direction == Direction.NEXT) {
            return isReverse ? (int) -moved : (int) (-viewWidth - moved);
        }
        // On PRE after dragging right by 300, finishing scrolls 1000 - 300 = 700 and cancelling
        // scrolls -300.
        return isReverse ? (int) -moved : (int) (viewWidth - moved);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dx = scrollDistance();
        // Duration scales with distance, ANIM_DURATION for a full width, so 700 of 1000 gives 280
        // ms. The max(1, …) guards keep it above zero and avoid dividing by a zero width.
        int duration = Math.max(1, ANIM_DURATION * Math.abs(dx) / Math.max(1, viewWidth));
        scroller.startScroll((int) touchX, (int) touchY, dx, 0, duration);
    }

    @Override
    public Bitmap getBgBitmap() {
        return nextBitmap;
    }
}
