/*
 * Registers this ad source's start-up hook: init does nothing, and setting the callback reports
 * success at once with a fixed message, so start-up waits on no work.
 */
package com.solvaza.top.zhike;

import android.content.Context;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.ad.adapter.ThirdSdkInit;
import com.solvaza.top.ad.adapter.ThirdSdkInitCallback;
import com.rc.base.LogUtil;

public class ZhiKeThirdSdkInit implements ThirdSdkInit {

    private String TAG = ZhiKeThirdSdkInit.class.getSimpleName();

    @Override
    public String getPlatformType() {
        return AdPlatforms.channel.name();
    }

    @Override
    public void init(Context context, String appId) {

    }

    @Override
    public void setThirdSdkInitCallback(ThirdSdkInitCallback callback) {
        LogUtil.i(TAG, "init");
        callback.onSucceed("zhike sdk init");
    }
}
