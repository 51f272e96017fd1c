/*
 * Common to every loaded ad type; isReleased tells whether the ad's resources were freed.
 */
package com.solvaza.top.ad.bean;

/**
 * A loaded ad: the network and position it came from.
 */
public interface AdInfo {
    String getPlatform();

    int getPlatformIcon();

    String getPlatformPosId();

    boolean isReleased();
}
