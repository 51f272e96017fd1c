/*
 * Every listener kind extends this, so AdSlotContext can take any of them as its listener.
 */
package com.solvaza.top.ad;

import com.solvaza.top.exception.AdError;

/**
 * What every ad slot hears: the failure of its load.
 */
public interface AdListener {
    void onAdFailed(AdError error);
}
