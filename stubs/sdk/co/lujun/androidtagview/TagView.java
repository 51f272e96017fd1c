// Stand-in for AndroidTagView (co.lujun): one tag drawn as a rounded, coloured label.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public TagView(Context context, String text, int[] colors) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        float d = context.getResources().getDisplayMetrics().density;
        setPadding((int) (8 * d), (int) (3 * d), (int) (8 * d), (int) (3 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(12 * d);
        if (colors != null && colors.length >= 3) {
            // background, border, text, selected background
            bg.setColor(colors[0]);
            bg.setStroke(Math.max(1, (int) d), colors[1]);
            setTextColor(colors[2]);
        } else {
            bg.setColor(0xFFF0F6FF);
            setTextColor(0xFF027BEF);
        }
        setBackground(bg);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
