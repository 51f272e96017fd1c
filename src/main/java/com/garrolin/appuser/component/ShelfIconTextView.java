/*
 * Text view that shows a title either plain or, when pinned, led by a pin icon drawn in place of
 * its first character.
 */
package com.garrolin.appuser.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrolin.appuser.R;
import com.garrolin.libbase.component.IconSpan;

public class ShelfIconTextView extends AppCompatTextView {
    public ShelfIconTextView(@NonNull Context context) {
        this(context, null);
    }

    public ShelfIconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfIconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithIcon(String content, boolean pinned) {

        if (!pinned){
            setText("");
            setText(content);
        }else{
            setText("");
            // The icon span covers only index 0 to 1, so the second space stays between the icon
            // and the content; for example, "Book" becomes "  Book" with the icon over the first
            // space.
            String tag = "  ";
            SpannableString ss = new SpannableString(tag + content);
            int start = 0;
            int end = 1;
            // The drawable's bounds are set to its intrinsic size just below, since a drawable
            // draws nothing outside its bounds.
            Drawable drawable = getResources().getDrawable(R.drawable.user_shelf_top);
            //对drawable进行配置
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            IconSpan span = new IconSpan(drawable, 2);
            ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(ss);
        }
        invalidate();
    }
}
