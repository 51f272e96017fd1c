package com.garrolin.rb.read.widget.page;

/**
 * 翻页动画模式
 */
public enum PageMode {
    /**
     * 仿真模式
     */
    SIMULATION,
    /**
     * 覆盖模式
     */
    COVER,
    /**
     * 滑动
     */
    SLIDE,
    /**
     * 无模式
     */
    NONE,
    /**
     * 滚动动画
     */
    SCROLL
}
