/*
 * Keeps a text list parallel to its child TagViews and lays the children out left to right,
 * starting a new row when the next one won't fit. onMeasure and onLayout apply the same wrap rule
 * with the same gap, so the laid-out rows match the measured size. One listener, set once, serves
 * every tag.
 */
package com.garrolin.libbase.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows, wrapping at the width; taps are handed on by position and text.
 */
public class TagCloud extends ViewGroup {
    private final List<String> tags = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    /**
     * 6 dp between tags, both across a row and between rows.
     */
    private final int gap;

    public TagCloud(Context context) {
        this(context, null);
    }

    public TagCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void addTag(String text) {
        // The position is fixed when the tag is added. removeAllTags clears the list, so numbering
        // starts again at 0.
        final int position = tags.size();
        tags.add(text);
        TagView tagView = new TagView(getContext(), text);
        tagView.setOnClickListener(v -> {
            if (listener != null) listener.onTagClick(position, text);
        });
        tagView.setOnLongClickListener(v -> {
            if (listener != null) listener.onTagLongClick(position, text);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        addView(tagView);
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, no row ever wraps.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag that starts a row is always placed, even if it is wider than the view. With
            // width 200, no padding and tags 90, 90 and 30 wide, the second fits (96 + 90 = 186),
            // but the third would end at 222, so it starts row two.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // The trailing gap after the last tag of a row is not counted as used width.
            usedWidth = Math.max(usedWidth, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // With no tags, the height is just the padding.
        int height = getChildCount() == 0 ? getPaddingTop() + getPaddingBottom() : y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping uses the final width here, which equals the measured width when the parent
        // accepts it.
        int maxWidth = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
