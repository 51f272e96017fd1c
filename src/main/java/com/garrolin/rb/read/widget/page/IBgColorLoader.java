package com.garrolin.rb.read.widget.page;

/**
 * 设置背景色
 */
public interface IBgColorLoader {
    /**
     * 设置背景颜色
     *
     * @param bgColor 背景色
     */
    void onNowBgColor(int bgColor);
}
