// Stand-in for OpenInstall (install attribution): no attribution server; a wake-up intent's data is passed on as is.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void setDebug(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Hands the wake-up data of a deep link (query parameters channelCode and data) to the listener. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || listener == null || !uri.isHierarchical()) return;
        AppData data = new AppData();
        String channel = uri.getQueryParameter("channelCode");
        String payload = uri.getQueryParameter("data");
        data.channel = channel == null ? "" : channel;
        data.data = payload == null ? "" : payload;
        listener.onWakeUp(data);
    }

    /** No attribution server: the install carries no data. */
    public static void getInstall(AppInstallAdapter listener) {
        if (listener != null) listener.onInstall(new AppData());
    }

    public static void reportRegister() {
    }

    public static void reportEffectPoint(String pointId, long value) {
    }
}
