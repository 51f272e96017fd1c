/*
 * Public, mutable static fields holding the reader page's current theme number, text colour and
 * text sizes.
 */
package com.garrolin.rb.read.constant;

import com.garrolin.rb.R;

/**
 * 获取当前显示界面的 字体大小
 */
public class ConstantPageInfo {
    public static int lightType = 1;
    /**
     * Holds a colour resource id, not an ARGB colour value.
     */
    public static  int textColor= R.color.black;
    public static  float textSize= 20;
    public static float tipTextSize=13;
    public static float timeTextSize=13;
    public static float processTextSize=13;
}
