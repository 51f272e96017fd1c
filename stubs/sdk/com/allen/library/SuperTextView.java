// Stand-in for SuperTextView (com.allen.library): a row with a left icon, a left text, a right text and a bottom divider.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView rightText;
    private final View divider;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.END);
        row.addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        // Only the left and right text attributes are read from XML here, while the library's
        // SuperTextView also applies its many other attributes, such as icons, colours and
        // dividers.
        if (attrs != null) {
            setLeftString(attr(context, attrs, "sLeftTextString"));
            setRightString(attr(context, attrs, "sRightTextString"));
        }
    }

    /** Reads one of the row's own attributes (declared by the app as sLeftTextString, sRightTextString). */
    private static String attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {id});
        try {
            return a.getString(0);
        } finally {
            a.recycle();
        }
    }

    public SuperTextView setLeftString(CharSequence s) {
        leftText.setText(s);
        return this;
    }

    public SuperTextView setLeftTextColor(int color) {
        leftText.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setRightString(CharSequence s) {
        rightText.setText(s);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public SuperTextView setBottomDividerLineColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }
}
