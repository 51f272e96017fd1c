/*
 * Slider with a text indicator and two side labels, changed only by dragging, with a default range
 * of 0..13 and drawn inside a rounded clip. init inflates the layout and colours it from the
 * current PageStyle. onTouch accepts a drag only when it starts on the indicator, converts finger
 * movement into a new front-view width and indicator margin, and reports the resulting value
 * through OnProgressChangeListener's onStart, onMove and onEnd. setValue posts the reverse
 * conversion using a width derived from the screen, which the next press replaces with the
 * measured back-view width.
 */
package com.garrolin.appread.component.seekbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;

/**
 * 阅读器语音调节SeekBar
 */
public class VoiceSeekBar extends RelativeLayout implements View.OnTouchListener {
    private View frontView,backView;
    private TextView indicatorView,leftText,rightText;
    private Drawable frontDrawable,backDrawable;
    /**
     * 宽度
     */
    private int width;
    /**
     * 初始触摸点X坐标
     */
    private float touchStartX;
    /**
     * 初次移动的进度条长度
     */
    private float startWidth;
    private boolean tracking;
    private OnProgressChangeListener listener;
    /**
     * Upper end of the value range. The clamped front width maps to 0..max.
     */
    private int max = 13;
    private int value;
    /**
     * Sets both the grab zone (2 * thumbSize pixels from the indicator's margin) and the minimum
     * front width kept at each end.
     */
    private int thumbSize;
    private Path clipPath;
    float cornerRadius = SizeUtils.dp2px(16);

    public VoiceSeekBar(Context context) {
        super(context);
        thumbSize = SizeUtils.dp2px(16);
        init(null);
    }

    public VoiceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbSize = SizeUtils.dp2px(16);
        init(attrs);
    }

    public VoiceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbSize = SizeUtils.dp2px(16);
        init(attrs);
    }

    @TargetApi(21)
    public VoiceSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        thumbSize = SizeUtils.dp2px(16);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // setColor below writes to these views, so they must be found first.
        inflate(getContext(), R.layout.read_seekbar_voice, this);
        frontView = findViewById(R.id.ivFront);
        backView = findViewById(R.id.ivBack);
        indicatorView = findViewById(R.id.iv_indicator);
        leftText = findViewById(R.id.tv_voice_left);
        rightText = findViewById(R.id.tv_voice_right);
        setColor(ReadSettings.getInstance().getBgStyle());
        setOnTouchListener(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // No clip is applied until onSizeChanged has created the path.
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change so the rounded rectangle matches the current bounds.
        clipPath = new Path();
        clipPath.addRoundRect(new RectF(0, 0, w, h), new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press outside the indicator span is consumed and clears tracking, so the MOVE and UP
        // that follow are ignored.
        if ((event.getX() < ((MarginLayoutParams) indicatorView.getLayoutParams()).leftMargin
                || event.getX() > ((MarginLayoutParams) indicatorView.getLayoutParams()).leftMargin + thumbSize * 2)
                && event.getAction() == MotionEvent.ACTION_DOWN) {
            tracking = false;
            return true;
        }
        int mProgress;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                // Each press re-reads the measured track width, replacing the estimate from
                // setValue.
                width = backView.getWidth();
                // Both start values subtract thumbSize, so in MOVE the offsets cancel: the new
                // width equals the width at press plus finger travel.
                touchStartX = event.getX() - thumbSize;
                startWidth = frontView.getLayoutParams().width - thumbSize;
                if (null != listener) {
                    // Refreshed only when a listener exists. With width 600 and thumbSize 48, a
                    // start width of 300 gives 13 * 252 / 504 = 6.5, truncated to 6.
                    value = (int) (max * startWidth / (width - thumbSize * 2));
                    listener.onStart(value);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) break;
                mProgress = (int) (startWidth + (event.getX() - touchStartX));
                // The raw width is written and then clamped before the scheduled layout pass uses
                // it.
                frontView.getLayoutParams().width = mProgress;
                frontView.requestLayout();
                if (frontView.getLayoutParams().width > width - thumbSize)
                    frontView.getLayoutParams().width = width - thumbSize;
                if (frontView.getLayoutParams().width < thumbSize)
                    frontView.getLayoutParams().width = thumbSize;
                // The indicator moves only while mProgress - thumbSize is in [0, width - 2 *
                // thumbSize], matching the clamp, so it stops at the ends.
                if (mProgress-thumbSize>=0&&mProgress-thumbSize<=width-thumbSize*2){
                    ((MarginLayoutParams) indicatorView.getLayoutParams()).leftMargin = mProgress-thumbSize;
                }
                // Integer division. With width 600, a front width of 552 gives 13 * 504 / 504 =
                // 13, and 48 gives 0.
                value = max * (frontView.getLayoutParams().width - thumbSize) / (width - thumbSize * 2);
                if (null != listener) {
                    listener.onMove(value);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!tracking) break;
                // onEnd reports the value for the last clamped width.
                value = max * (frontView.getLayoutParams().width - thumbSize) / (width - thumbSize * 2);
                if (null != listener) {
                    listener.onEnd(value);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 颜色设置
     *
     * @param pageStyle
     */
    public void setColor(PageStyle pageStyle) {
        // Both drawables come from the style's resource ids. A null one leaves that view's
        // previous background.
        frontDrawable = getResources().getDrawable(pageStyle.getProgressColor());
        backDrawable = getResources().getDrawable(pageStyle.getProgressBgColor());
        indicatorView.setBackgroundResource(pageStyle.getThumbDrawable());
        if (null != frontDrawable) {
            frontView.setBackground(frontDrawable);
        }

        if (null != backDrawable) {
            backView.setBackground(backDrawable);
        }
        rightText.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getFontColor()));
        leftText.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getFontColor()));
        // The side labels use the style's font colour. The indicator text uses a fixed colour
        // under the night style.
        indicatorView.setTextColor(ContextCompat.getColor(getContext(),pageStyle == PageStyle.BG_NIGHT?R.color.color_line_ef:pageStyle.getFontColor()));
    }

    /**
     * Shows the number on the indicator. The update is skipped if the view was not found.
     */
    public void setIndicator(int indicator) {
        if(indicatorView != null){
            indicatorView.setText(String.valueOf(indicator));
        }
    }

    public void setValue(final int value) {
        // post到消息队列末尾, 确保执行时拿到的View已经测量绘制完毕, 否则可能是0
        post(new Runnable() {
            @Override
            public void run() {
                // Example with thumbSize 48, screen 1080 and dp2px(42) = 126: width is 954. A
                // value of 13 of 13 gives a front width of 858 + 48 = 906 and a margin of 858.
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42);
                float max_temp = (float)value / (float)max;
                frontView.getLayoutParams().width = (int)((width - thumbSize * 2) * max_temp) + thumbSize;
                frontView.requestLayout();
                int leftMargin = (int)((width - thumbSize * 2 ) * max_temp);
                ((MarginLayoutParams) indicatorView.getLayoutParams()).leftMargin = Math.max(leftMargin, 0);
            }
        });
        // Stored at once, before the posted layout change runs.
        this.value = value;
    }

    public void setMax(int max) {
        // Affects only later conversions; the bar is not moved.
        this.max = max;
    }

    public interface OnProgressChangeListener{
        void onStart(int progress);

        void onMove(int progress);

        void onEnd(int progress);
    }
}
