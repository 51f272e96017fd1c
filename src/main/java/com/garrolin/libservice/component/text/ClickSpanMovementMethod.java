/*
 * Movement method that makes ClickableSpans in a TextView respond to touch. A press highlights the
 * span under the finger by selecting its text, a release fires the span's click, and touches
 * elsewhere clear the selection. One lazily created instance is shared by all callers.
 */
package com.garrolin.libservice.component.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovementMethod extends BaseMovementMethod {
    private static ClickSpanMovementMethod instance;

    public static ClickSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // 获取事件并判断按下和抬起
        int action = event.getActionMasked();
        // Move and cancel events are not consumed and fall through to false.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // 获取点击/触摸的坐标，转化成点击处的字符位置索引
            int x = (int) event.getX();
            int y = (int) event.getY();
            int off, paddingLeft = widget.getTotalPaddingLeft(), padingTop = widget.getTotalPaddingTop();
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, a touch at x 120 with 20 px padding and 30 px scroll gives 130.
            x -= paddingLeft;
            y -= padingTop;
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            off = layout.getOffsetForHorizontal(line, x);
            // 判断点击/触摸的位置是否有ClickSpan，有则对其进行处理
            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
            // Only the first span at the offset is used when several overlap.
            if (spans.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // 抬起直接处理点击事件
                    spans[0].onClick(widget);
                } else {
                    // 按下将点击位置的文字背景变成选中色
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                }
                return true;
            } else {
                // 去掉选取的背景
                Selection.removeSelection(buffer);
            }

        }
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }
}
