/*
 * Banner loaders extend this. setAd keeps the slot in mBannerAd, which stays null until setAd
 * runs.
 */
package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.BannerAdListener;

/**
 * Base of the banner loaders: the slot as mBannerAd.
 */
public abstract class AdapterAdLoader2 extends SlotAdLoader<BannerAdListener> {
    protected AdSlotContext<BannerAdListener> mBannerAd;

    @Override
    public void setAd(AdSlotContext<BannerAdListener> adObject) {
        mBannerAd = adObject;
    }
}
