/*
 * Custom view that draws the part of a bitmap inside one rectangle, scaled into another rectangle
 * on its canvas, using a plain Paint.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class CanvasImageView extends View {

    private Bitmap bitmap;
    private Rect srcRect;
    private Rect destRect;
    private Paint paint;

    private boolean visible = true;

    /**
     * rect1 is the source region of the bitmap and rect2 the destination on this view.
     */
    public CanvasImageView(Context context, Bitmap bitmap, Rect rect1, Rect rect2) {
        super(context, null, 0);
        srcRect = rect1;
        destRect = rect2;
        this.bitmap = bitmap;
        paint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while the bitmap, either rectangle or the paint is null.
        if (bitmap != null && srcRect != null && destRect != null && paint != null && visible) {
            canvas.drawBitmap(bitmap, srcRect, destRect, paint);
        }
    }
}
