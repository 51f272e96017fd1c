/*
 * Glide transformation that shrinks a bitmap by the sampling factor, lays a faint white wash over
 * it and blurs the small copy with FastBlur; the result stays at the reduced size.
 */
package com.garrolin.rb.ui.trans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.internal.FastBlur;

public class WhiteBlurTransformation extends BlurTransformation {

    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWN_SAMPLING = 5;
    /**
     * ARGB color int: white at alpha 0x11 out of 0xff, so the wash only slightly lightens the
     * image.
     */
    private static int DEFAULT_MASK_COLOR = 0x11ffffff;

    private int mMaskColor;
    private int mRadius;
    private int mSampling;

    public WhiteBlurTransformation() {
        this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public WhiteBlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING);
    }

    public WhiteBlurTransformation(int radius, int sampling) {
        mRadius = radius;
        mSampling = sampling;
        mMaskColor = DEFAULT_MASK_COLOR;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Sampling must be positive; a 500x300 source with sampling 5 gives a 100x60 target, and
        // integer division drops any remainder.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full source drawn at 0,0 fill the small
        // bitmap; the filter flag smooths the downscale.
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        canvas.drawColor(mMaskColor);


        return FastBlur.blur(bitmap, mRadius, true);
    }
}
