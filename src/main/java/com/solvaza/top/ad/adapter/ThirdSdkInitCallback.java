/*
 * Carries the outcome of ThirdSdkInit.init; a failure passes back the initializer that failed.
 */
package com.solvaza.top.ad.adapter;

public interface ThirdSdkInitCallback {
    void onSucceed(String msg);

    void onFailed(ThirdSdkInit sdkInit, String msg);
}
