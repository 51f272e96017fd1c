/*
 * Registers bwt as a platform that needs no SDK setup: init does nothing, and supplying the
 * callback logs and reports success at once.
 */
package com.solvaza.top.bwt;

import android.content.Context;

import com.solvaza.top.AdPlatforms;
import com.solvaza.top.ad.adapter.ThirdSdkInit;
import com.solvaza.top.ad.adapter.ThirdSdkInitCallback;
import com.rc.base.LogUtil;

/**
 * 接入广告平台初始化方法
 */

public class BwtThirdSdkInit implements ThirdSdkInit {
    private String TAG = BwtThirdSdkInit.class.getSimpleName();

    @Override
    public String getPlatformType() {
        // name() gives the constant's own name "bwt", not its private name field.
        return AdPlatforms.bwt.name();
    }

    @Override
    public void init(Context context, String posId) {

    }



    @Override
    public void setThirdSdkInitCallback(ThirdSdkInitCallback callback) {
        LogUtil.info(TAG, "init");
        // The callback must not be null; it is told of success before this method returns.
        callback.onSucceed("bwt sdk init");
    }

}
