/*
 * Slides pages vertically. While the user drags, drawAnimation offsets curBitmap by the clamped
 * drag distance and places nextBitmap directly below it for NEXT, or directly above it for PRE. On
 * release, startAnim scrolls the remaining distance, with a duration proportional to that
 * distance.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 上下翻页：旧页向上(下)移出，新页随之移入。
 */
public class VerticalAnimation extends VerticalPageAnimation {

    public VerticalAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(nextBitmap, 0, 0, null);
    }

    @Override
    public void drawAnimation(Canvas canvas) {
        float dy = touchY - startY;
        if (direction == Direction.NEXT) {
            // 向上移动，dy 不超过 0
            dy = Math.max(-mHeight, Math.min(0, dy));
            canvas.drawBitmap(curBitmap, 0, dy, null);
            canvas.drawBitmap(nextBitmap, 0, dy + mHeight, null);
        } else {
            // PRE clamps to [0, mHeight], so the other page enters from above.
            dy = Math.min(mHeight, Math.max(0, dy));
            canvas.drawBitmap(curBitmap, 0, dy, null);
            canvas.drawBitmap(nextBitmap, 0, dy - mHeight, null);
        }
    }

    @Override
    public void startAnim() {
        super.startAnim();
        float moved = touchY - startY;
        int dy;
        if (direction == Direction.NEXT) {
            // 反向时回到原位，否则移出整页
            dy = isReverse ? (int) -moved : (int) (-mHeight - moved);
        } else {
            dy = isReverse ? (int) -moved : (int) (mHeight - moved);
        }
        // Scales ANIM_DURATION by the fraction of a page still to travel. With mHeight 2000 and a
        // NEXT drag of -500, dy is -1500 and the duration is three quarters of ANIM_DURATION. The
        // two max(1, …) calls avoid a zero duration and a division by zero.
        int duration = Math.max(1, ANIM_DURATION * Math.abs(dy) / Math.max(1, mHeight));
        scroller.startScroll((int) touchX, (int) touchY, 0, dy, duration);
    }

    @Override
    public Bitmap getBgBitmap() {
        return nextBitmap;
    }
}
