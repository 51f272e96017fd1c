/*
 * Registers a global layout listener on the activity's decor view in the constructor. On each
 * layout pass it compares the visible frame height with the last height it accepted. A drop of
 * more than 200 pixels is reported as the keyboard showing, and a rise of more than 200 as it
 * hiding, each with the difference.
 */
package com.garrolin.rb.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Tells when the soft keyboard opens or closes, from the height of the activity's visible frame. */
public class SoftKeyBoardListener {
    /**
     * The last accepted visible height; 0 means no layout pass has been seen yet.
     */
    private int rootViewVisibleHeight;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first pass only records the height as the baseline and reports nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // For example, with a baseline of 1800 and a visible height of 1000, keyBoardShow(800)
            // is called and the baseline becomes 1000. Returning to 1800 then calls
            // keyBoardHide(800). A change of 200 or less leaves the baseline unchanged.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
