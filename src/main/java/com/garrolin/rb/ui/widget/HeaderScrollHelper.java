/*
 * Only declares the ScrollableContainer callback, through which a container returns the view it
 * currently scrolls.
 */
package com.garrolin.rb.ui.widget;

import android.view.View;

/** Which inner list a header scroll view hands its scrolling to. */
public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
