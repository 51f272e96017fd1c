/*
 * Unified loaders extend this. setAd keeps the slot in mUnifiedAD, null before that call, and the
 * loaders reach the listener and context through it.
 */
package com.solvaza.top.ad.adapter;

import com.solvaza.top.AdSlotContext;
import com.solvaza.top.UnifiedAdListener;

/**
 * Base of the unified ad loaders: the slot as mUnifiedAD.
 */
public abstract class BaseAdLoader extends SlotAdLoader<UnifiedAdListener> {
    protected AdSlotContext<UnifiedAdListener> mUnifiedAD;

    @Override
    public void setAd(AdSlotContext<UnifiedAdListener> adObject) {
        mUnifiedAD = adObject;
    }
}
