/*
 * Carries an integer ad error code and a message as a checked exception, with constants for the
 * codes in use; the GDT loaders build one from SDK errors and pass it to listener onAdFailed or
 * onRenderFail calls.
 */
package com.solvaza.top.exception;

import com.rc.base.LogUtil;

/**
 * description: 广告错误
 */
public class AdError extends Exception {

    /**
     * 初始化失败
     */
    public static final int CODE_INIT_ERROR = 100;
    /**
     * 请检查代码集成参数是否正确
     */
    public static final int CODE_INIT_CONFIG_ERROR = 101;
    /**
     * 拉取广告配置请求网络失败，请检查网络请求
     */
    public static final int CODE_INIT_CONFIG_NET_ERROR = 102;
    /**
     * 请检查后台广告配置的广告位配置
     */
    public static final int CODE_CONFIG_NO_AD_POS_ERROR = 11;

    /**
     * 三方广告平台无广告
     */
    public static final int CODE_THIRD_NO_AD_ERROR = 10;

    /**
     * 广点通
     */
    public static final int CODE_GDT_ERROR = 201;

    /**
     * 智客
     */
    public static final int CODE_ZHIKE_ERROR = 401;

    /**
     * 其它渠道
     */
    public static final int CODE_CHANNEL_ERROR = 301;

    public static final int CODE_BWT_ERROR = 501;

    private int errorCode;
    private String errorMsg;

    private AdError() {
    }

    public AdError(int errorCode) {
        // A code-only error carries an empty message rather than null, so log prints a bare
        // "errorMsg:".
        this(errorCode, "");
    }

    /**
     * The text is kept only in errorMsg and is not passed to Exception, so getMessage() returns
     * null; read it through errorMsg().
     */
    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int errorCode() {
        return errorCode;
    }


    public String errorMsg() {
        return errorMsg;
    }

    public void log() {
        LogUtil.info("AdError", "errorCode:" + errorCode + ", errorMsg:" + errorMsg);
    }
}
