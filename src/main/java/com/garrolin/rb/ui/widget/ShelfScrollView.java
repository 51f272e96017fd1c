/*
 * Adds to NestedScrollView only a replaceable container that names the inner list. Callers set it
 * with setCurrentScrollableContainer and read it back through getScrollableView.
 */
package com.garrolin.rb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/** The shelf's scroll view: a header above the book list, which takes over the scrolling below it. */
public class ShelfScrollView extends NestedScrollView {
    private HeaderScrollHelper.ScrollableContainer container;

    public ShelfScrollView(Context context) {
        super(context);
    }

    public ShelfScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        this.container = container;
    }

    /** The list that scrolls under the header, or null. */
    public View getScrollableView() {
        // Asks the container on every call, so a container that switches lists returns the current
        // one; with no container set, the result is null.
        return container == null ? null : container.getScrollableView();
    }
}
