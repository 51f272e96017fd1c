/*
 * Shows comment text, optionally led by an icon: setContent either sets the plain string, or
 * builds a spannable whose first character carries an IconSpan with the pin drawable.
 */
package com.garrolin.libservice.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garrolin.libbase.component.IconSpan;
import com.garrolin.libservice.R;

/**
 * Comment text, led by a pin icon when the comment is pinned.
 */
public class IconTextView extends AppCompatTextView {
    public IconTextView(@NonNull Context context) {
        this(context, null);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content, boolean top) {
        if (!top) {
            setText(content);
            return;
        }
        // Two spaces are put in front so that index 0 can hold the icon and index 1 leaves a gap
        // before the text; e.g. "hi" becomes "  hi", with the icon drawn over the first space.
        SpannableString ss = new SpannableString("  " + content);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.libsvc_comment_top);
        // A drawable's bounds start at zero size, so without this it would draw nothing; using the
        // intrinsic width and height keeps the icon at its own size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span covers only index 0, with the end exclusive; with INCLUSIVE_EXCLUSIVE, text
        // inserted at the very start would fall under the span.
        ss.setSpan(new IconSpan(drawable, 2), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ss);
    }
}
