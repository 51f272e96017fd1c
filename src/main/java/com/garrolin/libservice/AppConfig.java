package com.garrolin.libservice;

/**
 * 构建相关常量
 */
public final class AppConfig {
    /**
     * 应用包名
     */
    public static final String APPLICATION_ID = "com.garrolin.libservice";

    /**
     * 是否开启debug模式
     */
    public final static boolean DEBUG = false;
    /**
     * 打包版本
     */
    public static final String BUILD_TYPE = "release";

}
