package app.buildinfo;

/**
 * 应用构建信息类
 * 包含应用程序的基本构建信息，如调试模式、应用ID、构建类型和构建时间
 */
public final class BuildInfo {
    /**
     * 调试模式标识
     * true表示调试版本，false表示发布版本
     */
    public static final boolean IS_DEBUG = false;

    /**
     * 应用程序包名
     */
    public static final String APPLICATION_ID = "com.garrolin.appmsg";

    /**
     * 构建类型
     * 标识当前构建的类型，如：release（发布版本）、debug（调试版本）等
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 构建时间
     * 格式为：yyyy-MM-dd HH:mm:ss
     */
    public static final String BUILD_TIME = "2026-03-23 14:01:39";
}
