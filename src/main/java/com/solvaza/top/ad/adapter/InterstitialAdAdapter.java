/*
 * Interstitial loaders extend this. setAd keeps the slot in mInterstitialAd, null before that
 * call, which gives the loaders the listener, handler and auto-close delay.
 */
package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.InterstitialAdListener;

/**
 * Base of the interstitial ad loaders: the slot as mInterstitialAd.
 */
public abstract class InterstitialAdAdapter extends SlotAdLoader<InterstitialAdListener> {
    protected AdSlotContext<InterstitialAdListener> mInterstitialAd;

    @Override
    public void setAd(AdSlotContext<InterstitialAdListener> adObject) {
        mInterstitialAd = adObject;
    }
}
