/*
 * UnifiedAdInfo.getAdPatternType returns one of these so the app can pick its layout.
 */
package com.solvaza.top.ad.bean;

/**
 * How a self-rendered ad is laid out.
 */
public enum UnifiedAdPatternType {
    NATIVE_1IMAGE_2TEXT,
    NATIVE_2IMAGE_2TEXT,
    NATIVE_3IMAGE
}
