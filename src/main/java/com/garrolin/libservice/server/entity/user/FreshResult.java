/*
 * Exposes two text flags, isPop and isReceive, as booleans that are true only for the exact value
 * "1".
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class FreshResult {
    private String isPop;
    private String isReceive;

    public String getIsPop() {
        return isPop;
    }

    public String getIsReceive() {
        return isReceive;
    }

    /**
     * Reads isPop, not a field named fresh; null or "0" gives false.
     */
    public boolean isFresh() {
        return TextUtils.equals(isPop,"1");
    }

    public void setIsPop(String isPop) {
        this.isPop = isPop;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public boolean showDot() {
        return TextUtils.equals(isReceive,"1");
    }
}
