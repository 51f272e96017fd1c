/*
 * Adds no behaviour to AppCompatEditText. All three constructors pass straight through, so layout
 * attributes such as a maximum length apply exactly as they would to the base class.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The project's EditText for limited inputs (name, sign, titles); the layout sets the limit.
 */
public class LimitEditText extends AppCompatEditText {
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
