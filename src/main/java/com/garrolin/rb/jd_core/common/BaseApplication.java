package com.garrolin.rb.jd_core.common;

import android.content.Context;

import com.garrolin.libservice.app.ModuleApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The older client's application base, between the modular chain and MainApplication, so one
 * Application serves both: it keeps the static context and WeChat API the rb code reads.
 */
public abstract class BaseApplication extends ModuleApplication {

    public static Context context;

    public static IWXAPI api;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        context = getApplicationContext();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
