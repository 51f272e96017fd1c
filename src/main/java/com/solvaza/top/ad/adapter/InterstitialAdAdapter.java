package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.InterstitialAdListener;
import com.solvaza.top.api.bean.PosInfoBean;

/**
 * Base of the interstitial ad loaders: keeps the position, the slot and the callback told of the load.
 */
public abstract class InterstitialAdAdapter implements AdapterAdLoader<AdSlotContext<InterstitialAdListener>> {
    protected final String TAG = getClass().getSimpleName();
    protected PosInfoBean mPosInfo;
    protected AdSlotContext<InterstitialAdListener> mInterstitialAd;
    private AdapterAdLoaderCallback callback;

    @Override
    public void loadAdObject(PosInfoBean posInfo, AdapterAdLoaderCallback adapterAdLoaderCallback) {
        mPosInfo = posInfo;
        callback = adapterAdLoaderCallback;
    }

    @Override
    public void setAd(AdSlotContext<InterstitialAdListener> adObject) {
        mInterstitialAd = adObject;
    }

    protected void handleAdLoaderCallback(boolean success) {
        if (callback != null) callback.onAdLoaded(this, success);
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void release() {
    }
}
