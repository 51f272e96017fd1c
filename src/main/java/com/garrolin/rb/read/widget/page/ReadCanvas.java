package com.garrolin.rb.read.widget.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 阅读canvas
 */
public class ReadCanvas extends Canvas {
    public int textWith; //需要绘制文字占宽度
    public float testTextSize = 48; // 基准文字大小

    public ReadCanvas(Bitmap bitmap) {
        super(bitmap);
    }

    /**
     * 绘制文字后，按 textWith 调整画笔的文字尺寸
     *
     * @param text      章节内容
     * @param index     起始index
     * @param count     数量
     * @param x         x坐标
     * @param y         y坐标
     * @param textPaint 画笔
     */
    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint textPaint) {
        // The size set after drawing only affects the next draw call, not the text just drawn.
        super.drawText(text, index, count, x, y, textPaint);
        String string = new String(text, index, count);
        setTextSizeForWidth(textPaint,textWith,string);
    }

    /**
     * 设置画笔绘出的文字尺寸
     *
     * @param paint    画笔
     * @param desireWidth 需要填充的宽度
     * @param str  需要绘制的文字
     */
    public void setTextSizeForWidth(Paint paint, float desireWidth,
                                     String str) {
        paint.setTextSize(testTextSize);
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        // Text width scales linearly with size, so bounds 480 px at 48 and a desired 240 px give
        // size 24.
        float desiredTextSize = testTextSize * desireWidth / bounds.width();
        paint.setTextSize(desiredTextSize);
    }

    public static boolean containChinese(String str) {
        boolean res = false;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // One char in U+4E00–U+9FA5 is enough for true; an empty string returns false.
            if (ch >= 0x4E00 && ch <= 0x9FA5) {
                res = true;
            }
        }
        return res;
    }
}
