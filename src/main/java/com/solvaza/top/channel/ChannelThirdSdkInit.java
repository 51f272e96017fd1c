/*
 * Registers the channel platform without a real SDK: init does nothing, and setting the init
 * callback logs and at once reports success, so the host sees the platform ready as soon as it
 * registers.
 */
package com.solvaza.top.channel;

import android.content.Context;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.ad.adapter.ThirdSdkInit;
import com.solvaza.top.ad.adapter.ThirdSdkInitCallback;
import com.rc.base.LogUtil;

public class ChannelThirdSdkInit implements ThirdSdkInit {
    private String TAG = ChannelThirdSdkInit.class.getSimpleName();
    @Override
    public String getPlatformType() {
        return AdPlatforms.channel.name();
    }

    @Override
    public void init(Context context, String appId) {

    }

    @Override
    public void setThirdSdkInitCallback(ThirdSdkInitCallback callback) {
        LogUtil.i(TAG,"init");
        callback.onSucceed("channel sdk init");
    }
}
