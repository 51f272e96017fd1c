/*
 * Builds a centred tag label with 10 dp side padding and 3 dp vertical padding, and declares the
 * callbacks for tag events. TagCloud calls onTagClick and onTagLongClick.
 */
package com.garrolin.libbase.component;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagCloud.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        // Padding is converted from dp with the screen density and truncated to whole pixels.
        int h = (int) (10 * getResources().getDisplayMetrics().density);
        int v = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(h, v, h, v);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
