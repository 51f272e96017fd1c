/*
 * Implemented once per network: getPlatformType names the network, and init starts it with the
 * network's app id.
 */
package com.solvaza.top.ad.adapter;

import android.content.Context;

/**
 * Starts one ad network's SDK.
 */
public interface ThirdSdkInit {
    String getPlatformType();

    void init(Context context, String thirdAppId);

    void setThirdSdkInitCallback(ThirdSdkInitCallback callback);
}
