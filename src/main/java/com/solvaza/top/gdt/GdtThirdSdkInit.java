/*
 * Initializes the GDT ad SDK with the third-party app id and reports the result to an optional
 * ThirdSdkInitCallback, which must be set before init to receive anything.
 */
package com.solvaza.top.gdt;

import android.content.Context;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.ad.adapter.ThirdSdkInit;
import com.solvaza.top.ad.adapter.ThirdSdkInitCallback;
import com.qq.e.comm.managers.GDTAdSdk;
import com.rc.base.AppUtil;
import com.rc.base.LogUtil;

/**
 * 初始化第三方sdk
 */
public class GdtThirdSdkInit implements ThirdSdkInit {
    private String TAG = GdtThirdSdkInit.class.getSimpleName();
    private ThirdSdkInitCallback callback;

    @Override
    public String getPlatformType() {
        return AdPlatforms.gdt.name();
    }

    @Override
    public void init(Context context, String thirdAppId) {
        try {
            LogUtil.info(TAG, "init appId:" + AppUtil.getAppId(context) + " thirdAppId:" + thirdAppId);
            // An exception here triggers onFailed, yet onSucceed still follows because that call
            // sits outside the try; its message says the real result depends on the SDK.
            GDTAdSdk.init(context, thirdAppId);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(GdtThirdSdkInit.this, e.getMessage());
            }
        }
        if (callback != null) {
            callback.onSucceed(getPlatformType() + " sdk init（不保证成功,以三方sdk实际结果为准）");
        }
    }

    @Override
    public void setThirdSdkInitCallback(ThirdSdkInitCallback callback) {
        this.callback = callback;
    }
}
