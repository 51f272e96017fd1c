/*
 * A rounded slider whose fill width and text thumb position stand for a value from 0 to max, 28 by
 * default. A DOWN on the thumb starts a drag that resizes frontView by the finger's travel and
 * moves the indicator with it. The fill width is turned into progress, which goes to the listener
 * at start, on each move and at release. setValue goes the other way and sizes the views from a
 * value in a posted task. setColor tints every part from a PageStyle, and children are clipped to
 * a rounded rectangle rebuilt on each size change.
 */
package com.garrolin.appread.component.seekbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;

public class FontSeekBar extends RelativeLayout implements View.OnTouchListener {

    private View frontView, backView;

    /**
     * This TextView is the draggable thumb: its left margin is the thumb position, and its text
     * shows the value given to setIndicator.
     */
    private TextView indicator;

    private OnProgressChangeListener listener;

    /**
     * The track width is read from backView on each DOWN and from the screen width in setValue;
     * progress scales against it minus two thumb widths.
     */
    private int trackWidth;

    private int max = 28, progress;

    private Drawable progressColor, progressBgColor;

    /**
     * downX is the DOWN x minus one thumb width and startWidth is the fill width minus one thumb
     * width, so MOVE can add the finger's travel to the starting fill.
     */
    private float downX;

    /**
     * Set only by a DOWN inside the thumb area; while it is false, MOVE and UP are ignored.
     */
    private boolean dragging;

    private float startWidth;// 初始位置

    private int thumbWidth = SizeUtils.dp2px(16);

    /**
     * Null until the first size change, so drawing before then is not clipped.
     */
    private Path clipPath;

    private ImageView fontLeft, fontRight;

    float radius = SizeUtils.dp2px(16);

    public FontSeekBar(Context context) {
        super(context);
        initView(null);
    }

