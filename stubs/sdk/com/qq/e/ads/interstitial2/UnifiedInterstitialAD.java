// Stand-in for Tencent GDT ads SDK: the network has no ad to serve, so the app's own fallbacks run; no network is called.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    /** Nothing was loaded, so there is nothing valid to show. */
    public boolean isValid() {
        return false;
    }

    /**
     * Does nothing here, where the GDT SDK would show the loaded interstitial.
     */
    public void show() {
    }

    public void destroy() {
    }
}
