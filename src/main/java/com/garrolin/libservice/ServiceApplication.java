/*
 * Application base class that, in a static block, registers MaterialHeader as SmartRefreshLayout's
 * default header for layouts that do not set their own. SDK setup is split over two hooks:
 * initSdkBeforeAgree starts Hawk storage, reads the channel and, unless ThemeManager reports SDK
 * restriction, initializes UMConfigure. initSdkAfterAgree resets ThemeManager's init and
 * ad-started flags, configures sharing, install tracking, push and the ad SDK under the same
 * restriction check, and then, in all cases, sets the load-more view, loads stored records and
 * sets the preview image loader. getResources pins the font scale to 1, and the server config and
 * encryption factories choose implementations by config mode.
 */
package com.garrolin.libservice;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.fm.openinstall.OpenInstall;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.hawk.Hawk;
import com.previewlibrary.ZoomMediaLoader;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.server.interfaces.IServerConfig;
import com.garrolin.libbase.server.interfaces.IServerEncrypt;
import com.garrolin.libservice.component.preview.PreviewImageLoader;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.server.impl.ServerEncrypt;

import app.loadmore.DefaultLoadMoreView;
import app.state.ThemeManager;

import java.util.HashMap;
import java.util.Map;

public abstract class ServiceApplication extends BaseApplication {

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is created from an
        // instance of this application.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
    }

    private static RefreshHeader createRefreshHeader(final Context context, RefreshLayout refreshLayout) {
        return new MaterialHeader(context);
    }

    @Override
    protected void initSdkBeforeAgree() {
        super.initSdkBeforeAgree();
        // Hawk has to be initialized before any Hawk.get call, such as the "modeNight" reads in
        // BarView.
        Hawk.init(this).build();
        // The second argument is the fallback, so "100" is used when the APK carries no channel.
        String channel = WalleChannelReader.getChannel(this, "100");
        ThemeManager.getInstance().setChannel(channel);
        // When restricted, this hook only sets up Hawk and the channel.
        if(!ThemeManager.getInstance().isSdkRestricted()){
            /*第一步，预初始化*/
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel);
            /* 第二步：正式初始化 SDK */
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
            // initSdkAfterAgree sets MANUAL under the same check, so whichever of the two hooks
            // runs last decides the page collection mode.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true);
            UMConfigure.setLogEnabled(false);
        }
    }

    @Override
    protected void initSdkAfterAgree() {
        super.initSdkAfterAgree();
        // Both flags are reset first; setAdSdkStarted(true) happens only in onStartSuccess, so the
        // flag stays false when start fails or the SDK is restricted.
        ThemeManager.getInstance().setInitState(false);
        ThemeManager.getInstance().setAdSdkStarted(false);
        if(!ThemeManager.getInstance().isSdkRestricted()){
           /* UM相关配置*/
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.garrolin.rb.fileprovider");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setQQFileProvider("com.garrolin.rb.fileprovider");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            //是否开启log
            OpenInstall.setDebug(false);
            OpenInstall.init(this);
            /* QQ登录权限配置*/
            Tencent.setIsPermissionGranted(true);
            /* 推送预初始化*/
            PushManager.getInstance().preInit(this);
            // The logger body is empty, so push SDK debug messages are dropped.
            PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
                @Override
                public void log(String s) {

                }
            });
            /* 广点通隐私合规设置*/
            Map<String, Boolean> map = new HashMap<>();
            /* 设置为不采集cell_id*/
            map.put("cell_id", false);
             /* 设置为不采集android_id*/
            map.put("android_id", false);
            /* 设置为不采集mipaddr*/
            map.put("mipaddr", false);
            /* 设置为不采集wipaddr*/
            map.put("wipaddr", false);
            /* 设置为不采集soate*/
            map.put("soate", false);

            // All five flags are set to false and handed over before initWithoutStart and start
            // are called.
            GlobalSetting.setConvOptimizeInfo(map);
            /* 初始化广点通*/
            GDTAdSdk.initWithoutStart(getApp(), "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    // Runs only on a successful start and is the only place that sets the
                    // ad-started flag to true.
                    ThemeManager.getInstance().setAdSdkStarted(true);
                }

                @Override
                public void onStartFailed(Exception e) {

                }
            });
            /* 开启推送服务*/
            PushManager.getInstance().initialize(getApp());
        }


        /* 底部加载更多样式 */
        LoadMoreModuleConfig.setDefLoadMoreView(new DefaultLoadMoreView());
        /* 加载记录*/

        ReadRecordManager.getInstance().loadRecords();
        // These loads sit outside the restriction check, so restricted builds load the records
        // too.
        NovelDrawManager.getInstance().loadAllDraws();
        AuthorWordManager.getInstance().loadAllWords();
        /* 图片预览弹框*/
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());
    }

    @Override
    public Resources getResources() {
        // When the system font scale is not 1, for example 1.3, it is reset to 1 and written back
        // with updateConfiguration, so sp sizes render at default scale; later calls find 1 and
        // skip the update.
        Resources res = super.getResources();
        if (res != null) {
            Configuration configuration = res.getConfiguration();
            if (configuration.fontScale != 1) {
                //非默认值
                configuration.fontScale = 1;
                //不跟随系统字体大小
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected IServerConfig createServerConfig() {
        // A null mode would throw NullPointerException from the string switch; any string other
        // than the two cases falls through to Debug.
        switch (ServerConfig.getConfigMode()) {
            case "serverPre":
                return new ServerConfig.PreRelease();
            case "serverRelease":
                return new ServerConfig.Release();
        }
        return new ServerConfig.Debug();
    }

    @Override
    protected IServerEncrypt createServerEncrypt(String version) {
        // Builds a new ServerEncrypt on every call, using the version it is given.
        return new ServerEncrypt(version);
    }
}
