/*
 * Round badge image with a count drawn over it in small bold white text. The constructor picks a
 * pair of dot drawables from the reading background style and shows the larger one when the count
 * is above 99. onDraw writes the count, or "99+" above 99, centered in a 24dp square. The vertical
 * position uses a baseline offset computed once from the font metrics.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;

public class ScrollDot extends AppCompatImageView {

    private TextPaint textPaint;
    /**
     * Fixed at construction with no setter, so a different count needs a new view.
     */
    private int count;
    private float baseline;
    private int maxDrawableRes;
    private int numDrawableRes;

    public ScrollDot(@NonNull Context context, int count) {
        this(context, null, 0, count);
    }

    public ScrollDot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int count) {
        super(context, attrs, defStyleAttr);
        this.count = count;
        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        textPaint.setTextSize(SizeUtils.sp2px(9));
        textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Each of the four listed styles sets both drawable ids. The choice is made only once, so
        // a later style change does not update an existing dot.
        switch (ReadSettings.getInstance().getBgStyle()) {
            case BG_WHITE:
                numDrawableRes = R.drawable.read_dot_num_white;
                maxDrawableRes = R.drawable.read_dot_max_white;
                break;
            case BG_NIGHT:
                numDrawableRes = R.drawable.read_dot_num_night;
                maxDrawableRes = R.drawable.read_dot_max_night;
                break;
            case BG_GREEN:
                numDrawableRes = R.drawable.read_dot_num_green;
                maxDrawableRes = R.drawable.read_dot_max_green;
                break;
            case BG_YELLOW:
                numDrawableRes = R.drawable.read_dot_num_yellow;
                maxDrawableRes = R.drawable.read_dot_max_yellow;
                break;
        }
        if (this.count > 99) {
            Drawable drawable = context.getDrawable(maxDrawableRes);
            drawable.setBounds(0, 0, SizeUtils.dp2px(18), SizeUtils.dp2px(18));
            setImageDrawable(drawable);
        } else {
            Drawable drawable = context.getDrawable(numDrawableRes);
            drawable.setBounds(0, 0, SizeUtils.dp2px(18), SizeUtils.dp2px(18));
            setImageDrawable(drawable);
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Distance from the text's vertical center to its baseline, taken from the font metrics,
        // plus half the 9sp size. This makes it an offset from the top of a 9sp band.
        baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + SizeUtils.sp2px(9) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String countStr;
        if (count > 99) {
            countStr = "99+";
        } else {
            countStr = String.valueOf(count);
        }
        float countStrLen = textPaint.measureText(countStr);
        // Subtracting half the text width from 12dp centers the text horizontally, e.g. a
        // 30px-wide "99+" starts 15px left of the 12dp mark. Starting the 9sp band at (24dp −
        // 9sp)/2 and adding the baseline puts the text's vertical center at 12dp.
        canvas.drawText(countStr, SizeUtils.dp2px(12) - countStrLen / 2, (SizeUtils.dp2px(24) - SizeUtils.sp2px(9)) / 2 + baseline, textPaint);
    }
}
