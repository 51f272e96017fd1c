package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.NativeAdListener;
import com.solvaza.top.api.bean.PosInfoBean;

/**
 * Base of the native ad loaders: keeps the position, the slot and the callback told of the load.
 */
public abstract class NativeAdAdapter implements AdapterAdLoader<AdSlotContext<NativeAdListener>> {
    protected final String TAG = getClass().getSimpleName();
    protected PosInfoBean mPosInfo;
    protected AdSlotContext<NativeAdListener> mNativeAd;
    private AdapterAdLoaderCallback callback;

    @Override
    public void loadAdObject(PosInfoBean posInfo, AdapterAdLoaderCallback adapterAdLoaderCallback) {
        mPosInfo = posInfo;
        callback = adapterAdLoaderCallback;
    }

    @Override
    public void setAd(AdSlotContext<NativeAdListener> adObject) {
        mNativeAd = adObject;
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
