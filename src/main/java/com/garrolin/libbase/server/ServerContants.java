package com.garrolin.libbase.server;

/**
 * @Description 服务器常量
 */
public interface ServerContants {
    /**
     * Each error code is a distinct single bit, so codes can be OR-combined and masked.
     */
    int ERROR_CODE_NULL = 0x0100;//返回数据为空
    int ERROR_CODE_TOKEN = 0x0200;//token错误
    int ERROR_CODE_TIMEOUT = 0x0400;//连接超时
    int ERROR_CODE_CONNECT = 0x0800;//连接错误
    int ERROR_CODE_JSON = 0x1000;//json解析错误
    int ERROR_CODE_SCOPE = 0x2000;//数据不在指定的范围内
    int ERROR_CODE_NETWORK = 0x4000;//无网络

    int ERROR_CODE_REMOVE = 0x8000;

    int PAGE_SIZE = 15;//默认分页长度
}
