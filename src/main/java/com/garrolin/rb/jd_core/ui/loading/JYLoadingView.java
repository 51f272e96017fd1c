/*
 * Draws a 270 degree arc whose start angle a ValueAnimator turns once a second. Each frame stores
 * the angle and redraws, and onDraw paints the arc from that angle. stop cancels the animator and
 * drops it, which leaves the arc drawn where it stopped.
 */
package com.garrolin.rb.jd_core.ui.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A turning arc that shows work in progress; start and stop it. */
public class JYLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public JYLoadingView(Context context) {
        this(context, null);
    }

    public JYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(0xFFEB6EA5);
    }

    public void start() {
        // Without this guard, a second start while spinning would add another animator driving the
        // same angle.
        if (isStart()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            // For example, 250 ms into a turn the value is 90, so the arc runs from 90 to 360
            // degrees.
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isStart() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the stroke width so that the stroke, which is centred on the oval,
        // is not clipped at the view's edges.
        float pad = paint.getStrokeWidth();
        canvas.drawArc(pad, pad, getWidth() - pad, getHeight() - pad, angle, 270, false, paint);
    }
}
