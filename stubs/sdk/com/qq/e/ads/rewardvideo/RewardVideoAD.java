// Stand-in for Tencent GDT ads SDK: the network has no ad to serve, so the app's own fallbacks run; no network is called.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    /** Answers, on the main thread as the SDK does, that the network has no video. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(AdError.noAd());
        });
    }

    /**
     * loaded is never set, so this always reports onError at once, where the GDT SDK would play
     * the video.
     */
    public void showAD() {
        if (!loaded && listener != null) listener.onError(AdError.noAd());
    }
}
