/*
 * Native loaders extend this. setAd keeps the slot in mNativeAd, null before that call, for its
 * listener, context and ad count.
 */
package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.NativeAdListener;

/**
 * Base of the native ad loaders: the slot as mNativeAd.
 */
public abstract class NativeAdAdapter extends SlotAdLoader<NativeAdListener> {
    protected AdSlotContext<NativeAdListener> mNativeAd;

    @Override
    public void setAd(AdSlotContext<NativeAdListener> adObject) {
        mNativeAd = adObject;
    }
}
