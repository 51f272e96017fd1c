/*
 * Application stub that starts the hot-patch manager before the real application, the
 * MainApplication named in @SophixEntry, is set up. attachBaseContext configures and initializes
 * SophixManager, and onCreate then asks it to query and load a new patch. Patch load results
 * arrive in a listener that only logs them.
 */
package com.garrolin.rb;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.Keep;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(MainApplication.class)
    static class RealApplicationStub {}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the context passed to setContext is attached;
        // initialize must come before the query in onCreate.
        initSophix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
    private void initSophix() {
        String appVersion = "2.1.0";
        // Debug mode follows the app's debuggable flag.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        Log.e(TAG, "修复模式："+mode );
                        Log.e(TAG, "修复回调code："+code );
                        Log.e(TAG, "修复信息："+info );
                        Log.e(TAG, "修复版本："+handlePatchVersion);
                        // The code picks one of four log lines; every value other than 1, 12 and
                        // 13 shares the generic message.
                        if (code == 1) {
                            Log.e(TAG, "表明补丁加载成功");
                        } else if (code == 12) {
                            Log.e(TAG, "表明新补丁生效需要重启. 开发者可提示用户或者强制重启");
                        } else if (code == 13) {
                            Log.e(TAG, "内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载");
                        } else {
                            // 其它错误信息, 查看PatchStatus类说明
                            Log.e(TAG, "其它错误信息, 查看PatchStatus类说明");
                        }
                    }
                }).initialize();
    }
}
