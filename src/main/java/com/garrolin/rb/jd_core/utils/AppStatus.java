package com.garrolin.rb.jd_core.utils;

/**
 * app 状态
 */
public class AppStatus {
    /**
     * 正常
     */
    public final static int STATUS_NORMAL = 1;
    /**
     * 回收
     */
    public final static int STATUS_RECYCLE = -1;
}
