/*
 * Supplies fixed OSS path prefixes and an image base URL, and keeps the server's OSS configuration
 * in Hawk under a single key. fetchOssConfig requests the configuration through the Retrofit
 * OssApi, applies RxSchedulers.applySchedulers, and on success stores the result with
 * setOssConfig. getOssConfig reads that stored value back.
 */
package com.garrolin.libservice.helper.manager;

import com.orhanobut.hawk.Hawk;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.server.api.OssApi;
import com.garrolin.libservice.server.entity.oss.OssConfig;

import rx.RxSchedulers;

/**
 * OSS配置管理器 - 管理对象存储服务(OSS)的配置信息
 * 
 * 负责从服务器获取OSS配置，并缓存到本地
 * 提供文件和分组路径前缀管理
 * 实现单例模式，确保全局唯一的配置缓存
 */
public class OssConfigManager {
    /**
     * OSS配置的Hawk存储键名
     */
    public static final String TAG_OSS_CONFIG = "tagHawkConfig";
    
    /**
     * 单例实例
     */
    private static volatile OssConfigManager instance;

    /**
     * 获取单例实例
     * 使用双重校验锁定模式确保线程安全
     * 
     * @return OssConfigManager单例实例
     */
    public static OssConfigManager getInstance() {
        if (instance == null) {
            synchronized (OssConfigManager.class) {
                if (instance == null) instance = new OssConfigManager();
            }
        }
        return instance;
    }

    public String getFilesPathPrefix() {
        return "files/";
    }

    public String getGroupsPathPrefix() {
        return "groups/";
    }

    public String getImageBaseUrl() {
        return "https://img.example/";
    }

    public OssConfig getOssConfig() {
        // Returns null when nothing has been stored under the key, for example before the first
        // successful fetch.
        return Hawk.get(TAG_OSS_CONFIG, null);
    }

    /**
     * 保存OSS配置信息到本地
     * 
     * @param config 要保存的OSS配置
     */
    public void setOssConfig(OssConfig config) {
        // Overwrites any earlier value under the same key, so only the latest configuration is
        // kept.
        Hawk.put(TAG_OSS_CONFIG, config);
    }

    /**
     * 从服务器获取OSS配置信息
     * 使用Retrofit发起网络请求，并将结果保存到本地
     */
    public void fetchOssConfig() {
        // Errors go to onFetchError, which does nothing with them, so a failed request leaves the
        // previously stored configuration in place.
        ServerManager.get()
                .getRetrofit()
                .create(OssApi.class)
                .getOss()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ossConfig -> setOssConfig(ossConfig), OssConfigManager::onFetchError);
    }

    /**
     * 获取OSS配置失败时的错误处理（不做处理）
     * 
     * @param throwable 错误信息
     */
    private static void onFetchError(Throwable throwable) throws Throwable {

    }
}
