// Stand-in for Tencent GDT ads SDK: the network has no ad to serve, so the app's own fallbacks run; no network is called.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Ignored here. In the GDT SDK this sets the banner's auto-refresh interval.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
