// Stand-in for Tencent GDT ads SDK: the network has no ad to serve, so the app's own fallbacks run; no network is called.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /**
     * Only stores the id, while the GDT SDK's init also starts it.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Starts once initialised; without an app id the start fails. */
    public static void start(OnStartListener listener) {
        if (listener == null) return;
        if (appId == null) listener.onStartFailed(new IllegalStateException("GDTAdSdk not initialised"));
        else listener.onStartSuccess();
    }
}
