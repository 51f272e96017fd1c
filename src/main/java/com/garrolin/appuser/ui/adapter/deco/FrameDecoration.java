/*
 * CardDecoration spacing with three columns: with a 36 px gap the offsets are 36/12, 24/24 and
 * 12/36.
 */
package com.garrolin.appuser.ui.adapter.deco;

/**
 * Even spacing for the 3-column grid of avatar frames: the same edge gap at both sides and between columns.
 */
public class FrameDecoration extends CardDecoration {
    public FrameDecoration() {
        super(3);
    }
}
