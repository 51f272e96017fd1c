/*
 * A rounded slider with a range of 0 to max, 255 by default, tinted together with its dark and
 * light icons from the current PageStyle. trackWidth is set once in initView from the screen size
 * and a landscape attribute, and both the touch math and setValue use it. A DOWN on the thumb
 * starts a drag that grows or shrinks frontView by the finger's travel and moves the image thumb
 * with it. The derived progress goes to the listener at start, on each move and at release.
 * setValue sizes the views from a value, getValue returns the last progress, and children are
 * clipped to a rounded rectangle rebuilt on each size change.
 */
package com.garrolin.appread.component.seekbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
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

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;

public class LightSeekBar extends RelativeLayout implements View.OnTouchListener {

    private View frontView, backView;

    private ImageView indicator;

    private OnLightChangeListener listener;

    /**
     * Set once in initView and not re-read from the views, so touch and setValue both scale
     * against this screen-based width.
     */
    private int trackWidth;

    /**
     * max is 255 unless setMax changes it; progress is what getValue returns.
     */
    private int max = 255, progress;

    private int longSide, shortSide;

    private Drawable progressColor, progressBgColor;

    private float downX;

    private float startWidth;

    private boolean dragging;

    private int thumbWidth = SizeUtils.dp2px(16);

    private Path clipPath;

    private ImageView lighterIcon, darkIcon;

    float radius = SizeUtils.dp2px(16);

    public LightSeekBar(Context context) {
        super(context);
        initView(null);
    }

    public LightSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LightSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LightSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipPath != null) {
            canvas.clipPath(clipPath); // 用 clipPath 裁剪画布
        }
        super.dispatchDraw(canvas);
    }

    public void initView(AttributeSet attrs) {
        // Without attributes nothing is inflated and no touch listener is set, so the child views
        // stay null; the one-argument constructor always takes this path.
        if (attrs == null) {
            return;
        }
        TypedArray typeArry = getContext().obtainStyledAttributes(attrs,
                R.styleable.readLightSeekBar);
        boolean isLand = typeArry.getBoolean(R.styleable.readLightSeekBar_readLand, false);
        typeArry.recycle();
        longSide = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        shortSide = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        if (isLand) {
            // The landscape track is the long side minus 340 dp and 115 dp, and the portrait track
            // is the short side minus 136 dp; a 1080 px short side at 3 px per dp gives 1080 − 408
            // = 672.
            trackWidth = longSide - SizeUtils.dp2px(340) - SizeUtils.dp2px(115);
        } else {
            trackWidth = shortSide - SizeUtils.dp2px(136);
        }
        inflate(getContext(), R.layout.read_seekbar_light, this);
        frontView = findViewById(R.id.ivFront);
        backView = findViewById(R.id.ivBack);
        indicator = findViewById(R.id.iv_indicator);
        darkIcon = findViewById(R.id.iv_dark);
        lighterIcon = findViewById(R.id.iv_lighter);
        // setColor runs only after inflating because it needs the child views.
        setColor(ReadSettings.getInstance().getBgStyle());
        setOnTouchListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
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
        int mLeft = ((MarginLayoutParams) indicator.getLayoutParams()).leftMargin;
        // ACTION_DOWN outside the thumb area, from leftMargin to leftMargin plus 2×thumbWidth, is
        // swallowed. Later events of that gesture are swallowed too.
        if (event.getX() < mLeft || event.getX() > mLeft + thumbWidth * 2) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragging = false;
                return true;
            }
        }
        // A DOWN inside the thumb area starts the drag, and the track width is not re-read here,
        // so it stays as initView set it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = true;
        } else if (!dragging) {
            return true;
        }
        int frontWidth = frontView.getLayoutParams().width;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX and startWidth both subtract one thumb width, so newWidth in MOVE equals
                // the DOWN fill width plus the finger's travel.
                downX = event.getX() - thumbWidth;

                startWidth = frontWidth - thumbWidth;
                if (listener != null) {
                    // Progress at DOWN is computed only when a listener is set; a fill of 474 with
                    // thumb 48, track 900 and max 255 gives 255 × 426 / 804 ≈ 135.1, cast to 135.
                    progress = (int) (max * (startWidth) / (trackWidth - thumbWidth * 2));
                    listener.onStart(progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int newWidth = (int) (startWidth + (event.getX() - downX));
                // The raw width is set and a layout requested, then it is clamped to at least one
                // thumb width and at most the track minus one thumb before the layout pass reads
                // it.
                frontView.getLayoutParams().width = newWidth;
                frontView.requestLayout();
                if (frontView.getLayoutParams().width > trackWidth - thumbWidth) {
                    frontView.getLayoutParams().width = trackWidth - thumbWidth;
                }
                if (frontView.getLayoutParams().width < thumbWidth) {
                    frontView.getLayoutParams().width = thumbWidth;
                }
                // The thumb follows only while the raw newWidth keeps its margin between 0 and the
                // track minus two thumbs; otherwise it stays where it was.
                if (newWidth - thumbWidth >= 0 && newWidth - thumbWidth <= trackWidth - thumbWidth * 2) {
                    ((MarginLayoutParams) indicator.getLayoutParams()).leftMargin = newWidth - thumbWidth;
                }
                progress = frontView.getLayoutParams().width;
                progress = max * (progress - thumbWidth) / (trackWidth - thumbWidth * 2);
                if (listener != null) {
                    listener.onMove(progress);
                }
                break;
            case MotionEvent.ACTION_UP:
                progress = frontView.getLayoutParams().width;
                // Release reports the value from the final fill width and stores it even with no
                // listener, so getValue sees it.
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
        // The thumb takes the style's image, and both icons are tinted with the style's font
        // color.
        indicator.setImageResource(pageStyle.getThumbDrawable());
        if (progressColor != null) {
            frontView.setBackground(progressColor);
        }
        if (progressBgColor != null) {
            backView.setBackground(progressBgColor);
        }
        darkIcon.setColorFilter(ContextCompat.getColor(getContext(), pageStyle.getFontColor()));
        lighterIcon.setColorFilter(ContextCompat.getColor(getContext(), pageStyle.getFontColor()));
    }

    public void setValue(final int indicatorValue) {
        // The views are sized later through post, but progress is set at once, so getValue returns
        // the new value before the views move.
        post(new Runnable() {
            @Override
            public void run() {
                float cur = (indicatorValue / (float) (max));
                // With max 255, thumb 48 and track 900, a value of 128 gives about 0.502, a fill
                // of 403 + 48 = 451 and a left margin of 403.
                frontView.getLayoutParams().width = (int) ((trackWidth - thumbWidth * 2) * cur) + thumbWidth;
                frontView.requestLayout();
                int mLeft = (int) ((trackWidth - thumbWidth * 2) * cur);
                mLeft = Math.max(mLeft, 0);
                ((MarginLayoutParams) indicator.getLayoutParams()).leftMargin = mLeft;
            }
        });
        progress = indicatorValue;
    }

    public OnLightChangeListener getListener() {
        return listener;
    }

    public int getValue() {
        // The value comes from the last setValue, MOVE or UP, or from DOWN when a listener is set,
        // and is 0 before any of these.
        return progress;
    }

    public void setListener(OnLightChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        // Later calculations use the new max; the views are not resized.
        this.max = max;
    }

    public interface OnLightChangeListener {
        void onStart(int progress);

        void onEnd(int progress);

        void onMove(int progress);
    }

}