    public FontSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FontSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FontSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.read_seekbar_font, this);
        frontView = findViewById(R.id.ivFront);
        backView = findViewById(R.id.ivBack);
        indicator = findViewById(R.id.iv_indicator);
        fontLeft = findViewById(R.id.iv_font_left);
        fontRight = findViewById(R.id.iv_font_right);
        setColor(ReadSettings.getInstance().getBgStyle());
        setOnTouchListener(this);
        // At start the indicator shows the stored font size setting plus 12.
        indicator.setText(String.valueOf(ReadSettings.getInstance().getReadFontSize() + 12));
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipPath != null) {
            canvas.clipPath(clipPath); // 用 clipPath 裁剪画布
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The path is rebuilt at the new size each time; a 900 by 96 px view gets a 900 by 96
        // rounded rectangle with the same radius at all four corners.
        super.onSizeChanged(w, h, oldw, oldh);

        // 初始化
        clipPath = new Path();
        // 四个角的圆角半径
        float[] rids = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        // 添加圆角矩形到 clipPath 中
        clipPath.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The thumb area runs from the indicator's left margin to that margin plus two thumb
        // widths, and a DOWN outside it is consumed without starting a drag.
        int mLeft = ((MarginLayoutParams) indicator.getLayoutParams()).leftMargin;
        if (event.getX() < mLeft || event.getX() > mLeft + thumbWidth * 2) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragging = false;
                return true;
            }
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN && !dragging) {
            return true;
        }
        int frontWidth = frontView.getLayoutParams().width;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                trackWidth = backView.getWidth();
                dragging = true;
                downX = event.getX() - thumbWidth;

                startWidth = frontWidth - thumbWidth;
                if (listener != null) {
                    // Progress at DOWN is computed only when a listener is set; a fill of 474 with
                    // thumb 48, track 900 and max 28 gives 28 × 426 / 804 ≈ 14.8, cast to 14.
                    progress = (int) (max * (startWidth) / (trackWidth - thumbWidth * 2));
                    listener.onStart(progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // newWidth works out to the DOWN fill width plus the finger's travel since DOWN,
                // so a fill of 474 dragged 60 px right becomes 534.
                int newWidth = (int) (startWidth + (event.getX() - downX));
                frontView.getLayoutParams().width = newWidth;
                frontView.requestLayout();
                // The clamp to between one thumb width and the track minus one thumb runs after
                // requestLayout, before the pending layout pass reads the width.
                if (frontView.getLayoutParams().width > trackWidth - thumbWidth) {
                    frontView.getLayoutParams().width = trackWidth - thumbWidth;
                }
                if (frontView.getLayoutParams().width < thumbWidth) {
                    frontView.getLayoutParams().width = thumbWidth;
                }
                // The indicator moves only while the unclamped newWidth keeps its margin between 0
                // and the track minus two thumbs; past either end it stays where it was.
                if (newWidth - thumbWidth >= 0 && newWidth - thumbWidth <= trackWidth - thumbWidth * 2) {
                    ((MarginLayoutParams) indicator.getLayoutParams()).leftMargin = newWidth - thumbWidth;
                }
                progress = frontView.getLayoutParams().width;
                // Integer division on the clamped width gives 0 at the left end and max at the
                // right, rounding down in between.
                progress = max * (progress - thumbWidth) / (trackWidth - thumbWidth * 2);
                if (listener != null) {
                    listener.onMove(progress);
                }
                break;
            case MotionEvent.ACTION_UP:
                progress = frontView.getLayoutParams().width;
                progress = max * (progress - thumbWidth) / (trackWidth - thumbWidth * 2);
                if (listener != null) {
                    listener.onEnd(progress);
                }
                break;
        }

        return true;
    }

    public void setColor(PageStyle pageStyle) {
        progressColor = getResources().getDrawable(pageStyle.getProgressColor());
        progressBgColor = getResources().getDrawable(pageStyle.getProgressBgColor());
        indicator.setBackgroundResource(pageStyle.getThumbDrawable());
        if (progressColor != null) {
            frontView.setBackground(progressColor);
        }
        if (progressBgColor != null) {
            backView.setBackground(progressBgColor);
        }
        fontRight.setColorFilter(ContextCompat.getColor(getContext(), pageStyle.getFontColor()));
        fontLeft.setColorFilter(ContextCompat.getColor(getContext(), pageStyle.getFontColor()));
        // In the night style the indicator text uses color_line_ef instead of the style's font
        // color.
        indicator.setTextColor(ContextCompat.getColor(getContext(), pageStyle == PageStyle.BG_NIGHT ? R.color.color_line_ef : pageStyle.getFontColor()));
    }

    public void setIndicator(int indicatorValue) {
        if (indicator != null) {
            indicator.setText(String.valueOf(indicatorValue));
        }
    }

    public void setValue(final int indicatorValue) {
        // The sizing runs later through post, but progress is set at once, so progress holds the
        // new value before the views move.
        post(new Runnable() {
            @Override
            public void run() {
                // The track width here is the screen width minus 42 dp, not the measured back view
                // width that touch uses.
                trackWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42);
                float value = (indicatorValue / (float) (max));
                // With max 28, thumb 48 and track 900, a value of 14 gives 0.5, a fill of 402 + 48
                // = 450 and a left margin of 402.
                frontView.getLayoutParams().width = (int) ((trackWidth - thumbWidth * 2) * value) + thumbWidth;
                frontView.requestLayout();
                int mLeft = (int) ((trackWidth - thumbWidth * 2) * value);
                mLeft = Math.max(mLeft, 0);
                ((MarginLayoutParams) indicator.getLayoutParams()).leftMargin = mLeft;
            }
        });
        progress = indicatorValue;
    }

    public OnProgressChangeListener getListener() {
        return listener;
    }

    public void setListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        // Later touch and setValue calculations use the new max; the views are not resized.
        this.max = max;
    }

    public interface OnProgressChangeListener {
        void onStart(int progress);

        void onEnd(int progress);

        void onMove(int progress);
    }

}
