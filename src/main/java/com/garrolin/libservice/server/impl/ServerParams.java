/*
 * Singleton that builds the common request fields from DeviceInfoManager and the application's
 * version name.
 */
package com.garrolin.libservice.server.impl;

import com.garrolin.libbase.base.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import app.state.DeviceInfoManager;

/**
 * The fields every request of ServerApi carries next to its own: the device, platform, channel and
 * version, the ones the server's entities echo and the H5 bridge hands out.
 */
public class ServerParams {
    private static final ServerParams INSTANCE = new ServerParams();

    public static ServerParams get() {
        return INSTANCE;
    }

    public Map<String, String> getParams() {
        // Builds a fresh map on each call, so a caller can add its own fields without touching
        // another request's.
        Map<String, String> params = new HashMap<>();
        params.put("deviceNo", DeviceInfoManager.getInstance().getDeviceNo());
        // platform and weskit are fixed at "1". Device number, channel and version are read anew
        // on each call, so a change shows up in the next request.
        params.put("platform", "1");
        params.put("weskit", "1");
        params.put("channel", DeviceInfoManager.getInstance().getChannel());
        params.put("version", BaseApplication.getInstance().getVersionName());
        return params;
    }
}
