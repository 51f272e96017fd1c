/*
 * Singleton that hands out whatever IWXAPI ThirdPartySdkManager holds, so pay code gets it without
 * reaching ThirdPartySdkManager itself.
 */
package com.garrolin.libservice.helper.manager;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat API that pay requests go through.
 */
public class WxPayManager {

    private static final WxPayManager INSTANCE = new WxPayManager();

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public IWXAPI getWxApi() {
        return ThirdPartySdkManager.getInstance().getWxApi();
    }
}
