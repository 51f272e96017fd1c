/*
 * Process-wide singleton that answers which ad platform type to use; it always returns TYPE_GDT,
 * with no ratio or setting consulted.
 */
package com.garrolin.libservice.helper.manager;

/**
 * Which ad platform serves the reward videos: the platform types are the readers' (0 = GDT, the one
 * platform the reader loads).
 */
public class AdRatioManager {

    public static final int TYPE_GDT = 0;

    private static final AdRatioManager INSTANCE = new AdRatioManager();

    public static AdRatioManager getInstance() {
        return INSTANCE;
    }

    public int getDefaultAdType() {
        return TYPE_GDT;
    }
}
