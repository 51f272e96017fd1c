/*
 * Records the position and the callback when a load starts, then reports the outcome back through
 * that callback. The slot itself is stored by each subclass, and the lifecycle hooks default to
 * doing nothing.
 */
package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.ad.AdListener;
import com.solvaza.top.api.bean.PosInfoBean;

/**
 * What the loader bases share: the position and the callback told of the load; each base keeps
 * the slot (setAd) under the name its loaders use.
 */
public abstract class SlotAdLoader<L extends AdListener> implements AdapterAdLoader<AdSlotContext<L>> {
    /**
     * Holds the concrete subclass's simple name, for use in logs.
     */
    protected final String TAG = getClass().getSimpleName();
    protected PosInfoBean mPosInfo;
    private AdapterAdLoaderCallback callback;

    @Override
    public void loadAdObject(PosInfoBean posInfo, AdapterAdLoaderCallback adapterAdLoaderCallback) {
        mPosInfo = posInfo;
        callback = adapterAdLoaderCallback;
    }

    protected void handleAdLoaderCallback(boolean success) {
        // Before loadAdObject runs, the callback is null and the outcome is dropped.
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
