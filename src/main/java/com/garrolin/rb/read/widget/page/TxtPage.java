package com.garrolin.rb.read.widget.page;

import java.util.List;

/**
 * 阅读页面
 */
public class TxtPage {
    // 页面位置
    int position;
    // 页面标题
    String title;
    // 标题行数
    int titleLines;
    // 页面显示的所有的行
    List<String> lines;
}
