/*
 * Lazily creates and holds one WeChat IWXAPI and one Tencent SDK instance, created with fixed app
 * ids. getWxApi and getTencent build their instance, from the application context, on the first
 * call and return the cached one afterwards. initWxApi instead always builds a fresh IWXAPI from
 * the given Activity and registers it, replacing whatever getWxApi had cached.
 */
package com.garrolin.libservice.helper.manager;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.garrolin.libbase.base.application.BaseApplication;

/**
 * 第三方SDK管理器 - 管理微信和腾讯开放平台SDK实例
 * 
 * 提供统一的API接口来获取和配置第三方SDK实例
 * 实现单例模式，确保全局唯一的SDK管理实例
 */
public class ThirdPartySdkManager {
    /**
     * 日志标签
     */
    public static final String TAG = "ThirdPartySdkManager";
    
    /**
     * 单例实例
     */
    private static volatile ThirdPartySdkManager instance;
    
    /**
     * 微信开放平台API实例
     */
    private IWXAPI wxApi;

    /**
     * 腾讯开放平台SDK实例
     */
    private Tencent tencent;

    /**
     * 私有构造函数，防止外部实例化
     */
    private ThirdPartySdkManager() { }

    /**
     * 获取单例实例
     * 使用双重校验锁定模式确保线程安全
     * 
     * @return ThirdPartySdkManager单例实例
     */
    public static ThirdPartySdkManager getInstance() {
        if (instance == null) {
            synchronized (ThirdPartySdkManager.class) {
                if (instance == null) instance = new ThirdPartySdkManager();
            }
        }
        return instance;
    }

    /**
     * 获取微信开放平台API实例
     * 延迟初始化，首次调用时创建并注册应用
     * 
     * @return IWXAPI微信开放平台API实例
     */
    public IWXAPI getWxApi() {
        // Creation happens without locking. registerApp is called immediately after createWXAPI,
        // so every caller receives an api that has been registered with the app id.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(BaseApplication.getContext(), "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    /**
     * 获取腾讯开放平台SDK实例
     * 延迟初始化，首次调用时创建实例
     * 
     * @return Tencent腾讯开放平台SDK实例
     */
    public Tencent getTencent() {
        // Created once with the application context, and reused on later calls.
        if (tencent == null) tencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.getContext());
        return tencent;
    }

    /**
     * 使用指定Activity初始化微信API
     * 
     * @param activity 当前Activity实例
     */
    public void initWxApi(Activity activity) {
        // Runs unconditionally, so every call discards the current wxApi and later getWxApi calls
        // return this Activity-bound instance.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
