/*
 * Draws a page curl for horizontal paging. Each frame lays the under page flat, then draws the
 * front page to the left of a vertical fold line. It then mirrors the strip right of the fold back
 * onto the area left of it with a translucent paint, and draws a shadow at the strip's outer edge.
 * Which bitmap is in front depends on direction, and the fold follows touchX.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 仿真翻页：页面沿竖直折线卷起，折线右侧露出下一页，卷起的部分显示页背（当前页的镜像，
 * 加一层浅色遮罩），折线处画阴影。
 */
public class SimulationAnimation extends HorizonPageAnimation {
    private final Rect srcRect = new Rect();
    private final Rect destRect = new Rect();
    private final Matrix matrix = new Matrix();
    private final Paint backPaint = new Paint();
    private final GradientDrawable foldShadow;

    public SimulationAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        // Alpha 150 of 255 lets the flat front page beneath the page back partly show through.
        backPaint.setAlpha(150);
        foldShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0x55111111, 0x00111111});
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(nextBitmap, 0, 0, null);
    }

    @Override
    public void drawAnimation(Canvas canvas) {
        // NEXT：卷起的是当前页，下面是下一页；PRE：卷起的是上一页（正在展开），下面是当前页
        boolean next = direction == Direction.NEXT;
        Bitmap front = next ? curBitmap : nextBitmap;
        Bitmap under = next ? nextBitmap : curBitmap;
        // 卷角位置在 [-viewWidth, viewWidth]：移动整页宽时由一端到另一端；折线在角与右边缘的中点
        float moved = 2 * (touchX - startX);
        float corner = next ? viewWidth + moved : moved - viewWidth;
        corner = Math.max(-viewWidth, Math.min(viewWidth, corner));
        int fold = (int) ((corner + viewWidth) / 2);
        canvas.drawBitmap(under, 0, 0, null);
        // 折线左侧为未卷起的页面
        srcRect.set(0, 0, fold, viewHeight);
        destRect.set(0, 0, fold, viewHeight);
        canvas.drawBitmap(front, srcRect, destRect, null);
        // 页背：折线右侧部分镜像到折线左侧 [corner, fold]
        int backWidth = fold - (int) corner;
        // At corner equal to viewWidth, fold equals corner and nothing is folded, so the mirror
        // and shadow are skipped.
        if (backWidth > 0) {
            canvas.save();
            canvas.clipRect(corner, 0, fold, viewHeight);
            matrix.reset();
            // Combined with the translation below, x maps to 2*fold - x. The source range [fold,
            // 2*fold - corner] therefore lands on [corner, fold].
            matrix.setScale(-1, 1);
            matrix.postTranslate(2 * fold, 0);
            canvas.drawBitmap(front, matrix, backPaint);
            canvas.restore();
            // A 20-pixel band just left of corner, fading from the corner outward.
            foldShadow.setBounds((int) corner - 20, 0, (int) corner, viewHeight);
            foldShadow.draw(canvas);
        }
    }
}
