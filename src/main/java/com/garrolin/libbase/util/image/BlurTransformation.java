/*
 * Shrinks an incoming bitmap by an integer sampling factor into a pooled ARGB_8888 bitmap, paints
 * a fixed color over it, and hands the small result to BlurUtils.blur with the chosen radius. The
 * constructors set only radius and sampling, and color always starts from the default.
 */
package com.garrolin.libbase.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import blur.BlurUtils;
import jp.wasabeef.glide.transformations.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {

    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 5;
    private static int DEFAULT_COLOR = 0xABFFFFFF;

    private int radius;
    private int sampling;
    private int color;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
        this.color = DEFAULT_COLOR;
    }

    @Override
    protected Bitmap b(@NonNull Context context, @NonNull BitmapPool pool,
                       @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division: a 1000x600 source with sampling 5 gives 200x120, and a sampling of 0
        // throws ArithmeticException here.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampling (0.2 for 5) makes the full-size draw below land inside the smaller
        // bitmap, and the filter flag smooths that shrink.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(toTransform, 0, 0, paint);
        canvas.drawColor(color);

        return BlurUtils.blur(bitmap, radius, true);
    }
}
