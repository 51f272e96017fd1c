// Stand-in for MagicIndicator (hackware1993): a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight = 3;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode + " not supported.");
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** Under wrap_content the line asks only its own height, so the strip is as tall as its titles. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(lineHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty() || position >= positions.size()) return;
        PositionData cur = positions.get(position);
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float startOffset = startInterpolator == null ? offset : startInterpolator.getInterpolation(offset);
        float endOffset = endInterpolator == null ? offset : endInterpolator.getInterpolation(offset);
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            left = cur.horizontalCenter() - lineWidth / 2 + (next.horizontalCenter() - cur.horizontalCenter()) * startOffset;
            right = cur.horizontalCenter() + lineWidth / 2 + (next.horizontalCenter() - cur.horizontalCenter()) * endOffset;
        } else {
            // MODE_WRAP_CONTENT also takes this branch and uses the title's edges, whereas the
            // library's indicator uses the text content's edges in that mode.
            left = cur.mLeft + (next.mLeft - cur.mLeft) * startOffset;
            right = cur.mRight + (next.mRight - cur.mRight) * endOffset;
        }
        // Takes the position's colour with no blending, whereas the library's indicator blends
        // toward the next title's colour as the page scrolls.
        if (!colors.isEmpty()) paint.setColor(colors.get(position % colors.size()));
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
