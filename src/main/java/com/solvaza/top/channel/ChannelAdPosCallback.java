/*
 * Receives the result of a channel request; a failure enters at onFailed and ends at onFailure.
 */
package com.solvaza.top.channel;

import com.solvaza.top.exception.AdError;

abstract class ChannelAdPosCallback {
    abstract void onSuccess(com.solvaza.top.channel.bean.ChannelAdPosResult result);

    /** A failed request; handed on to onFailure unless overridden. */
    void onFailed(AdError adError) {
        onFailure(adError);
    }

    /**
     * Empty by default, so a subclass that overrides neither method ignores failures.
     */
    void onFailure(AdError adError) {
    }
}
