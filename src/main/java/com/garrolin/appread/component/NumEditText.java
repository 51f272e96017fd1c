/*
 * Applies its input restrictions in the constructor chain, so every way of creating it, in code or
 * from XML, ends up with the same settings.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 数量输入框：只接受数字，最多 9 位，以免超出 int 范围。
 */
public class NumEditText extends AppCompatEditText {

    public NumEditText(Context context) {
        this(context, null);
    }

    public NumEditText(Context context, AttributeSet attrs) {
        // Defaults to the platform edit-text style, so it looks like a plain EditText unless a
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The key listener accepts only the ten digits, so signs and separators cannot be typed.
        setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Setting the filters replaces any that were applied earlier in the constructor chain,
        // including a maxLength from XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
    }
}
