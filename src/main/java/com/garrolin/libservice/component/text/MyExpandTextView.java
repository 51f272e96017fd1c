/*
 * Text view limited to three lines that switches between that limit and no limit on every tap;
 * setContent brings it back to folded.
 */
package com.garrolin.libservice.component.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A description text that shows its first lines folded; a tap unfolds it and a second tap folds it.
 */
public class MyExpandTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;

    /**
     * True while unfolded; it flips on each tap.
     */
    private boolean expanded;

    public MyExpandTextView(Context context) {
        this(context, null);
    }

    public MyExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        // Setting a click listener also makes the view clickable, so a tap anywhere on the text
        // toggles it.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }

    /**
     * Shows the text folded.
     */
    public void setContent(String content) {
        // Resets the flag as well, so the first tap after new content unfolds rather than folds.
        expanded = false;
        setMaxLines(FOLDED_LINES);
        // Null content shows as empty text.
        setText(content == null ? "" : content);
    }
}
