/*
 * SlotAdLoader.handleAdLoaderCallback calls this with the loader itself and the outcome.
 */
package com.solvaza.top.ad.adapter;

/**
 * Told whether a loader got an ad for its position.
 */
public interface AdapterAdLoaderCallback {
    void onAdLoaded(AdapterAdLoader<?> loader, boolean success);
}
