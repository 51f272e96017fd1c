package com.garrolin.libservice.ui.adapter;

/**
 * Data for one tab: its text and its selected and unselected icon resources.
 */
public interface ITabEntity {
    /**
     * 标签显示的文本
     *
     * @return String
     */
    String getTabTitle();

    /**
     * 标签未被选中的图标
     *
     * @return int
     */
    int getTabUnselectedIcon();

    /**
     * 标签被选中的图标
     *
     * @return int
     */
    int getTabSelectedIcon();
}
