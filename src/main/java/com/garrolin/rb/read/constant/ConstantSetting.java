/*
 * Holds the reader's numeric settings: a font size limit and default, five theme numbers from 1 to
 * 5, a chapter interval for ads and a wait time for the first chapter request.
 */
package com.garrolin.rb.read.constant;

/**
 * 存储和读取数值的
 */
public class ConstantSetting {
    public static final int MAX_FRONT = 13;  // 字体最大不超过13
    /**
     * The only non-final field here, so unlike the limit above it can change at runtime.
     */
    public static  int frontSize = 12;  // 字体默认十二号

    public static final int LIGHTTYPE_1 = 1; // 第一种颜色
    public static final int LIGHTTYPE_2 = 2; // 第二种颜色
    public static final int LIGHTTYPE_3 = 3; // 第三种颜色
    public static final int LIGHTTYPE_4 = 4; // 第四种颜色
    public static final int LIGHTTYPE_5 = 5; // 第五种颜色


    public static final int adShowChapterCounts = 10; // 多少章查看广告显示广告

    public static final int first_WaitTime = 500; //第一个章节开始请求网络超时时间



}
