package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.BannerAdListener;
import com.solvaza.top.api.bean.PosInfoBean;

/**
 * Base of the banner loaders: keeps the position, the slot and the callback told of the load.
 */
public abstract class AdapterAdLoader2 implements AdapterAdLoader<AdSlotContext<BannerAdListener>> {
    protected final String TAG = getClass().getSimpleName();
    protected PosInfoBean mPosInfo;
    protected AdSlotContext<BannerAdListener> mBannerAd;
    private AdapterAdLoaderCallback callback;

    @Override
    public void loadAdObject(PosInfoBean posInfo, AdapterAdLoaderCallback adapterAdLoaderCallback) {
        mPosInfo = posInfo;
        callback = adapterAdLoaderCallback;
    }

    @Override
    public void setAd(AdSlotContext<BannerAdListener> adObject) {
        mBannerAd = adObject;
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
}
